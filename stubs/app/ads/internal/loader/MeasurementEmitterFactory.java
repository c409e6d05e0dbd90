// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class MeasurementEmitterFactory extends Factory<MeasurementEmitter> {
    MeasurementEmitterFactory(Object... in) {
        super(v -> new MeasurementEmitter(v[0]), in);
    }
}
