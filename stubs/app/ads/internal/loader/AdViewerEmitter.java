// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class AdViewerEmitter extends Emitter<AdViewerListener> {
    AdViewerEmitter(Object listeners) {
        super(listeners);
    }
}
