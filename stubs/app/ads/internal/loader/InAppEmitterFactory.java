// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class InAppEmitterFactory extends Factory<InAppEmitter> {
    InAppEmitterFactory(Object... in) {
        super(v -> new InAppEmitter(v[0]), in);
    }
}
