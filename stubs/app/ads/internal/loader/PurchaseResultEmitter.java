// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class PurchaseResultEmitter extends Emitter<PurchaseResultListener> {
    PurchaseResultEmitter(Object listeners) {
        super(listeners);
    }
}
