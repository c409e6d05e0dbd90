// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class VideoEventEmitterFactory extends Factory<VideoEventEmitter> {
    VideoEventEmitterFactory(Object... in) {
        super(v -> new VideoEventEmitter(v[0]), in);
    }
}
