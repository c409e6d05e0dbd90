// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class VideoEventEmitter extends Emitter<VideoEventListener> {
    VideoEventEmitter(Object listeners) {
        super(listeners);
    }
}
