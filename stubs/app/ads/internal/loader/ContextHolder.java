// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ContextHolder implements VideoEventListener, AdSessionListener, InAppListener, PurchaseResultListener {
}
