// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ViewStateFactory extends Factory<ViewState> {
    ViewStateFactory(Object... in) {
        super(v -> new ViewState(), in);
    }
}
