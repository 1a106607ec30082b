/*
 * Lazily created JSON converter reachable through get; the package-private constructor keeps
 * subclasses inside this package.
 */
package com.bratetix.commonbase.util;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

public abstract class Json {
    private static Json mJson = null;

    Json() {

    }


    /**
     * Synchronized so concurrent first calls create only one GsonImpl; every later call returns
     * that same instance.
     */
    public synchronized static Json get() {
        if (mJson == null) {
            mJson = new GsonImpl();
        }
        return mJson;
    }

    public abstract String toJson(Object obj);

    public abstract <T> T toObject(String json, Class<T> clazz);

    public abstract <T> T toObject(byte[] buff, Class<T> clazz);

    public abstract <T> List<T> toList(String json, Type type);

    public abstract <T> Set<T> toSet(String json, Type type);

}
