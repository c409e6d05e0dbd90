// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

import java.util.Arrays;
import java.util.List;

class EventListenerBundle {
    final List<Object> emitters;

    EventListenerBundle(Object... emitters) {
        this.emitters = Arrays.asList(emitters);
    }
}
