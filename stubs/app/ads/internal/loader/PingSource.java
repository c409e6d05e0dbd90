// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

class PingSource implements PingListener {
}
