// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class StorageDefaults {
    static final ValueProvider<StorageDefaults> PROVIDER = StorageDefaults::new;
}
