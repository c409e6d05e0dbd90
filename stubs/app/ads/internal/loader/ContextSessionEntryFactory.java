// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ContextSessionEntryFactory extends Factory<ListenerEntry<AdSessionListener>> {
    ContextSessionEntryFactory(Object... in) {
        super(ListenerEntry::of, in);
    }
}
