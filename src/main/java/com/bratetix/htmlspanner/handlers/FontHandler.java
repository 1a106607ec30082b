/*
 * Turns the face, size and color attributes of a font tag into changes on the inherited Style,
 * then hands the result to StyledTextHandler to apply over the tag's range.
 */
package com.bratetix.htmlspanner.handlers;

import android.text.SpannableStringBuilder;

import com.bratetix.htmlspanner.SpanStack;
import com.bratetix.htmlspanner.css.CSSCompiler;
import com.bratetix.htmlspanner.style.Style;

import org.htmlcleaner.TagNode;

/// <summary>
/// Handles the font tag: face, size and color attributes.
/// </summary>
public class FontHandler extends StyledTextHandler {

    public FontHandler() {
        super(new Style());
    }

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, Style style, SpanStack spanStack) {
        // When styling is off, the incoming style passes through unchanged.
        if (getSpanner().isAllowStyling()) {
            String face = node.getAttributeByName("face");
            String size = node.getAttributeByName("size");
            String color = node.getAttributeByName("color");

            style = style.setFontFamily(getSpanner().getFont(face));

            if (size != null) {
                // Size goes through the same updater as a CSS font-size value; when no updater is
                // returned, the style is left as it was.
                CSSCompiler.StyleUpdater outy = CSSCompiler.getStyleUpdater("font-size", size);
                if (outy != null) {
                    style = outy.updateStyle(style, getSpanner());
                }
            }

            // Color is applied only when the spanner is set to use colours from styles.
            if (color != null && getSpanner().isUseColoursFromStyle()) {
                CSSCompiler.StyleUpdater outy = CSSCompiler.getStyleUpdater("color", color);
                if (outy != null) {
                    style = outy.updateStyle(style, getSpanner());
                }
            }
        }

        super.handleTagNode(node, builder, start, end, style, spanStack);
    }
}
