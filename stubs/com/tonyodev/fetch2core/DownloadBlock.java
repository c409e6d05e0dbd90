// Stands in for Fetch2 (com.tonyodev.fetch2core.DownloadBlock).
package com.tonyodev.fetch2core;

/**
 * No members, unlike Fetch2's interface.
 */
public interface DownloadBlock {
}
