// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class AdSessionEmitter extends Emitter<AdSessionListener> {
    AdSessionEmitter(Object listeners) {
        super(listeners);
    }
}
