// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

interface AdSourceLoader<T> {
    boolean hasAdResponse(AdRequest adRequest, AdResponse adResponse);

    FutureResult<T> loadAd(AdRequest adRequest, AdResponse adResponse);
}
