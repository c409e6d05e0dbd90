// Stands in for Fetch2 (com.tonyodev.fetch2.HttpUrlConnectionDownloader); Fetch itself downloads with HttpURLConnection.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Downloader;

public class HttpUrlConnectionDownloader implements Downloader<Object, Object> {
    /**
     * Ignores its type and downloads nothing, unlike Fetch2's downloader.
     */
    public HttpUrlConnectionDownloader(Downloader.FileDownloaderType fileDownloaderType) {
    }
}
