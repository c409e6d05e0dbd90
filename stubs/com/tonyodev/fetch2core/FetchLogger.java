// Stands in for Fetch2 (com.tonyodev.fetch2core.FetchLogger).
package com.tonyodev.fetch2core;

/**
 * Holds settings only and never logs, unlike Fetch2's.
 */
public class FetchLogger implements Logger {
    public boolean enabled;
    public String tag;

    public FetchLogger(boolean enabled, String tag) {
        this.enabled = enabled;
        this.tag = tag;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
