// Stands in for Fetch2 (com.tonyodev.fetch2.util.FetchDefaults).
package com.tonyodev.fetch2.util;

import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.FetchNotificationManager;
import com.tonyodev.fetch2.HttpUrlConnectionDownloader;
import com.tonyodev.fetch2.PrioritySort;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.FetchLogger;
import com.tonyodev.fetch2core.Logger;

public final class FetchDefaults {
    /**
     * The stub downloader ignores its type and transfers nothing, unlike Fetch2's, which downloads
     * over HttpURLConnection.
     */
    public static final Downloader<?, ?> defaultDownloader = new HttpUrlConnectionDownloader(Downloader.FileDownloaderType.SEQUENTIAL);
    public static final Error defaultNoError = Error.NONE;
    public static final Logger defaultLogger = new FetchLogger(false, "fetch2");
    public static final FetchNotificationManager defaultNotificationManager = null;
    public static final PrioritySort defaultPrioritySort = PrioritySort.ASC;
}
