// Stands in for Fetch2 (com.tonyodev.fetch2core.Reason).
package com.tonyodev.fetch2core;

/**
 * Fewer values than Fetch2, which also has DOWNLOAD_PAUSED.
 */
public enum Reason {
    DOWNLOAD_QUEUED, DOWNLOAD_STARTED, DOWNLOAD_PROGRESS_CHANGED, DOWNLOAD_COMPLETED, DOWNLOAD_ERROR, DOWNLOAD_REMOVED
}
