// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ScheduledImpressionEntryFactory extends Factory<ListenerEntry<ImpressionListener>> {
    ScheduledImpressionEntryFactory(Object... in) {
        super(ListenerEntry::of, in);
    }
}
