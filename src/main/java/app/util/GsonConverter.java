package app.util;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GsonConverter{
  public static final Gson gson;
  static {
    // Gson with default settings plus pretty printing, assembled from its parts
    Excluder excluder = Excluder.DEFAULT;
    LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
    FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
    HashMap instanceCreators = new HashMap<>();
    List<TypeAdapterFactory> factories = new ArrayList<>();
    List<TypeAdapterFactory> hierarchyFactories = new ArrayList<>();
    // Room for the custom factories plus three more; with both lists empty the capacity is 3.
    int capacity = hierarchyFactories.size() + factories.size() + 3;
    ArrayList<TypeAdapterFactory> allFactories = new ArrayList<>(capacity);
    allFactories.addAll(factories);
    // Reversal gives the factories added later priority; hierarchy factories follow in reversed
    // order.
    Collections.reverse(allFactories);
    ArrayList<TypeAdapterFactory> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
    Collections.reverse(reversedHierarchyFactories);
    allFactories.addAll(reversedHierarchyFactories);
    // The factory lists are empty, so this behaves like a default Gson that pretty-prints.
    gson = new GsonBuilder().setFieldNamingPolicy(namingPolicy).setPrettyPrinting()
        .setLongSerializationPolicy(longPolicy).create();
  }

  public static final GsonConverter instance = null;

  public static final <T> T convert(Map<String, ? extends Object> map, Class<T> type) {
    // A null map gives null instead of serialising "null".
    if(map == null)
      return null;
    Gson localGson = new Gson();
    // Converts by serialising the map to JSON and parsing that into the type; fields are matched
    // by JSON name.
    return localGson.fromJson(localGson.toJson(map), type);
  }
}
