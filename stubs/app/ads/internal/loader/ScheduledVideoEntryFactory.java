// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ScheduledVideoEntryFactory extends Factory<ListenerEntry<VideoEventListener>> {
    ScheduledVideoEntryFactory(Object... in) {
        super(ListenerEntry::of, in);
    }
}
