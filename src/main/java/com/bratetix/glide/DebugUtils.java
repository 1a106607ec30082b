/*
 * Holds private helpers that copy text to the clipboard through StringUtil and that test whether a
 * view or any ViewGroup ancestor has a click listener, plus a public copy method.
 */
package com.bratetix.glide;

import android.view.View;
import android.view.ViewGroup;

import lib.util.StringUtil;

public class DebugUtils {
    private static void copyToClipboard(String text, View view) {
        StringUtil.copyToClipBoard(view.getContext(), text);
    }

    private static boolean hasClick(View v) {
        if (v.hasOnClickListeners()) {
            return true;
        }
        // The climb continues only while the parent is a ViewGroup, so it ends at the top of the
        // view hierarchy.
        while (v.getParent() instanceof ViewGroup) {
            v = (View) v.getParent();
            if (v.hasOnClickListeners()) {
                return true;
            }
        }
        return false;
    }


    public static void copy(View view, final String toastPrefix) {
    }
}
