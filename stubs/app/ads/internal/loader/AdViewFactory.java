// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

import android.view.View;

class AdViewFactory extends Factory<View> {
    AdViewFactory(Object... in) {
        super(v -> ((AdEventBus) v[0]).view, in);
    }
}
