// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

import com.google.android.gms.ads.internal.overlay.zzp;

class ListenerScheduler implements ImpressionListener, VideoEventListener, AdSessionListener,
        AdRequestListener, RenderListener, zzp, PurchaseListener {
}
