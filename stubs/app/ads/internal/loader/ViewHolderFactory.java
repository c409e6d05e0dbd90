// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ViewHolderFactory {
    static ValueProvider<ViewHolder> create(Object... in) {
        return new Factory<>(v -> new ViewHolder(), in);
    }
}
