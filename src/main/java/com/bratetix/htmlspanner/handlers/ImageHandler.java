package com.bratetix.htmlspanner.handlers;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.htmlspanner.SpanStack;
import com.bratetix.htmlspanner.TagNodeHandler;
import com.bratetix.htmlspanner.generater.HtmlImage;
import com.bratetix.htmlspanner.spans.CenterAlignImageSpan;

import org.htmlcleaner.TagNode;

/// <summary>
/// Handles the img tag.
/// </summary>
public class ImageHandler extends TagNodeHandler {

    public ImageHandler() {
        super();
    }

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
        String src = node.getAttributeByName("src");
        String imgWidth = node.getAttributeByName("width");
        String imgHeight = node.getAttributeByName("height");
        String type = node.getAttributeByName("type");
        // Object replacement character that the image span covers. It stays in the text even when
        // loading fails and no span is pushed.
        builder.append("\uFFFC");
        Drawable drawableBm = loadBitmap(src, imgWidth, imgHeight, type);
        if (drawableBm != null) {
            // Bounds come from the attributes, with the same 50 fallback used for loading.
            drawableBm.setBounds(0, 0, parseSize(imgWidth), parseSize(imgHeight));
            // The span runs from start through the appended placeholder character.
            spanStack.pushSpan(new CenterAlignImageSpan(drawableBm), start, builder.length());
            return;
        }
    }

    private static int parseSize(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 50;
        }
    }

    /**
     * Loads a Drawable from a resource id or a url, sized to the given width and height
     * (50 when missing or not a number).
     *
     * @return the drawable, or null if loading failed
     */
    protected Drawable loadBitmap(String src, String width, String height, String type) {
        // 50 is the fallback for either dimension when its attribute is absent or not an integer.
        int w = 50;
        int h = 50;
        try {
            w = Integer.parseInt(width);
        } catch (Exception e) {
        }
        try {
            h = Integer.parseInt(height);
        } catch (Exception e) {
        }
        try {
            // Only type res reads src as an integer resource id. Any other or null type loads src
            // as a url. Any failure here returns null.
            if (HtmlImage.TYPE_RES.equals(type)) {
                int resID = Integer.parseInt(src);
                return ImageUtil.loadResBm(App.getApp(), resID, w, h);
            } else {
                return ImageUtil.loadUrlBm(App.getApp(), src, w, h);
            }
        } catch (Exception e) {
        }
        return null;
    }
}
