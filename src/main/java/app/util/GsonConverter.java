package app.util;

import com.google.gson.Gson;
import com.google.gson.internal.Excluder;

import d.e.e.r;
import d.e.e.t;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GsonConverter{
  public static final Gson gson;
  static {
    // Gson with default settings, assembled from its parts
    Excluder excluder = Excluder.j;
    r longPolicy = r.DEFAULT;
    d.e.e.c namingPolicy = d.e.e.c.IDENTITY;
    HashMap instanceCreators = new HashMap<>();
    List<t> factories = new ArrayList<>();
    List<t> hierarchyFactories = new ArrayList<>();
    // Room for the custom factories plus three more; with both lists empty the capacity is 3.
    int capacity = hierarchyFactories.size() + factories.size() + 3;
    ArrayList<t> allFactories = new ArrayList<>(capacity);
    allFactories.addAll(factories);
    // Reversal gives the factories added later priority; hierarchy factories follow in reversed
    // order.
    Collections.reverse(allFactories);
    ArrayList<t> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
    Collections.reverse(reversedHierarchyFactories);
    allFactories.addAll(reversedHierarchyFactories);
    // Passes the empty factory lists, so this behaves like a Gson with default settings.
    gson = new Gson(excluder, namingPolicy, instanceCreators, false, false, false, true, true, false, false,
        longPolicy, null, 2, 2, factories, hierarchyFactories, allFactories);
  }

  public static final GsonConverter instance = null;

  public static final <T> T convert(Map<String, ? extends Object> map, Class<T> type) {
    // A null map gives null instead of serialising "null".
    if(map == null)
      return null;
    Gson localGson = new Gson();
    // Converts by serialising the map to JSON and parsing that into the type; fields are matched
    // by JSON name.
    return localGson.b(localGson.g(map), type);
  }
}
