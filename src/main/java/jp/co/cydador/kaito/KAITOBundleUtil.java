/*
 * Converts a Map or an ordinary object into a GeckoBundle. It walks the map's entries or the
 * object's declared fields and stores each value under a key with the matching typed put call.
 * Nested objects and maps become child bundles through a recursive bind call. Collections go
 * through putArray, which builds a typed array from the common element class, or else an array of
 * child bundles made by bind again. createBundle starts the recursion on a new, empty bundle.
 */
package jp.co.cydador.kaito;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import jp.co.cydador.kaito.policy.KeyName;

import org.mozilla.gecko.util.GeckoBundle;

/*
 * オブジェクトやMapからリフレクションでGeckoBundleを作成するためのクラス。
 */
public final class KAITOBundleUtil
{
  public static void bind(GeckoBundle bundle, Object obj)
    throws Exception
  {
    // Map entries are dispatched on each value's runtime class, and the key becomes the bundle
    // name. Null values are left out of the bundle.
    if (obj instanceof Map<?, ?>) {
      Set<Map.Entry<String, Object>> entrySet = ((Map<String, Object>)obj).entrySet();
      for (Map.Entry<String, Object> entry : entrySet) {
        String fieldName = entry.getKey();
        Object value = entry.getValue();
        if (value == null)
          continue;
        if (value instanceof String) {
          bundle.putString(fieldName, (String)value);
        } else
        if (value instanceof String[]) {
          bundle.putStringArray(fieldName, (String[])value);
        } else
        if (value instanceof Integer) {
          bundle.putInt(fieldName, (Integer)value);
        } else
        if (value instanceof Double) {
          bundle.putDouble(fieldName, (Double)value);
        } else
        if (value instanceof Boolean) {
          bundle.putBoolean(fieldName, (Boolean)value);
        } else if (value instanceof Collection<?>) {
          putArray(bundle, fieldName, (Collection<?>)value);
        } else {
          GeckoBundle childBundle = new GeckoBundle();
          bind(childBundle, value);
          bundle.putBundle(fieldName, childBundle);
        }
      }
    } else {
      Class<?> objClass = obj.getClass();
      // getDeclaredFields returns only fields declared by obj's own class, not inherited ones, and
      // it includes static fields.
      Field[] fields = objClass.getDeclaredFields();
      for (Field field : fields) {
        String fieldName;
        KeyName keyName = field.getAnnotation(KeyName.class);
        // A non-empty KeyName value renames the key. Otherwise the field name is used, and
        // serialVersionUID is skipped.
        if (keyName == null || keyName.value().isEmpty()) {
          fieldName = field.getName();
          if (fieldName.equals("serialVersionUID"))
            continue;
        } else {
          fieldName = keyName.value();
        }
        Class<?> fieldClass = field.getType();
        // Required so that private fields can be read.
        field.setAccessible(true);
        if (fieldClass.isPrimitive()) {
          if (fieldClass == Integer.TYPE) {
            bundle.putInt(fieldName, field.getInt(obj));
          } else
          if (fieldClass == Long.TYPE) {
            // Longs are narrowed to int, so 4294967297L is stored as 1.
            bundle.putInt(fieldName, (int)field.getLong(obj));
          } else
          if (fieldClass == Float.TYPE) {
            // A float is read through getDouble, which widens it to double.
            bundle.putDouble(fieldName, field.getDouble(obj));
          } else
          if (fieldClass == Double.TYPE) {
            bundle.putDouble(fieldName, field.getDouble(obj));
          } else
          if (fieldClass == Boolean.TYPE) {
            bundle.putBoolean(fieldName, field.getBoolean(obj));
          } else {
            // char, byte and short primitives are rejected here.
            throw new Exception(
              "Unsupported type. (fieldName:" + field.getName() + ", type:" + fieldClass.getSimpleName()
            );
          }
        } else {
          // Reference fields are dispatched on the declared field type, not the runtime class as
          // in the Map branch. A null value leaves the key out.
          Object fieldObj = field.get(obj);
          if (fieldObj == null)
            continue;
          if (fieldClass == String.class) {
            bundle.putString(fieldName, (String)fieldObj);
          } else
          if (fieldClass == String[].class) {
            bundle.putStringArray(fieldName, (String[])fieldObj);
          } else
          if (fieldClass == Integer.class) {
            bundle.putInt(fieldName, (Integer)fieldObj);
          } else
          if (fieldClass == Long.class) {
            // Long objects are also narrowed, through intValue.
            bundle.putInt(fieldName, ((Long)fieldObj).intValue());
          } else
          if (fieldClass == Float.class) {
            bundle.putDouble(fieldName, ((Float)fieldObj).doubleValue());
          } else
          if (fieldClass == Double.class) {
            bundle.putDouble(fieldName, (Double)fieldObj);
          } else
          if (fieldClass == Boolean.class) {
            bundle.putBoolean(fieldName, (Boolean)fieldObj);
          } else if (fieldObj instanceof Collection<?>) {
            putArray(bundle, fieldName, (Collection<?>)fieldObj);
          } else {
            GeckoBundle childBundle = new GeckoBundle();
            bind(childBundle, fieldObj);
            bundle.putBundle(fieldName, childBundle);
          }
        }
      }
    }
  }

  public static GeckoBundle createBundle(Object obj)
    throws Exception
  {
      GeckoBundle bundle = new GeckoBundle();
      bind(bundle, obj);
      return bundle;
  }

  public static void putArray(GeckoBundle bundle, String name, Collection<?> collection)
    throws Exception
  {
    // First pass: every non-null element must have exactly the same class, and a subclass counts
    // as different. Otherwise an exception is thrown before anything is stored.
    Class<?> objectType = null;
    for (Object obj : collection) {
      if (obj == null)
        continue;
      if (objectType == null) {
        objectType = obj.getClass();
      } else {
        if (obj.getClass() == objectType)
          continue;
        throw new Exception("Should be unified class of elements ");
      }
    }
    if (objectType == Boolean.class) {
      // The array is sized by collection.size() and filled in iteration order.
      boolean[] array = new boolean[collection.size()];
      int index = 0;
      for (Object obj : collection)
        array[index++] = (Boolean)obj;
      bundle.putBooleanArray(name, array);
    } else if (objectType == Double.class) {
      double[] array = new double[collection.size()];
      int index = 0;
      for (Object obj : collection)
        array[index++] = (Double)obj;
      bundle.putDoubleArray(name, array);
    } else if (objectType == Integer.class) {
      int[] array = new int[collection.size()];
      int index = 0;
      for (Object obj : collection)
        array[index++] = (Integer)obj;
      bundle.putIntArray(name, array);
    } else if (objectType == String.class) {
      bundle.putStringArray(name, (Collection<String>) collection);
    } else {
      // An empty collection leaves objectType null and lands here, storing an empty bundle array.
      ArrayList<GeckoBundle> array = new ArrayList<>(collection.size());
      for (Object obj : collection) {
        GeckoBundle childBundle = new GeckoBundle();
        bind(childBundle, obj);
        array.add(childBundle);
      }
      bundle.putBundleArray(name, array);
    }
  }
}
