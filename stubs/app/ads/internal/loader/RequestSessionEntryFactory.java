// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class RequestSessionEntryFactory extends Factory<ListenerEntry<AdSessionListener>> {
    RequestSessionEntryFactory(Object... in) {
        super(ListenerEntry::of, in);
    }
}
