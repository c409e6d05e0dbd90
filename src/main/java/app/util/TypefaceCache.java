/*
 * Holds an AssetManager and a map from string key to Typeface that starts empty, plus a static
 * instance slot and a log tag.
 */
package app.util;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {
    public static final String TAG;
    public static TypefaceCache instance;
    public AssetManager assets;
    public Map<String, Typeface> typefaces;

    static {
        TAG = "TypefaceCache";
    }

    public TypefaceCache(AssetManager assetManager) {
        this.assets = assetManager;
        this.typefaces = new HashMap();
    }
}
