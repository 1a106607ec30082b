/*
 * An EditText that keeps @-mentions whole, using mAtMap as the set of live mentions (user id to
 * display name). onTextChanged records whether the text grew or shrank, and onSelectionChanged,
 * which follows a text change, reads those flags and then clears them. When a deletion breaks the
 * mention that sat left of the cursor, the rest of that mention is deleted too, and the cursor is
 * put back through indexChange on the next text change. After any length change, map entries whose
 * "@name" no longer appears in the text are dropped, so getNewAtIdTxt only joins ids still
 * mentioned.
 */
package com.bratetix.commonapp.module.message.chat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.LogUtils;
import com.bratetix.commonapp.R;

import java.util.HashMap;
import java.util.Iterator;

import lib.util.ListUtil;
import lib.util.StringUtil;

public class ChatAtEditText extends AppCompatEditText {
    /**
     * lastEnd is the previous selection end and lastLength the previous text length; both are
     * compared against new values to detect cursor moves and edits.
     */
    private int lastEnd, lastLength;
    public boolean isLengthLess, isLengthAdd;
    private String lastName, lastUserId;
    private HashMap<String, String> mAtMap = new HashMap<>(); //key=userid，value=用户名（at的显示名）
    private int indexChange;

    public ChatAtEditText(Context context) {
        super(context);
    }

    public ChatAtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAtMap(HashMap<String, String> atMap) {
        this.mAtMap = atMap;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The whole-mention check only runs when the cursor end has moved and lies past index 1.
        if (selEnd > 1 && this.lastEnd != selEnd) {
            if (this.isLengthLess && !StringUtil.isEmptyOrNull(this.lastName) && StringUtil.isEmptyOrNull(getLeftName())) {
                // Example: text "hi @Tom" with the cursor at 7, backspace gives "hi @To" with the
                // cursor at 6. delstr is "@To" (3 chars), so indexChange is 6 - 3 = 3 and the
                // range 3..6 is deleted, leaving "hi ".
                String delstr = this.lastName.substring(0, this.lastName.length() - 1);
                indexChange = selEnd - delstr.length();
                this.lastName = null;
                lastUserId = null;
                LogUtils.d("光标变化：" + selEnd + "...删除@人名：" + delstr + "...index:" + indexChange);
                // setText moves the cursor to 0; onTextChanged restores it to indexChange
                setText(getText().delete(selEnd - delstr.length(), selEnd));
            } else {
                // Remembers the mention ending at the cursor, or null, so the next deletion can
                // tell whether it just broke a mention.
                this.lastName = getLeftName();
            }
        }
        if (isLengthLess || isLengthAdd) {
            checkMap();
        }
        isLengthLess = false;
        isLengthAdd = false;
        lastEnd = selEnd;
        LogUtils.d("光标变化：" + selEnd + "...@人名：" + this.lastName);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // A pending index above -1 is applied only when the cursor sits at 0, as after the setText
        // above; resetting it to -1 stops later edits from moving the cursor.
        if (indexChange > -1 && getSelectionEnd() == 0) {
            setSelection(indexChange);
            LogUtils.d("光标变化，移光标：" + indexChange);
            indexChange = -1;
        }
        this.isLengthLess = this.lastLength > text.length();
        this.isLengthAdd = this.lastLength < text.length();
        this.lastLength = text.length();
    }

    private String getLeftName() {
        String text = getText().toString();
        // Only the text before the cursor is searched, and only the part after its last "@" is
        // matched against the map values, either exactly or followed by the half-width space
        // string.
        String leftStr = text.substring(0, getSelectionEnd());
        String[] splitArr = leftStr.split("@");
        if (ListUtil.isEmptyOrNull(splitArr) || ListUtil.isEmptyOrNull(mAtMap)) {
            return null;
        }
        String strSpace = getResources().getString(R.string.space_half);
        for (String key : mAtMap.keySet()) {
            String value = mAtMap.get(key);
            if (value.equals(splitArr[splitArr.length - 1]) ||
                    (value + strSpace).equals(splitArr[splitArr.length - 1])) {
                // Also records the matched user id as a side effect of the lookup.
                lastUserId = key;
                return "@" + value;
            }
        }
        return null;
    }

    /**
     * Joins the ids in HashMap iteration order with commas, e.g. "12,34"; an empty map gives "".
     */
    public String getNewAtIdTxt() {
        String result = "";
        for (String key : mAtMap.keySet()) {
            if (StringUtil.isEmptyOrNull(result)) {
                result = key;
            } else {
                result = result + "," + key;
            }
        }
        return result;
    }

    public HashMap<String, String> getAtMap() {
        return mAtMap;
    }

    private void checkMap() {
        // Removes every missing mention; removing through the iterator keeps iteration over the
        // key set valid.
        Iterator<String> it = mAtMap.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            String value = mAtMap.get(key);
            if (!getText().toString().contains("@" + value)) {
                it.remove();
                LogUtils.d("at_userid，删除：" + key + "...@人名：" + value);
            }
        }
    }

}
