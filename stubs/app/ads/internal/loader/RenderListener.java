// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

interface RenderListener {
}
