/*
 * Same list-of-maps type as MapListTypeTokenA, as a separate TypeToken subclass for Gson.
 */
package app.util;

import java.util.ArrayList;
import java.util.Map;

public final class MapListTypeTokenB extends com.google.gson.reflect.TypeToken<ArrayList<Map<String, ? extends Object>>> {
}
