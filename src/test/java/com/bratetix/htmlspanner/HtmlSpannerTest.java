/*
 * Builds HTML with HtmlText and HtmlString and checks the Spannable that toSpannable returns. A
 * name coloured with a full ARGB value must become one ForegroundColorSpan over the whole text
 * with exactly that colour. Text encoded with TextUtils.htmlEncode must come back just as typed,
 * including a leading space.
 */
package com.bratetix.htmlspanner;

import static org.junit.Assert.assertEquals;

import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.bratetix.htmlspanner.generater.HtmlString;
import com.bratetix.htmlspanner.generater.HtmlText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HTML text as the room's message list builds it (RoomMsgRL): a coloured name, then encoded content. */
@RunWith(RobolectricTestRunner.class)
public class HtmlSpannerTest {

    @Test
    public void nameGetsItsArgbColour() {
        HtmlText name = new HtmlText();
        name.text = "小明(10001)";
        // The alpha byte is FF, so the span must keep full opacity as well as the red.
        name.setColor(0xFFFF0000);
        HtmlString html = new HtmlString();
        html.appendString(name.toString());

        Spannable s = html.toSpannable();
        assertEquals("小明(10001)", s.toString());
        ForegroundColorSpan[] colours = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        assertEquals(1, colours.length);
        assertEquals(0xFFFF0000, colours[0].getForegroundColor());
        assertEquals(0, s.getSpanStart(colours[0]));
        assertEquals(s.length(), s.getSpanEnd(colours[0]));
    }

    @Test
    public void encodedContentShowsAsTyped() {
        HtmlString html = new HtmlString();
        // The space is encoded on its own and must survive at the start, not be trimmed.
        html.appendString(TextUtils.htmlEncode(" ") + TextUtils.htmlEncode("1<2 & \"ok\" <b>x</b>"));
        assertEquals(" 1<2 & \"ok\" <b>x</b>", html.toSpannable().toString());
    }
}
