// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class AdRequestEmitterFactory extends Factory<AdRequestEmitter> {
    AdRequestEmitterFactory(Object... in) {
        super(v -> new AdRequestEmitter(v[0]), in);
    }
}
