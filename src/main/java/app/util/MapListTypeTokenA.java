/*
 * Lets Gson deserialize into ArrayList<Map<String, ?>> by keeping the generic type at runtime.
 */
package app.util;

import java.util.ArrayList;
import java.util.Map;

public final class MapListTypeTokenA extends com.google.gson.reflect.TypeToken<ArrayList<Map<String, ? extends Object>>> {
}
