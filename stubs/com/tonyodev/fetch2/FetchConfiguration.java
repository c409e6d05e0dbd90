// Stands in for Fetch2 (com.tonyodev.fetch2.FetchConfiguration); keeps only what the stand-in Fetch uses.
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2core.DefaultStorageResolver;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.Logger;

/**
 * Keeps only the concurrent limit and progress interval; unlike Fetch2, which stores every
 * setting, all other arguments are dropped.
 */
public class FetchConfiguration {
    final int concurrentLimit;
    final long progressReportingIntervalMillis;

    public FetchConfiguration(Context appContext, String namespace, int concurrentLimit,
            long progressReportingIntervalMillis, boolean loggingEnabled, Downloader<?, ?> httpDownloader,
            NetworkType globalNetworkType, Logger logger, boolean autoStart, boolean retryOnNetworkGain,
            FetchNotificationManager fetchNotificationManager, boolean hashCheckingEnabled,
            boolean fileExistChecksEnabled, DefaultStorageResolver storageResolver, Object arg15, Object arg16,
            Object arg17, PrioritySort prioritySort, String internetCheckUrl, long activeDownloadsCheckInterval,
            boolean createFileOnEnqueue, int maxAutoRetryAttempts, boolean preAllocateFileOnCreation,
            Object arg24, Object arg25) {
        this.concurrentLimit = concurrentLimit;
        this.progressReportingIntervalMillis = progressReportingIntervalMillis;
    }
}
