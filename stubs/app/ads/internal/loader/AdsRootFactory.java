// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class AdsRootFactory {
    static ValueProvider<AdsRoot> create(Object... in) {
        return new Factory<>(v -> new AdsRoot(), in);
    }
}
