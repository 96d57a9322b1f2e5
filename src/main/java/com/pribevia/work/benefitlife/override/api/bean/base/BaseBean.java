/*
 * Gives every bean in the package family Gson conversion and a reflective toString. toJson and
 * parseJson hand this instance, or its runtime class, to a Gson that the caller supplies. toString
 * walks the class chain from the topmost class below Object down to the runtime class. It prints
 * each declared field as name=value and skips any name held in mExclude, a set that subclasses may
 * extend in their constructors.
 */
package com.pribevia.work.benefitlife.override.api.bean.base;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BaseBean implements Serializable {

    private static final long serialVersionUID = 888886697798888888L;
    /**
     * Transient, so neither Gson nor Java serialization writes it. Subclasses add names here to
     * hide fields from toString; ApiBean adds "mInstance".
     */
    protected final transient Set<String> mExclude = new HashSet<String>() {
        {
            add("serialVersionUID");
            add("mExclude");
        }
    };

    public final String toJson(final Gson gson) {
        // A null Gson gives null rather than an exception.
        return gson == null ? null : gson.toJson(this);
    }
    public final <T extends BaseBean> T parseJson(final Gson gson, final String json) throws JsonSyntaxException {
        // The target type is the runtime class of this instance, so the caller's T must match it,
        // because the cast is unchecked. A null Gson or empty text gives null, and malformed text
        // throws JsonSyntaxException.
        return gson == null || TextUtils.isEmpty(json) ? null : gson.fromJson(json, ((Class<T>) getClass()));
    }

    @Override
    public String toString() {
        Class<?> clz = getClass();
        // mExclude is null on an instance restored by Java serialization; fall back to the base names.
        Set<String> exclude = mExclude != null ? mExclude : new HashSet<>(Arrays.asList("serialVersionUID", "mExclude"));
        List<Class<?>> clzs = new ArrayList<>();
        // Collect the class hierarchy below Object, superclasses first after reversing
        for (Class<?> current = clz; current != Object.class; current = current.getSuperclass()) {
            // Stops at Object, so Object's own fields are never read. After the reverse,
            // superclass fields print before the subclass's own.
            clzs.add(current);
        }
        Collections.reverse(clzs);
        StringBuilder temp = new StringBuilder();
        for (int i = 0; i < clzs.size(); i++) {
            Class<?> current = clzs.get(i);
            // getDeclaredFields includes static fields. That is why serialVersionUID and static
            // members must be listed in the exclude set.
            Field[] fields = current.getDeclaredFields();
            for (Field field : fields) {
                try {
                    field.setAccessible(true);
                    String name = field.getName();
                    // Skips empty names, excluded names and any name beginning with "$".
                    if (TextUtils.isEmpty(name) || exclude.contains(name) || name.startsWith("$")) {
                        continue;
                    }
                    temp.append(StringHandler.format("%s=%s, ", name, String.valueOf(field.get(this))));
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        }
        if (temp.length() != 0) {
            // Drops the trailing ", ", so "a=1, b=2, " becomes "a=1, b=2". With no printable
            // fields the result is "Name{}".
            temp.setLength(temp.length() - 2);
        }
        return StringHandler.format("%s{%s}", clz.getSimpleName(), temp.toString());
    }
}
