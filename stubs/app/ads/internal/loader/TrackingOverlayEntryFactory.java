// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

import com.google.android.gms.ads.internal.overlay.zzp;

class TrackingOverlayEntryFactory extends Factory<ListenerEntry<zzp>> {
    TrackingOverlayEntryFactory(Object... in) {
        super(v -> ListenerEntry.of(v[1], v[0]), in);
    }
}
