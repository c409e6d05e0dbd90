// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

import java.util.Arrays;
import java.util.List;

class EventListenerSnapshot {
    final List<Object> emitters;

    EventListenerSnapshot(Object... emitters) {
        this.emitters = Arrays.asList(emitters);
    }
}
