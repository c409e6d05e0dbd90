// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class HandlerRegistryFactory extends Factory<HandlerRegistry> {
    HandlerRegistryFactory(Object... in) {
        super(v -> new HandlerRegistry(), in);
    }
}
