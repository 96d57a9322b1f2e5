/*
 * Reads an Intent extra with the getter that matches the type of a default value, found and called
 * through reflection. getValue builds a method name of the form get<Suffix><Chain>Extra from the
 * default's runtime class and searches the Intent's public methods for it. It passes the key, plus
 * the default for single primitive-style values. The default comes back when the Intent, key or
 * default is missing, when the key is absent, when no getter matches, or when reflection throws.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pribevia.work.benefitlife.override.handler.StringHandler;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Intent extra 数据提取 Helper
 */
public final class IntentHelper {

    private IntentHelper() {
    }

    /**
     * Intent extra 数据提取 Helper
     *
     * @param intent Intent
     * @param name   Extra key
     * @return Extra 默认返回空字符串（防止空指针）
     */
    public static String getValue(Intent intent, String name) {
        // An empty-string default selects getStringExtra.
        return getValue(intent, name, "");
    }

    /**
     * Intent extra 数据提取 Helper
     *
     * @param intent     Intent
     * @param name       Extra key
     * @param defaultVal 默认值（防止取值异常）
     * @return key 所映射的 value (类型转换)
     */
    public static <T> T getValue(Intent intent, String name, T defaultVal) {
        // A null default is returned at once, because its class is needed to choose the getter.
        T value = defaultVal;

        try {
            if (null != intent && !TextUtils.isEmpty(name) && intent.hasExtra(name) && null != value) {
                Class<?> defaultCls = value.getClass(), intentCls = intent.getClass();
                if (null != intentCls && null != defaultCls) {
                    String typeSufChain = "", methodSuffix = "";
                    // For lists, the element type is read from the generic superclass, so it is
                    // only found when the default is an anonymous subclass such as new
                    // ArrayList<String>() {}. There the argument java.lang.String is cut after its
                    // last dot to String, which gives getStringArrayListExtra. A plain ArrayList
                    // yields its type variable E instead, no getter matches, and the default is
                    // returned.
                    if (value instanceof Collection) {
                        typeSufChain = "ArrayList";

                        Type defaultSuperCls = defaultCls.getGenericSuperclass();
                        if (defaultSuperCls instanceof ParameterizedType) {
                            methodSuffix = StringHandler.format("%s",
                                    ((ParameterizedType) defaultSuperCls).getActualTypeArguments()[0]);
                            methodSuffix = methodSuffix.substring(methodSuffix.lastIndexOf(".") + 1);
                        }
                    } else {
                        // Arrays only add the Array chain. For example, a Parcelable[] default
                        // gives getParcelableArrayExtra, called with the key alone.
                        if (defaultCls.isArray()) { // 数组类型判定
                            typeSufChain = "Array";
                        }

                        if (value instanceof Bundle) {
                            methodSuffix = "Bundle";
                        } else if (value instanceof Parcelable || value instanceof Parcelable[]) {
                            methodSuffix = "Parcelable";
                        } else { // 方法三要素:方法名、方法类型、(参数)
                            // The map folds boxed names such as Integer into Int and Character
                            // into Char. Any other Serializable falls back to
                            // getSerializableExtra, and an unmatched type leaves the suffix empty,
                            // so no getter is found.
                            String methodType = StringHandler.initial(StringHandler
                                    .defVal(defaultCls.getSimpleName()).replace("[]", "")); // 获取方法类型

                            Map<String, String> methodMap = new HashMap<String, String>() { // 方法映射
                                {
                                    put("Byte", "Byte");
                                    put("Char", "Char");
                                    put("Character", "Char");
                                    put("Short", "Short");
                                    put("Int", "Int");
                                    put("Integer", "Int");
                                    put("Long", "Long");
                                    put("Float", "Float");
                                    put("Double", "Double");
                                    put("Boolean", "Boolean");
                                    put("CharSequence", "CharSequence");
                                    put("String", "String");
                                }
                            };

                            if (methodMap.containsKey(methodType)) {
                                methodSuffix = methodMap.get(methodType);
                            } else if (value instanceof Serializable) {
                                methodSuffix = "Serializable";
                            }
                        }
                    }

                    String mtdGetName = String.format("get%s%sExtra", methodSuffix, typeSufChain);
                    // The first public method with the built name and argument count is invoked,
                    // and the search stops there.
                    for (Method method : intentCls.getMethods()) {
                        if (null != method && TextUtils.equals(mtdGetName, method.getName())) { // 方法名匹配
                            List<Object> itemList = new ArrayList<>();
                            itemList.add(name);

                            // Only single values, without an Array chain, whose getter takes a
                            // fallback get the default as a second argument. For example, an
                            // Integer default 5 maps to Int and invokes getIntExtra(name, 5),
                            // while String, Bundle, Parcelable, Serializable and every array or
                            // list getter get the key alone.
                            if (TextUtils.isEmpty(typeSufChain) && !Arrays
                                    .asList(new String[]{"String", "Bundle", "Parcelable", "Serializable"})
                                    .contains(methodSuffix)) {
                                itemList.add(defaultVal);
                            }

                            // Newer SDKs add getters of the same name taking a class as well.
                            if (method.getParameterTypes().length != itemList.size()) continue;

                            // The getter's own result is returned, so a key stored with a null
                            // value yields null instead of the default.
                            value = (T) method.invoke(intent, itemList.toArray()); // 执行方法
                            break;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // On a failure, value still holds the default when it is logged and returned.
            Log.e(StringHandler.format("Throwable [%s -> %s] -> %s", name, value, e.toString()));
        }

        return value;
    }
}
