// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

import com.google.android.gms.ads.internal.overlay.zzp;

class OverlayEmitter extends Emitter<zzp> {
    OverlayEmitter(Object listeners) {
        super(listeners);
    }
}
