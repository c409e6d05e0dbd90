// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class PurchaseEmitterFactory extends Factory<PurchaseEmitter> {
    PurchaseEmitterFactory(Object... in) {
        super(v -> new PurchaseEmitter(v[0]), in);
    }
}
