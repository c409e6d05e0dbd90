package app.util;

import java.util.ArrayList;
import java.util.Map;

/**
 * Same type as MapListTypeTokenA; either one works for the same JSON shape.
 */
public final class MapListTypeTokenB extends d.e.e.w.a<ArrayList<Map<String, ? extends Object>>> {
}
