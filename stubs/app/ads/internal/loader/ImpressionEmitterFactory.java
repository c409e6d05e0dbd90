// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ImpressionEmitterFactory extends Factory<ImpressionEmitter> {
    ImpressionEmitterFactory(Object... in) {
        super(v -> new ImpressionEmitter(v[0]), in);
    }
}
