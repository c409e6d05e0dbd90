// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class AdSignalEmitter extends Emitter<AdSignalListener> {
    AdSignalEmitter(Object listeners) {
        super(listeners);
    }
}
