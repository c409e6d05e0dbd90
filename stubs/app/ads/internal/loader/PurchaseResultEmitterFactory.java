// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class PurchaseResultEmitterFactory extends Factory<PurchaseResultEmitter> {
    PurchaseResultEmitterFactory(Object... in) {
        super(v -> new PurchaseResultEmitter(v[1]), in);
    }
}
