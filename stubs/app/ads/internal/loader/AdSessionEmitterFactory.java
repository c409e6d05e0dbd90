// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class AdSessionEmitterFactory extends Factory<AdSessionEmitter> {
    AdSessionEmitterFactory(Object... in) {
        super(v -> new AdSessionEmitter(v[0]), in);
    }
}
