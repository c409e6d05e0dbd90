// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ContextHolderFactory {
    static ValueProvider<ContextHolder> create(Object... in) {
        return new Factory<>(v -> new ContextHolder(), in);
    }
}
