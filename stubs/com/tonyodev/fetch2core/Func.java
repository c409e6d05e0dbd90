// Stands in for Fetch2 (com.tonyodev.fetch2core.Func).
package com.tonyodev.fetch2core;

public interface Func<T> {
    void call(T result);
}
