// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class PingEmitterFactory extends Factory<PingEmitter> {
    PingEmitterFactory(Object... in) {
        super(v -> new PingEmitter(v[0]), in);
    }
}
