// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ViewPurchaseEntryFactory extends Factory<ListenerEntry<PurchaseListener>> {
    ViewPurchaseEntryFactory(Object... in) {
        super(ListenerEntry::of, in);
    }
}
