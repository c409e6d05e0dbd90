// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

import com.google.android.gms.ads.internal.zza;

class DelegateFactory extends Factory<zza> {
    DelegateFactory(Object... in) {
        super(v -> new zza(), in);
    }
}
