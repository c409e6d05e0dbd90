// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class RequestExtras {
    static final ValueProvider<RequestExtras> PROVIDER = RequestExtras::new;
}
