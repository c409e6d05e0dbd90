// Stand-in for ad-SDK internals: a listener with the executor its events run on.
package app.ads.internal.loader;

import java.util.concurrent.Executor;

class ListenerEntry<T> {
    final T listener;
    final Executor executor;

    ListenerEntry(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @SuppressWarnings("unchecked")
    static <T> ListenerEntry<T> of(Object... listenerAndExecutor) {
        return new ListenerEntry<>((T) listenerAndExecutor[0], (Executor) listenerAndExecutor[1]);
    }
}
