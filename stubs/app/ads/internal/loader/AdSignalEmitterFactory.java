// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class AdSignalEmitterFactory extends Factory<AdSignalEmitter> {
    AdSignalEmitterFactory(Object... in) {
        super(v -> new AdSignalEmitter(v[0]), in);
    }
}
