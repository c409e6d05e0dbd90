// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class MediaSessionFactory extends Factory<MediaSession> {
    MediaSessionFactory(Object... in) {
        super(v -> new MediaSession(), in);
    }
}
