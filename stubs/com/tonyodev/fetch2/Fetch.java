// Stands in for Fetch2 (com.tonyodev.fetch2.Fetch): downloads each request over HTTP on a worker thread.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2.exception.FetchException;
import com.tonyodev.fetch2core.FetchObserver;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Reason;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class Fetch {
    private final FetchConfiguration config;
    private final ExecutorService executor;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<FetchListener> listeners = new CopyOnWriteArraySet<>();
    private final Map<Integer, Set<FetchObserver<Download>>> observers = new ConcurrentHashMap<>();
    /**
     * Downloads exist only in this in-memory map and are lost with the instance, unlike Fetch2,
     * which keeps them in a database.
     */
    private final Map<Integer, Download> downloads = new ConcurrentHashMap<>();
    private volatile boolean closed;

    private Fetch(FetchConfiguration config) {
        this.config = config;
        this.executor = Executors.newFixedThreadPool(Math.max(1, config.concurrentLimit), runnable -> {
            Thread thread = new Thread(runnable, "fetch2");
            thread.setDaemon(true);
            return thread;
        });
    }

    public static final class Impl {
        private static FetchConfiguration defaultConfiguration;
        private static Fetch defaultInstance;

        public static synchronized void setDefaultInstanceConfiguration(FetchConfiguration configuration) {
            defaultConfiguration = configuration;
        }

        public static synchronized Fetch getDefaultInstance() {
            if (defaultInstance == null || defaultInstance.closed) {
                defaultInstance = new Fetch(defaultConfiguration);
            }
            return defaultInstance;
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            return new Fetch(configuration);
        }
    }

    private void open() {
        if (closed) {
            throw new FetchException("This fetch instance has been closed. Create a new instance.");
        }
    }

    public Fetch addListener(FetchListener listener) {
        open();
        listeners.add(listener);
        return this;
    }

    public Fetch removeListener(FetchListener listener) {
        open();
        listeners.remove(listener);
        return this;
    }

    @SafeVarargs
    public final Fetch attachFetchObserversForDownload(int id, FetchObserver<Download>... fetchObservers) {
        open();
        observers.computeIfAbsent(id, key -> new CopyOnWriteArraySet<>()).addAll(Arrays.asList(fetchObservers));
        return this;
    }

    /**
     * funcError is ignored here, while Fetch2 calls it when a request cannot be enqueued; in this
     * stub every failure reaches only listeners' onError.
     */
    public Fetch enqueue(Request request, Func<Request> func, Func<Error> funcError) {
        open();
        Download download = new Download() {
            public int getId() {
                return request.getId();
            }

            public String getFile() {
                return request.getFile();
            }
        };
        downloads.put(download.getId(), download);
        report(download, Reason.DOWNLOAD_QUEUED, l -> l.onQueued(download, false));
        main.post(() -> func.call(request));
        executor.execute(() -> {
            report(download, Reason.DOWNLOAD_STARTED, l -> l.onStarted(download, Collections.emptyList(), 1));
            Error error = Error.UNKNOWN_IO_ERROR;
            IOException failure = null;
            for (int attempt = 0; attempt <= request.autoRetryMaxAttempts && error != Error.NONE; attempt++) {
                try {
                    error = download(request, download);
                } catch (IOException e) {
                    error = Error.UNKNOWN_IO_ERROR;
                    failure = e;
                }
            }
            Error result = error;
            Throwable cause = failure;
            if (result == Error.NONE) {
                report(download, Reason.DOWNLOAD_COMPLETED, l -> l.onCompleted(download));
            } else {
                report(download, Reason.DOWNLOAD_ERROR, l -> l.onError(download, result, cause));
            }
        });
        return this;
    }

    private Error download(Request request, Download download) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                return Error.REQUEST_NOT_SUCCESSFUL;
            }
            File file = new File(request.getFile());
            file.getParentFile().mkdirs();
            long total = connection.getContentLengthLong(), done = 0, start = System.currentTimeMillis(), last = start;
            // Each attempt overwrites the file from the first byte, unlike Fetch2, which can
            // resume a partly downloaded file.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - last >= config.progressReportingIntervalMillis) {
                        last = now;
                        long speed = done * 1000 / Math.max(1, now - start);
                        long eta = total > 0 && speed > 0 ? (total - done) * 1000 / speed : -1;
                        report(download, Reason.DOWNLOAD_PROGRESS_CHANGED, l -> l.onProgress(download, eta, speed));
                    }
                }
            }
            return Error.NONE;
        } finally {
            connection.disconnect();
        }
    }

    private void report(Download download, Reason reason, Consumer<FetchListener> call) {
        main.post(() -> {
            if (closed) {
                return;
            }
            listeners.forEach(call);
            for (FetchObserver<Download> observer : observers.getOrDefault(download.getId(), Collections.emptySet())) {
                observer.onChanged(download, reason);
            }
        });
    }

    public Fetch removeAll() {
        open();
        for (Download download : downloads.values()) {
            report(download, Reason.DOWNLOAD_REMOVED, l -> l.onRemoved(download));
        }
        downloads.clear();
        return this;
    }

    public void close() {
        closed = true;
        executor.shutdownNow();
    }
}
