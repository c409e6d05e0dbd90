// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ContextVideoEntryFactory extends Factory<ListenerEntry<VideoEventListener>> {
    ContextVideoEntryFactory(Object... in) {
        super(ListenerEntry::of, in);
    }
}
