package com.bratetix.commonbase.res;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Drops the static View fields of a screen class (and its superclasses), so no view of a
 * finished screen stays reachable.
 */
public class FieldClearUtil {
    public static void clearView(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.getName().startsWith("android.") || c.getName().startsWith("androidx.")) {
                break;
            }
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) && !Modifier.isFinal(mod) && View.class.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        field.set(null, null);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
