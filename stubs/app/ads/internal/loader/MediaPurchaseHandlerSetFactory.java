// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

import java.util.Set;

class MediaPurchaseHandlerSetFactory extends Factory<Set<ListenerEntry<PurchaseHandler>>> {
    MediaPurchaseHandlerSetFactory(Object... in) {
        super(v -> Set.of(ListenerEntry.of(v[1], v[0])), in);
    }
}
