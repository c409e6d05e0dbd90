// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class AdRequestFactory extends Factory<AdRequest> {
    AdRequestFactory(Object... in) {
        super(v -> ((AdRequestInfo) v[0]).request, in);
    }
}
