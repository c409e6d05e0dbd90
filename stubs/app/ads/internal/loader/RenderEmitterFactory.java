// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class RenderEmitterFactory extends Factory<RenderEmitter> {
    RenderEmitterFactory(Object... in) {
        super(v -> new RenderEmitter(v[0]), in);
    }
}
