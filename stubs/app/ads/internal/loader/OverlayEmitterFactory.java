// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class OverlayEmitterFactory extends Factory<OverlayEmitter> {
    OverlayEmitterFactory(Object... in) {
        super(v -> new OverlayEmitter(v[0]), in);
    }
}
