// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ScheduledPurchaseEntryFactory extends Factory<ListenerEntry<PurchaseListener>> {
    ScheduledPurchaseEntryFactory(Object... in) {
        super(ListenerEntry::of, in);
    }
}
