// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

import org.json.JSONObject;

class LoadedAd {
    final JSONObject payload;

    LoadedAd(JSONObject payload) {
        this.payload = payload;
    }
}
