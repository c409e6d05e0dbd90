// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

import org.json.JSONObject;

class JsonFactory extends Factory<JSONObject> {
    JsonFactory(Object... in) {
        super(v -> {
            AdResponse.CustomConfig config = ((AdResponse) v[0]).customConfig;
            return config != null && config.payload != null ? config.payload : new JSONObject();
        }, in);
    }
}
