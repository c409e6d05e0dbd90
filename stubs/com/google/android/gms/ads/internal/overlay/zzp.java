// Stand-in for ad-SDK internals: an overlay listener kind.
package com.google.android.gms.ads.internal.overlay;

public interface zzp {
}
