// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class AdStorageFactory extends Factory<AdStorage> {
    AdStorageFactory(Object... in) {
        super(v -> new AdStorage(), in);
    }
}
