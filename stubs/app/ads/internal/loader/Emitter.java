// Stand-in for ad-SDK internals: an emitter over the listener entries of its kind.
package app.ads.internal.loader;

import java.util.Set;

class Emitter<T> {
    final Set<ListenerEntry<T>> listeners;

    @SuppressWarnings("unchecked")
    Emitter(Object listeners) {
        this.listeners = (Set<ListenerEntry<T>>) listeners;
    }
}
