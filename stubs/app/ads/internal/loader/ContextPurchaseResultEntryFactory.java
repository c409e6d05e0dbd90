// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ContextPurchaseResultEntryFactory extends Factory<ListenerEntry<PurchaseResultListener>> {
    ContextPurchaseResultEntryFactory(Object... in) {
        super(ListenerEntry::of, in);
    }
}
