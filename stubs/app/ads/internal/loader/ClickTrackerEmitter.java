// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ClickTrackerEmitter extends Emitter<ClickTrackerListener> {
    ClickTrackerEmitter(Object listeners) {
        super(listeners);
    }
}
