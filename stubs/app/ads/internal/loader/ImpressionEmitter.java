// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ImpressionEmitter extends Emitter<ImpressionListener> {
    ImpressionEmitter(Object listeners) {
        super(listeners);
    }
}
