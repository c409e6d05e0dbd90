// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class AdRequestInfo {
    final AdRequest request;
    final AdResponse response;

    AdRequestInfo(AdRequest request, AdResponse response) {
        this.request = request;
        this.response = response;
    }
}
