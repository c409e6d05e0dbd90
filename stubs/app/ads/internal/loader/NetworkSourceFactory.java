// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class NetworkSourceFactory extends Factory<NetworkSource> {
    NetworkSourceFactory(Object... in) {
        super(v -> new NetworkSource(), in);
    }
}
