// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ClickTrackerEmitterFactory extends Factory<ClickTrackerEmitter> {
    ClickTrackerEmitterFactory(Object... in) {
        super(v -> new ClickTrackerEmitter(v[0]), in);
    }
}
