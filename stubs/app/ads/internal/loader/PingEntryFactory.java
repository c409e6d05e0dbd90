// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class PingEntryFactory extends Factory<ListenerEntry<PingListener>> {
    PingEntryFactory(Object... in) {
        super(ListenerEntry::of, in);
    }
}
