/*
 * Marks the text range of an a tag as a clickable link to its href by pushing a URLSpan onto the
 * span stack.
 */
package com.bratetix.htmlspanner.handlers;

import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;

import com.bratetix.htmlspanner.SpanStack;
import com.bratetix.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

public class LinkHandler extends TagNodeHandler {

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
        String href = node.getAttributeByName("href");
        spanStack.pushSpan(new URLSpan(href), start, end);
    }
}
