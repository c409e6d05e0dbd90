// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class InAppEmitter extends Emitter<InAppListener> {
    InAppEmitter(Object listeners) {
        super(listeners);
    }
}
