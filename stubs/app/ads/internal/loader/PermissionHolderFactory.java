// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class PermissionHolderFactory {
    static ValueProvider<PermissionHolder> create(Object... in) {
        return new Factory<>(v -> new PermissionHolder(), in);
    }
}
