package com.pribevia.work.benefitlife.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 接口返回的外层结构 {code, msg, data:[...]}，data 按传入的类解析成列表。
 */
public class Result<T> {

    private String code;
    private String msg;
    private List<T> data;

    /**
     * data 中的每一项都解析为 clazz，解析异常直接抛给调用方。
     */
    public static <R> Result<R> fromJson(String json, Class<?> clazz) {
        Gson gson = new Gson();
        // getParameterized builds the type Result<clazz> at runtime, so Gson fills data with clazz
        // objects instead of maps. A null or empty json gives null.
        return gson.fromJson(json, TypeToken.getParameterized(Result.class, clazz).getType());
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Unchecked cast: E is chosen by the caller, and a mismatch with the class given to fromJson
     * shows up only as a ClassCastException when an element is read. Returns null when the data
     * field was absent.
     */
    public <E> List<E> getData() {
        return (List<E>) data;
    }
}
