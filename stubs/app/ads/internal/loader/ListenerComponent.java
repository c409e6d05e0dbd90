// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

abstract class ListenerComponent {
    abstract AdSignalEmitter adSignalEmitter();

    abstract VideoEventEmitter videoEventEmitter();

    abstract ImpressionEmitter impressionEmitter();

    abstract AdSessionEmitter adSessionEmitter();

    abstract PingEmitter pingEmitter();

    abstract EventListenerBundle eventListenerBundle();

    abstract EventListenerSnapshot eventListenerSnapshot();
}
