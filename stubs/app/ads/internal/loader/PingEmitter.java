// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class PingEmitter extends Emitter<PingListener> {
    PingEmitter(Object listeners) {
        super(listeners);
    }
}
