/*
 * Parses HTML with HtmlCleaner into a tree and walks it depth first. Text is appended to one
 * builder, and a per-tag handler records spans over the range its children produced. Handlers are
 * registered once in the constructor. Each gets a back-reference to this spanner, which they use
 * to read the styling flags and resolve font names. Spans are only collected during the walk and
 * set at the end, so their indexes stay valid while text is still being appended.
 */
package com.bratetix.htmlspanner;

import android.text.SpannableStringBuilder;

import com.bratetix.htmlspanner.handlers.FontHandler;
import com.bratetix.htmlspanner.handlers.ImageHandler;
import com.bratetix.htmlspanner.handlers.LinkHandler;
import com.bratetix.htmlspanner.handlers.StyledTextHandler;
import com.bratetix.htmlspanner.style.Style;

import org.htmlcleaner.CleanerProperties;
import org.htmlcleaner.ContentNode;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.SpecialEntities;
import org.htmlcleaner.SpecialEntity;
import org.htmlcleaner.TagNode;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns a piece of HTML into styled text: span, font, b, strong, i, em, u and the inline style
 * attribute (color, background-color, font-size, font-weight, font-style, font-family), img, a
 * and br. Unknown tags keep only their text.
 */
public class HtmlSpanner {
    /**
     * Matches decimal, hex and named entities that end in a semicolon; a bare ampersand is left as
     * text.
     */
    private static final Pattern ENTITY = Pattern.compile("&(#[xX][0-9a-fA-F]+|#[0-9]+|[a-zA-Z][a-zA-Z0-9]*);");

    private final Map<String, TagNodeHandler> handlers = new HashMap<>();
    private final HtmlCleaner cleaner;
    /**
     * Both flags start true and have no setters, so style attributes and their colours are always
     * honoured.
     */
    private boolean allowStyling = true;
    private boolean useColoursFromStyle = true;

    public HtmlSpanner() {
        CleanerProperties props = new CleanerProperties();
        props.setOmitComments(true);
        props.setRecognizeUnicodeChars(true);
        props.setTranslateSpecialEntities(true);
        cleaner = new HtmlCleaner(props);

        // One handler instance serves several tags, such as b and strong, since a handler keeps no
        // per-node state.
        StyledTextHandler plain = new StyledTextHandler(new Style());
        register("span", plain);
        register("font", new FontHandler());
        StyledTextHandler bold = new StyledTextHandler(new Style().setBold(true));
        register("b", bold);
        register("strong", bold);
        StyledTextHandler italic = new StyledTextHandler(new Style().setItalic(true));
        register("i", italic);
        register("em", italic);
        register("u", new StyledTextHandler(new Style().setUnderline(true)));
        register("img", new ImageHandler());
        register("a", new LinkHandler());
    }

    private void register(String tag, TagNodeHandler handler) {
        // The back-reference is set before the handler is stored, so getSpanner is never null
        // during a walk.
        handler.setSpanner(this);
        handlers.put(tag, handler);
    }

    public boolean isAllowStyling() {
        return allowStyling;
    }

    public boolean isUseColoursFromStyle() {
        return useColoursFromStyle;
    }

    /**
     * The family for a face attribute; null keeps the default font.
     */
    public FontFamily getFont(String name) {
        // Only surrounding spaces are trimmed, so " Serif " gives the family Serif and a blank
        // name gives null.
        return name == null || name.trim().isEmpty() ? null : new FontFamily(name.trim());
    }

    public SpannableStringBuilder fromHtml(String html) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (html == null) {
            return builder;
        }
        SpanStack stack = new SpanStack();
        // Spans are set only after the whole tree is appended, so their stored ranges match the
        // final text.
        handle(cleaner.clean(html), builder, stack);
        stack.applySpans(builder);
        return builder;
    }

    private void handle(Object node, SpannableStringBuilder builder, SpanStack stack) {
        if (node instanceof ContentNode) {
            builder.append(unescape(((ContentNode) node).getContent()));
        } else if (node instanceof TagNode) {
            TagNode tag = (TagNode) node;
            if ("br".equals(tag.getName())) {
                builder.append('\n');
                return;
            }
            // start is taken before the children are walked, so the range covers exactly their
            // text. For example, <b>hi</b> after 3 characters gives 3..5.
            int start = builder.length();
            for (Object child : tag.getAllChildren()) {
                handle(child, builder, stack);
            }
            // The handler runs after its children, so inner tags push their spans first.
            TagNodeHandler handler = handlers.get(tag.getName());
            if (handler != null) {
                handler.handleTagNode(tag, builder, start, builder.length(), stack);
            }
        }
    }

    private static String unescape(String text) {
        if (text.indexOf('&') < 0) {
            return text;
        }
        Matcher m = ENTITY.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String e = m.group(1);
            String rep = m.group();
            try {
                if (e.startsWith("#x") || e.startsWith("#X")) {
                    // &#x41; and &#65; both become A; toChars turns code points above the BMP into
                    // a surrogate pair.
                    rep = new String(Character.toChars(Integer.parseInt(e.substring(2), 16)));
                } else if (e.startsWith("#")) {
                    rep = new String(Character.toChars(Integer.parseInt(e.substring(1))));
                } else {
                    SpecialEntity entity = SpecialEntities.INSTANCE.getSpecialEntity(e);
                    if (entity != null) {
                        rep = String.valueOf(entity.charValue());
                    }
                }
            } catch (IllegalArgumentException ignored) {
            }
            // quoteReplacement stops a decoded $ or backslash from being read as a group
            // reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
