// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class AdStateFactory extends Factory<AdState> {
    AdStateFactory(Object... in) {
        super(v -> new AdState(), in);
    }
}
