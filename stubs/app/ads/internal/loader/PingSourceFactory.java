// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class PingSourceFactory extends Factory<PingSource> {
    PingSourceFactory(Object... in) {
        super(v -> new PingSource(), in);
    }
}
