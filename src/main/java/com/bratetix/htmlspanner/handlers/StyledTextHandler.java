/*
 * Builds spans for a tag from a base Style fixed at construction, after folding in the
 * declarations of the tag's style attribute in order. The second handleTagNode turns the resulting
 * Style into separate spans and pushes them on the SpanStack over start..end. It is public, so a
 * Style built elsewhere can be applied the same way.
 */
package com.bratetix.htmlspanner.handlers;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import com.bratetix.htmlspanner.SpanStack;
import com.bratetix.htmlspanner.TagNodeHandler;
import com.bratetix.htmlspanner.css.CSSCompiler;
import com.bratetix.htmlspanner.style.Style;

import org.htmlcleaner.TagNode;

/**
 * Styles the text of a tag with the handler's style, changed by the tag's style attribute.
 */
public class StyledTextHandler extends TagNodeHandler {
    private final Style style;

    public StyledTextHandler(Style style) {
        this.style = style;
    }

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
        Style useStyle = style;
        String styleAttr = node.getAttributeByName("style");
        // With styling off or no style attribute, the base style is used as it is.
        if (getSpanner().isAllowStyling() && styleAttr != null) {
            for (String declaration : styleAttr.split(";")) {
                int colon = declaration.indexOf(':');
                // A declaration with no colon or an empty name, such as bold or :red, is skipped.
                if (colon <= 0) {
                    continue;
                }
                // Only the first colon splits, so a value like url(a:b) keeps its own colon.
                CSSCompiler.StyleUpdater updater = CSSCompiler.getStyleUpdater(declaration.substring(0, colon), declaration.substring(colon + 1));
                if (updater != null) {
                    // Declarations apply left to right, so in color:red;color:blue the blue wins.
                    useStyle = updater.updateStyle(useStyle, getSpanner());
                }
            }
        }
        handleTagNode(node, builder, start, end, useStyle, spanStack);
    }

    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, Style style, SpanStack spanStack) {
        if (style.getFontFamily() != null) {
            spanStack.pushSpan(new TypefaceSpan(style.getFontFamily().getName()), start, end);
        }
        if (style.getColor() != null) {
            spanStack.pushSpan(new ForegroundColorSpan(style.getColor()), start, end);
        }
        if (style.getBackgroundColor() != null) {
            spanStack.pushSpan(new BackgroundColorSpan(style.getBackgroundColor()), start, end);
        }
        // A null flag counts as false. Bold and italic share one StyleSpan with the matching
        // typeface style.
        boolean bold = Boolean.TRUE.equals(style.getBold());
        boolean italic = Boolean.TRUE.equals(style.getItalic());
        if (bold || italic) {
            spanStack.pushSpan(new StyleSpan(bold && italic ? Typeface.BOLD_ITALIC : bold ? Typeface.BOLD : Typeface.ITALIC), start, end);
        }
        if (Boolean.TRUE.equals(style.getUnderline())) {
            spanStack.pushSpan(new UnderlineSpan(), start, end);
        }
        // An absolute size wins over a relative one. 12.6 dp rounds to 13, and true makes
        // AbsoluteSizeSpan read the value as dip.
        if (style.getFontSizeDp() != null) {
            spanStack.pushSpan(new AbsoluteSizeSpan(Math.round(style.getFontSizeDp()), true), start, end);
        } else if (style.getFontSizeEm() != null) {
            spanStack.pushSpan(new RelativeSizeSpan(style.getFontSizeEm()), start, end);
        }
    }
}
