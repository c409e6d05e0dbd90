// Stands in for Fetch2 (com.tonyodev.fetch2core.FetchObserver).
package com.tonyodev.fetch2core;

public interface FetchObserver<T> {
    void onChanged(T data, Reason reason);
}
