// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

import java.util.Set;

class AdSignalEntrySetFactory extends Factory<Set<ListenerEntry<AdSignalListener>>> {
    AdSignalEntrySetFactory(Object... in) {
        super(v -> Set.of(ListenerEntry.of(v[0], v[1])), in);
    }
}
