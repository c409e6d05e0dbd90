// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class ViewHolder
        implements ImpressionListener, VideoEventListener, AdSessionListener, ClickTrackerListener, PurchaseListener {
}
