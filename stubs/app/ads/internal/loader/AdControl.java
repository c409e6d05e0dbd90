// Stand-in for ad-SDK internals: the parent component's own listener of the kinds it binds singly.
package app.ads.internal.loader;

class AdControl implements ImpressionListener, VideoEventListener, AdSessionListener, ClickTrackerListener {
}
