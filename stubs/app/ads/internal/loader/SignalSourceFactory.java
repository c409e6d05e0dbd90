// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class SignalSourceFactory extends Factory<SignalSource> {
    SignalSourceFactory(Object... in) {
        super(v -> new SignalSource(), in);
    }
}
