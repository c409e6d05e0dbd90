// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class RequestInfoFactory extends Factory<RequestInfo> {
    RequestInfoFactory(Object... in) {
        super(v -> new RequestInfo(), in);
    }
}
