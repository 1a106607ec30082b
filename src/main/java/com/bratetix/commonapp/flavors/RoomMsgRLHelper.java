/*
 * Builds the spannable welcome line that is shown when a user enters a room. The line is assembled
 * from a caller-supplied prefix, an optional source tag, an optional rank label, the nickname,
 * and, when the user has a car, its name. The text pieces are wrapped in HtmlText objects, each
 * coloured from a room_message colour resource. These are joined by string concatenation into one
 * SpannableStringBuilder.
 */
package com.bratetix.commonapp.flavors;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;

import com.bratetix.commonapp.R;
import com.bratetix.htmlspanner.generater.HtmlText;
import com.bratetix.live.entity.TopInfo;
import com.bratetix.live.entity.WelcomInfo;

import lib.util.StringUtil;

public class RoomMsgRLHelper {

    /**
     * Preconditions: getUserinfo() and getCar() are dereferenced without checks, so returnInfo
     * must supply both. An empty or null car name selects the shorter "no car" layout.
     */
    public static SpannableStringBuilder genWelcomeString(String prefix,WelcomInfo returnInfo,Resources resources){

        String top1 = "";
        TopInfo topinfo = returnInfo.getTopinfo();
        if (topinfo != null){
            // Only top values "1", "2" and "3" give a rank label, each followed by a half-space
            // string. Any other value, or a null topinfo, leaves top1 empty, so its HtmlText
            // carries empty text.
            if ("1".equals(topinfo.top)){
                top1 = "榜一"+resources.getString(R.string.txt_halfspace_exact);
            }else if ("2".equals(topinfo.top)){
                top1 = "榜二"+resources.getString(R.string.txt_halfspace_exact);
            }else if ("3".equals(topinfo.top)){
                top1 = "榜三"+resources.getString(R.string.txt_halfspace_exact);
            }
        }

        String name = returnInfo.getUserinfo().getNickname();

        String carname = returnInfo.getCar().getGiftname();

        String source = returnInfo.source;
        String sourceStr = "";
        // The source tag is added only when non-empty, with a trailing half-space; otherwise
        // midText stays empty.
        if (!StringUtil.isEmptyOrNull(source)){
            sourceStr = source+resources.getString(R.string.txt_halfspace_exact);
        }

        SpannableStringBuilder stringBuilder;
        if (StringUtil.isEmptyOrNull(carname)) {
            String midText = "";
            midText = midText + sourceStr;
            String midText2 = (resources.getString(R.string.txt_halfspace_exact) + "进入房间");


            HtmlText text1 = new HtmlText();
            text1.text = top1;
            // Integer.toHexString of the ARGB int gives the colour with alpha first. For example,
            // 0xFF336699 becomes "ff336699", so color is "#ff336699".
            text1.color = "#" + Integer.toHexString(resources.getColor(R.color.room_message_5));

            HtmlText text2 = new HtmlText();
            text2.text = name;
            text2.color = "#" + Integer.toHexString(resources.getColor(R.color.room_message_2));

            HtmlText text3 = new HtmlText();
            text3.text = midText2;
            text3.color = "#" + Integer.toHexString(resources.getColor(R.color.room_message_1));

            // Order is prefix, source, rank, name, entry text. The HtmlText objects enter the
            // string through their toString form in this concatenation.
            stringBuilder = new SpannableStringBuilder(prefix + midText + text1 + text2 + text3);

        } else {
            String midText = "";
            midText = midText + sourceStr;
            // The car layout adds a half-space-padded joining text before the car name and colours
            // the car name with room_message_3.
            String midText1 = (resources.getString(R.string.txt_halfspace_exact) + "乘坐" + resources.getString(R.string.txt_halfspace_exact));
            String midText2 = (resources.getString(R.string.txt_halfspace_exact) + "进入房间");


            HtmlText text1 = new HtmlText();
            text1.text = top1;
            text1.color = "#" + Integer.toHexString(resources.getColor(R.color.room_message_5));

            HtmlText text2 = new HtmlText();
            text2.text = name;
            text2.color = "#" + Integer.toHexString(resources.getColor(R.color.room_message_2));

            HtmlText text3 = new HtmlText();
            text3.text = midText1;
            text3.color = "#" + Integer.toHexString(resources.getColor(R.color.room_message_1));

            HtmlText text4 = new HtmlText();
            text4.text = carname;
            text4.color = "#" + Integer.toHexString(resources.getColor(R.color.room_message_3));

            HtmlText text5 = new HtmlText();
            text5.text = midText2;
            text5.color = "#" + Integer.toHexString(resources.getColor(R.color.room_message_1));

            // Same order as the no-car case, with the joining text and car name placed between the
            // name and the entry text.
            stringBuilder = new SpannableStringBuilder(prefix + midText + text1 + text2 + text3 + text4 + text5);

        }
        return stringBuilder;
    }
}
