// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

import org.json.JSONObject;

class AdResponse {
    final CustomConfig customConfig;

    AdResponse(CustomConfig customConfig) {
        this.customConfig = customConfig;
    }

    static final class CustomConfig {
        final JSONObject payload;

        CustomConfig(JSONObject payload) {
            this.payload = payload;
        }
    }
}
