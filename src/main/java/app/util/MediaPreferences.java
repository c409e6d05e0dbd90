/*
 * Wraps a private preferences file: reads a Media object from JSON and writes string values under
 * caller keys.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.beltera.model.usb.Media;

import com.google.gson.Gson;

public final class MediaPreferences {
    public final Context context;
    public SharedPreferences preferences;

    public MediaPreferences(
            Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("Uci", Context.MODE_PRIVATE);
    }

    public final Media getMedia() {
        // A missing MEDIA_KEY falls back to "{}", so Gson returns a Media built from an empty
        // object, not null.
        return new Gson().fromJson(this.preferences.getString("MEDIA_KEY", "{}"), Media.class);
    }

    public final void saveValue(String key, String value) {
        SharedPreferences sharedPreferences = this.preferences;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        // apply() updates the in-memory values at once and writes to disk in the background.
        edit.apply();
    }
}
