// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ViewVideoEntryFactory extends Factory<ListenerEntry<VideoEventListener>> {
    ViewVideoEntryFactory(Object... in) {
        super(ListenerEntry::of, in);
    }
}
