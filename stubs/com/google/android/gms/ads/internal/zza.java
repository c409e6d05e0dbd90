// Stand-in for ad-SDK internals: an opaque delegate.
package com.google.android.gms.ads.internal;

public class zza {
}
