/*
 * Provides a shared Gson that keeps field names and pretty-prints, plus convert(), which turns a
 * map into a typed object.
 */
package app.util;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;

import java.util.Map;

public final class GsonConverter{
  public static final Gson gson;
  static {
    // Gson with default settings plus pretty printing
    gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.IDENTITY).setPrettyPrinting()
        .setLongSerializationPolicy(LongSerializationPolicy.DEFAULT).create();
  }

  public static final <T> T convert(Map<String, ? extends Object> map, Class<T> type) {
    if(map == null)
      return null;
    Gson localGson = new Gson();
    // Round-trips through JSON with a fresh default Gson, e.g. {"name": "a"} becomes an object
    // whose name field is "a"; a null map yields null.
    return localGson.fromJson(localGson.toJson(map), type);
  }
}
