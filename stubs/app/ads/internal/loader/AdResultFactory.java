// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class AdResultFactory {
    static ValueProvider<AdResult> create(Object... in) {
        return new Factory<>(v -> new AdResult(), in);
    }
}
