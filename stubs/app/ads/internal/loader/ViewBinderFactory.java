// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ViewBinderFactory extends Factory<ViewBinder> {
    ViewBinderFactory(Object... in) {
        super(v -> new ViewBinder(), in);
    }
}
