// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class AdResult implements AdSignalListener, AdSessionListener, PurchaseHandler {
}
