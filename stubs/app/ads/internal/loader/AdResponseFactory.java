// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class AdResponseFactory extends Factory<AdResponse> {
    AdResponseFactory(Object... in) {
        super(v -> ((AdRequestInfo) v[0]).response, in);
    }
}
