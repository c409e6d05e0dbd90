// Stand-in for ad-SDK internals: a video controller, with its lifecycle listener kind.
package com.google.android.gms.ads;

public class VideoController {
    public abstract static class VideoLifecycleCallbacks {
    }
}
