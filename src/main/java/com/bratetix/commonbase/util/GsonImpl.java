/*
 * Gson-backed Json that Json.get hands out, with one Gson instance serving every call.
 */
package com.bratetix.commonbase.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

class GsonImpl extends Json {
    private Gson gson = new Gson();


    public String toJson(Object obj) {
        return gson.toJson(obj);
    }

    public <T> T toObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    @Override
    public <T> T toObject(byte[] buff, Class<T> clazz) {
        // Bytes are decoded with the platform default charset before parsing.
        String str = new String(buff);
        return gson.fromJson(str, clazz);
    }

    /**
     * The Type must describe the whole collection, element type included, so Gson can build
     * elements of that type; toSet below works the same way.
     */
    public <T> List<T> toList(String json, Type type) {
        return gson.fromJson(json, type);
    }

    @Override
    public <T> Set<T> toSet(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
