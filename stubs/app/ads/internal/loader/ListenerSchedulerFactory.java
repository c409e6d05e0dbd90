// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ListenerSchedulerFactory {
    static final ValueProvider<ListenerScheduler> INSTANCE = ListenerScheduler::new;
}
