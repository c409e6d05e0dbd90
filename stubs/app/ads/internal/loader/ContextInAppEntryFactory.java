// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ContextInAppEntryFactory extends Factory<ListenerEntry<InAppListener>> {
    ContextInAppEntryFactory(Object... in) {
        super(ListenerEntry::of, in);
    }
}
