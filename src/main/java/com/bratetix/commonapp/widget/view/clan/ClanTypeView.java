/*
 * Shows a medal name from either a JiaZuItem or a JiaZuInfo as this view's text, with one of three
 * background drawables chosen by the item's isHuangJin, isBaiYin or isQingTong checks. Both
 * setType overloads apply the same logic, and the view is hidden when there is no medal name.
 */
package com.bratetix.commonapp.widget.view.clan;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.clan.JiaZuInfo;
import com.bratetix.commonapp.pojo.clan.JiaZuItem;

import lib.util.StringUtil;

public class ClanTypeView extends AppCompatTextView{
    public ClanTypeView(Context context) {
        super(context);
        init();
    }

    public ClanTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClanTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }



    private void init() {
    }


    public void setType(JiaZuItem info) {
        if (StringUtil.isEmptyOrNull(info.medalname)) {
            // INVISIBLE rather than GONE, so the view keeps its space in the layout when there is
            // no medal name.
            setVisibility(INVISIBLE);
        } else {
            setText(info.medalname);
            // Checked in this order and the first match wins; if none of the three is true, the
            // background is left as it was before, for example from an earlier setType call.
            if (info.isHuangJin()) {
                setBackgroundResource(R.drawable.jiazu_hj);
            } else if (info.isBaiYin()) {
                setBackgroundResource(R.drawable.jiazu_by);
            } else if (info.isQingTong()) {
                setBackgroundResource(R.drawable.jiazu_qt);
            }
            // Needed because an earlier call with an empty name may have hidden the view.
            setVisibility(VISIBLE);
        }
    }

    public void setType(JiaZuInfo info) {
        if (StringUtil.isEmptyOrNull(info.medalname)) {
            setVisibility(INVISIBLE);
        } else {
            setText(info.medalname);
            if (info.isHuangJin()) {
                setBackgroundResource(R.drawable.jiazu_hj);
            } else if (info.isBaiYin()) {
                setBackgroundResource(R.drawable.jiazu_by);
            } else if (info.isQingTong()) {
                setBackgroundResource(R.drawable.jiazu_qt);
            }
            setVisibility(VISIBLE);
        }
    }
}
