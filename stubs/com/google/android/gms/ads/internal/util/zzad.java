// Stand-in for ad-SDK internals: opaque request data.
package com.google.android.gms.ads.internal.util;

public class zzad {
}
