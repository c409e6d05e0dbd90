// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class SignalClickTrackerEntryFactory extends Factory<ListenerEntry<ClickTrackerListener>> {
    SignalClickTrackerEntryFactory(Object... in) {
        super(v -> ListenerEntry.of(v[1], v[0]), in);
    }
}
