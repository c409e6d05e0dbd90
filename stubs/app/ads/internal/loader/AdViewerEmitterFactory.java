// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class AdViewerEmitterFactory extends Factory<AdViewerEmitter> {
    AdViewerEmitterFactory(Object... in) {
        super(v -> new AdViewerEmitter(v[0]), in);
    }
}
