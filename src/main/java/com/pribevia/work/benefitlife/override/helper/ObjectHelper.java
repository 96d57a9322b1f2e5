/*
 * Holds general object utilities that log failures and fall back to defaults instead of throwing.
 * They cover deep copy through Java serialization, splitting a list into chunks, and turning an
 * object's getters into a map through reflection. They also serialize to JSON with Gson, where
 * filterJson can first reduce the entity through build, and parse JSON back into a map or a class.
 * The rest are bounds-checked list access, in-place map merging and filling arrays from
 * collections.
 */
package com.pribevia.work.benefitlife.override.helper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pribevia.work.benefitlife.override.handler.StringHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked", "unused"})
public final class ObjectHelper {

    private ObjectHelper() {
    }

    // Deep-copies by writing the entity through Java serialization and reading it back, so the
    // whole object graph must be Serializable. A fresh no-argument instance is made first, so if
    // serialization fails that blank instance is returned, and null if both steps fail.
    public static <T extends Serializable> T clone(T entity) {
        T result = null;
        try {
            result = (T) entity.getClass().newInstance();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            new ObjectOutputStream(byteOut).writeObject(entity);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            result = (T) new ObjectInputStream(byteIn).readObject();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return result;
    }

    // Splits source into consecutive chunks of at most size elements, each a subList view backed
    // by source; for example, 5 items with size 2 give [0,2), [2,4) and [4,5). A null or empty
    // source gives an empty list.
    public static <T> List<List<T>> generate(List<T> source, int size) {
        List<List<T>> result = new ArrayList<>();
        try {
            if (null != source && !source.isEmpty()) {
                int length = source.size();
                for (int i = 0, swap = 0; i < length; i = swap) {
                    // swap advances by size or by what remains, whichever is smaller, so only the
                    // last chunk can be short.
                    swap += Math.min(length - swap, size);
                    result.add(source.subList(i, swap));
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return result;
    }

    public static <T> Map<String, Object> build(T entity) {
        return build(entity, "get");
    }

    // Collects each zero-argument method declared directly on the entity's class, which leaves out
    // inherited methods, whose name starts with method. Each is invoked and keyed by its name
    // minus the prefix, passed through StringHandler.lowercase, so getName() keys from "Name". A
    // null or empty prefix takes every zero-argument method, and null results and Class values are
    // left out.
    public static <T> Map<String, Object> build(T entity, String method) {
        Map<String, Object> result = new HashMap<>();
        try {
            Class<?> clazz = entity.getClass();
            int length = null == method ? 0 : method.length();
            for (Method target : clazz.getDeclaredMethods()) {
                try {
                    String name = target.getName();
                    Class<?>[] parameters = target.getParameterTypes();
                    boolean noParameters = null == parameters || 0 == parameters.length;
                    if (noParameters && (0 == length || name.startsWith(method))) {
                        // Lets private methods be invoked as well.
                        target.setAccessible(true);
                        String key = name.substring(length);
                        Object value = target.invoke(entity);
                        if (null != value && !(value instanceof Class)) {
                            result.put(StringHandler.lowercase(key), value);
                        }
                    }
                } catch (Throwable throwable) {
                    // A method that throws is logged and skipped, and the rest are still
                    // collected.
                    Log.e(throwable);
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return result;
    }

    public static <A> String filterJson(A entity) {
        return filterJson(entity, "{}");
    }

    public static <A, B> String filterJson(A entity, B valueNull) {
        return filterJson(entity, valueNull, "get");
    }

    // Serializes only the getter-derived map when StringHandler.finds yields a non-empty prefix
    // from rule; otherwise, or on failure, the whole entity goes through toJson.
    public static <A, B> String filterJson(A entity, B valueNull, String... rule) {
        try {
            if (null != entity) {
                String prefix = StringHandler.finds(rule);
                if (!StringHandler.isEmpty(prefix)) {
                    return toJson(build(entity, prefix), valueNull);
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return toJson(entity, valueNull);
    }

    public static <A> String toJson(A entity) {
        return toJson(entity, "{}");
    }

    // Returns String.valueOf(valueNull) for a null entity or when Gson fails, so the "{}"
    // overloads give "{}" and a null valueNull gives "null".
    public static <A, B> String toJson(A entity, B valueNull) {
        try {
            if (null != entity) {
                return new Gson().toJson(entity);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return String.valueOf(valueNull);
    }

    public static <T> T find(List<T> source, T defaultValue) {
        return find(source, defaultValue, 0);
    }

    // Index-checked get: a null list or an out-of-range index returns defaultValue instead of
    // throwing.
    public static <T> T find(List<T> source, T defaultValue, int index) {
        try {
            if (null != source && index >= 0 && index < source.size()) {
                return source.get(index);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return defaultValue;
    }

    public static String mergeJson(Map source, Map target, String... rule) {
        try {
            return toJson(merge(source, target));
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        // On failure, the fallback comes from StringHandler.find with "{}" and rule.
        return StringHandler.find("{}", rule);
    }

    // Copies target's entries into source in place, with target winning on duplicate keys, and
    // returns source. A null source returns target itself, and a null target returns source
    // unchanged.
    public static Map merge(Map source, Map target) {
        if (null != target) {
            if (null == source) {
                return target;
            }
            try {
                if (!target.isEmpty()) {
                    source.putAll(target);
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
        return source;
    }

    public static Map<String, ?> convert(String source) {
        try {
            if (!StringHandler.isEmpty(source)) {
                // The TypeToken keeps the generic Map type for Gson at runtime, and numbers in
                // such untyped maps come back as Double. Empty text or bad JSON yields a new empty
                // map.
                Type type = new TypeToken<Map<String, ?>>() {
                }.getType();
                return new Gson().fromJson(source, type);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return new HashMap<>();
    }

    public static <T> T convert(String source, Class<T> target) {
        T result = null;
        try {
            if (!StringHandler.isEmpty(source) && null != target) {
                // Stays null when source is empty, target is null or parsing fails.
                result = new Gson().fromJson(source, target);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return result;
    }

    // An empty collection counts like null, and both return defaultValue.
    public static <T> Collection<T> defValue(Collection<T> source, Collection<T> defaultValue) {
        return null != source && !source.isEmpty() ? source : defaultValue;
    }

    public static String[] array(Collection<String> source) {
        // The array is sized to the collection, so it is filled completely.
        return array(source, new String[null == source ? 0 : source.size()]);
    }

    // Fills target from index 0 in iteration order and returns it. If target is shorter than
    // source, the overflow is logged and the array stays partly filled; if it is longer, the
    // trailing slots keep their old values.
    public static <T> T[] array(Collection<T> source, T[] target) {
        try {
            if (null != source && null != target && !source.isEmpty()) {
                Iterator<T> iterator = source.iterator();
                int length = 0;
                while (iterator.hasNext()) {
                    target[length++] = iterator.next();
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return target;
    }

}
