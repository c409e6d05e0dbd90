// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class AdClientFactory {
    static ValueProvider<AdClient> create(Object... in) {
        return new Factory<>(v -> new AdClient(), in);
    }
}
