// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class PurchaseEmitter extends Emitter<PurchaseListener> {
    PurchaseEmitter(Object listeners) {
        super(listeners);
    }
}
