// Stands in for Fetch2 (com.tonyodev.fetch2core.Downloader).
package com.tonyodev.fetch2core;

/**
 * Declares no download methods, unlike Fetch2's interface.
 */
public interface Downloader<T, R> {
    enum FileDownloaderType { SEQUENTIAL, PARALLEL }
}
