// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class RenderEmitter extends Emitter<RenderListener> {
    RenderEmitter(Object listeners) {
        super(listeners);
    }
}
