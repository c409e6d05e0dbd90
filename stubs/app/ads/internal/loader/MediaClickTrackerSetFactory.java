// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

import java.util.Set;

class MediaClickTrackerSetFactory extends Factory<Set<ListenerEntry<ClickTrackerListener>>> {
    MediaClickTrackerSetFactory(Object... in) {
        super(v -> Set.of(ListenerEntry.of(v[1], v[0])), in);
    }
}
