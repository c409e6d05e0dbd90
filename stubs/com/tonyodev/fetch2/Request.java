// Stands in for Fetch2 (com.tonyodev.fetch2.Request).
package com.tonyodev.fetch2;

public class Request {
    private final String url;
    private final String file;
    private final int id;
    NetworkType networkType = NetworkType.ALL;
    int autoRetryMaxAttempts;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
        this.id = (url.hashCode() * 31) + file.hashCode();
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public int getId() {
        return id;
    }

    /**
     * Only stored here with no getter, unlike Fetch2's Request, which exposes it through
     * getNetworkType.
     */
    public void setNetworkType(NetworkType networkType) {
        this.networkType = networkType;
    }

    public void setAutoRetryMaxAttempts(int autoRetryMaxAttempts) {
        this.autoRetryMaxAttempts = autoRetryMaxAttempts;
    }
}
