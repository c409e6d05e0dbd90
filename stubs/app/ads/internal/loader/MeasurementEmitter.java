// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

import com.google.android.gms.ads.VideoController;

class MeasurementEmitter extends Emitter<VideoController.VideoLifecycleCallbacks> {
    MeasurementEmitter(Object listeners) {
        super(listeners);
    }
}
