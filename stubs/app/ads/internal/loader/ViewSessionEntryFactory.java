// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ViewSessionEntryFactory extends Factory<ListenerEntry<AdSessionListener>> {
    ViewSessionEntryFactory(Object... in) {
        super(ListenerEntry::of, in);
    }
}
