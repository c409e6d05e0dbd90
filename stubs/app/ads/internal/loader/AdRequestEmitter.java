// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class AdRequestEmitter extends Emitter<AdRequestListener> implements AdSessionListener, RenderListener {
    AdRequestEmitter(Object listeners) {
        super(listeners);
    }
}
