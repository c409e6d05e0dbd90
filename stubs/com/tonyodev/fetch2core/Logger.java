// Stands in for Fetch2 (com.tonyodev.fetch2core.Logger).
package com.tonyodev.fetch2core;

/**
 * Only setEnabled; Fetch2's Logger also declares logging methods.
 */
public interface Logger {
    void setEnabled(boolean enabled);
}
