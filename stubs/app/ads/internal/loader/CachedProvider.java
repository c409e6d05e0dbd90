// Stand-in for ad-SDK internals: asks its provider once and keeps the value.
package app.ads.internal.loader;

class CachedProvider<T> implements ValueProvider<T> {
    private final ValueProvider<T> provider;
    private T value;

    CachedProvider(ValueProvider<T> provider) {
        this.provider = provider;
    }

    @Override
    public synchronized T get() {
        if (value == null) {
            value = provider.get();
        }
        return value;
    }
}
