// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class TrackingSourceFactory extends Factory<TrackingSource> {
    TrackingSourceFactory(Object... in) {
        super(v -> new TrackingSource(), in);
    }
}
