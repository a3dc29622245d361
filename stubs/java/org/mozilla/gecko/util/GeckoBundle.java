// Stand-in for the browser engine's GeckoBundle: the key/value bundle that carries events between the
// engine and the app, with typed getters and putters, arrays, nested bundles and JSON both ways.
package org.mozilla.gecko.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GeckoBundle {
    private final Map<String, Object> mMap;

    public GeckoBundle() {
        mMap = new LinkedHashMap<>();
    }

    public GeckoBundle(final int capacity) {
        mMap = new LinkedHashMap<>(capacity);
    }

    public String getString(final String key) {
        return (String) mMap.get(key);
    }

    public boolean getBoolean(final String key, final boolean defaultValue) {
        final Object value = mMap.get(key);
        return value == null ? defaultValue : (Boolean) value;
    }

    public int getInt(final String key, final int defaultValue) {
        final Object value = mMap.get(key);
        return value == null ? defaultValue : ((Number) value).intValue();
    }

    public String[] getStringArray(final String key) {
        final Object value = mMap.get(key);
        // an empty JSON array has no element type: it reads as an empty array of any type
        return value != null && Array.getLength(value) == 0 ? new String[0] : (String[]) value;
    }

    public GeckoBundle getBundle(final String key) {
        return (GeckoBundle) mMap.get(key);
    }

    public void putString(final String key, final String value) {
        mMap.put(key, value);
    }

    public void putBoolean(final String key, final boolean value) {
        mMap.put(key, value);
    }

    public void putInt(final String key, final int value) {
        mMap.put(key, value);
    }

    public void putLong(final String key, final long value) {
        mMap.put(key, value);
    }

    public void putDouble(final String key, final double value) {
        mMap.put(key, value);
    }

    public void putBundle(final String key, final GeckoBundle value) {
        mMap.put(key, value);
    }

    public void putBundleArray(final String key, final Collection<GeckoBundle> value) {
        mMap.put(key, value.toArray(new GeckoBundle[0]));
    }

    public void putStringArray(final String key, final Collection<String> value) {
        mMap.put(key, value.toArray(new String[0]));
    }

    public void putStringArray(final String key, final String[] value) {
        mMap.put(key, value);
    }

    public void putBooleanArray(final String key, final boolean[] value) {
        mMap.put(key, value);
    }

    public void putDoubleArray(final String key, final double[] value) {
        mMap.put(key, value);
    }

    public void putIntArray(final String key, final int[] value) {
        mMap.put(key, value);
    }

    public JSONObject toJSONObject() throws JSONException {
        final JSONObject json = new JSONObject();
        for (final Map.Entry<String, Object> entry : mMap.entrySet()) {
            json.put(entry.getKey(), toJSON(entry.getValue()));
        }
        return json;
    }

    private static Object toJSON(final Object value) throws JSONException {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof GeckoBundle) {
            return ((GeckoBundle) value).toJSONObject();
        }
        if (value.getClass().isArray()) {
            final JSONArray array = new JSONArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                array.put(toJSON(Array.get(value, i)));
            }
            return array;
        }
        return value;
    }

    public static GeckoBundle fromJSONObject(final JSONObject json) throws JSONException {
        final GeckoBundle bundle = new GeckoBundle(json.length());
        for (final Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            final String key = keys.next();
            bundle.mMap.put(key, fromJSON(json.get(key)));
        }
        return bundle;
    }

    private static Object fromJSON(final Object value) throws JSONException {
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            return fromJSONObject((JSONObject) value);
        }
        if (!(value instanceof JSONArray)) {
            return value;
        }
        // an array takes the type of its elements: bundles, strings, booleans, ints or doubles
        final JSONArray json = (JSONArray) value;
        Class<?> type = String.class;
        for (int i = 0; i < json.length(); i++) {
            final Object item = fromJSON(json.get(i));
            final Class<?> itemType = item instanceof Integer ? int.class
                    : item instanceof Number ? double.class
                    : item instanceof Boolean ? boolean.class : item == null ? type : item.getClass();
            type = i == 0 || type == itemType ? itemType : type == int.class && itemType == double.class
                    || type == double.class && itemType == int.class ? double.class : Object.class;
        }
        final Object array = Array.newInstance(type, json.length());
        for (int i = 0; i < json.length(); i++) {
            final Object item = fromJSON(json.get(i));
            Array.set(array, i, type == double.class ? ((Number) item).doubleValue() : item);
        }
        return array;
    }

    @Override
    public String toString() {
        try {
            return toJSONObject().toString();
        } catch (final JSONException e) {
            return mMap.toString();
        }
    }
}
