// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ViewImpressionEntryFactory extends Factory<ListenerEntry<ImpressionListener>> {
    ViewImpressionEntryFactory(Object... in) {
        super(ListenerEntry::of, in);
    }
}
