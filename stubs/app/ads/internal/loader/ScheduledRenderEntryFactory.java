// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ScheduledRenderEntryFactory extends Factory<ListenerEntry<RenderListener>> {
    ScheduledRenderEntryFactory(Object... in) {
        super(ListenerEntry::of, in);
    }
}
