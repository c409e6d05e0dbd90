// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ScheduledRequestEntryFactory extends Factory<ListenerEntry<AdRequestListener>> {
    ScheduledRequestEntryFactory(Object... in) {
        super(ListenerEntry::of, in);
    }
}
