// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ScheduledSessionEntryFactory extends Factory<ListenerEntry<AdSessionListener>> {
    ScheduledSessionEntryFactory(Object... in) {
        super(ListenerEntry::of, in);
    }
}
