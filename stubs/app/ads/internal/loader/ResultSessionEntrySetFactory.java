// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

import java.util.Set;

class ResultSessionEntrySetFactory extends Factory<Set<ListenerEntry<AdSessionListener>>> {
    ResultSessionEntrySetFactory(Object... in) {
        super(v -> Set.of(ListenerEntry.of(v[0], v[1])), in);
    }
}
