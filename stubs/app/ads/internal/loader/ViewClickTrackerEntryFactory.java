// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ViewClickTrackerEntryFactory extends Factory<ListenerEntry<ClickTrackerListener>> {
    ViewClickTrackerEntryFactory(Object... in) {
        super(ListenerEntry::of, in);
    }
}
