// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class AdSignalEntryFactory extends Factory<ListenerEntry<AdSignalListener>> {
    AdSignalEntryFactory(Object... in) {
        super(v -> ListenerEntry.of(v[1], v[0]), in);
    }
}
