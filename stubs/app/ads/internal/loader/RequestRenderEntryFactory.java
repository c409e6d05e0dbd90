// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class RequestRenderEntryFactory extends Factory<ListenerEntry<RenderListener>> {
    RequestRenderEntryFactory(Object... in) {
        super(ListenerEntry::of, in);
    }
}
