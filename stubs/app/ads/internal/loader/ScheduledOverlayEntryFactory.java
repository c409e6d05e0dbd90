// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

import com.google.android.gms.ads.internal.overlay.zzp;

class ScheduledOverlayEntryFactory extends Factory<ListenerEntry<zzp>> {
    ScheduledOverlayEntryFactory(Object... in) {
        super(ListenerEntry::of, in);
    }
}
