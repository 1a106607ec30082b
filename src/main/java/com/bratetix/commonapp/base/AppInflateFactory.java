/*
 * A LayoutInflater factory that inflates every plain "ImageView" tag as an SVGAImageView and
 * builds other tags by their name. When its own attempt gives null, it falls back to a base
 * factory, so setBaseFactory must be called before inflation for that fallback to apply.
 */
package com.bratetix.commonapp.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

public class AppInflateFactory implements LayoutInflater.Factory2 {

    private LayoutInflater.Factory2 baseFactory;

    public void setBaseFactory(LayoutInflater.Factory2 factory2) {
        this.baseFactory = factory2;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Delegates to the four-argument form with no parent.
        return onCreateView(null, name, context, attrs);
    }

    /**
     * An SVGAImageView tag is built directly. Other names go to createView with no prefix, so
     * unqualified framework tags such as "TextView" throw, and this method returns null for them.
     */
    private View createViewFromTag(Context context, String name, AttributeSet attrs) {
        try {
            if (SVGAImageView.class.getName().equals(name)) {
                return new SVGAImageView(context, attrs);
            }
            return LayoutInflater.from(context).createView(name, null, attrs);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // A bare "ImageView" tag is swapped so that it becomes an SVGAImageView; fully qualified
        // image view tags are not swapped.
        if ("ImageView".equals(name)) {
            name = SVGAImageView.class.getName();
        }
        View view = createViewFromTag(context, name, attrs);
        if (view == null && baseFactory != null) {
            view = baseFactory.onCreateView(parent, name, context, attrs);
        }
        return view;
    }
}
