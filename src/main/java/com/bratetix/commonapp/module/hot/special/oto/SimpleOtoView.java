/*
 * Shows a titled section of four one-to-one item cards filled from a list query. refreshData
 * starts the query through a LiveListHelper tagged with this view's hash code, and the result
 * comes back on the main thread as a SimpleOtoStatus event that only the matching instance accepts
 * and passes to setData. regist must be called first so the view is on the EventBus and its cards
 * get an activity, and release undoes that registration; a tap on the title posts a selection
 * event instead.
 */
package com.bratetix.commonapp.module.hot.special.oto;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.module.home.topview.ItemSelectData;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.pojo.home.top.HomeTopItem;
import com.bratetix.commonapp.pojo.livelist.LiveItem;

import java.util.ArrayList;

import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SimpleOtoView extends ConstraintLayout implements View.OnClickListener {

    private Activity mActivity;
    private SimpleOtoItemView item1;
    private SimpleOtoItemView item2;
    private SimpleOtoItemView item3;
    private SimpleOtoItemView item4;
    private LinearLayout titleLL;
    private LiveListHelper liveListHelper;
    private SimpleOtoItemView[] hriv_array;

    public SimpleOtoView(Context context) {
        super(context);
        init();
    }

    public SimpleOtoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleOtoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SimpleOtoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_simple_1v1, this, true);
        titleLL = view.findViewById(R.id.titleLL);
        item1 = view.findViewById(R.id.item1);
        item2 = view.findViewById(R.id.item2);
        item3 = view.findViewById(R.id.item3);
        item4 = view.findViewById(R.id.item4);
        // Built after the lookups, so the array holds the found item views in order.
        hriv_array = new SimpleOtoItemView[]{item1, item2, item3, item4};
        titleLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.titleLL) {
            ItemSelectData selectData = new ItemSelectData();
            // The selection carries position -1 and a new HomeTopItem whose only field set here is
            // the type befriend.
            selectData.position = -1;
            selectData.item = new HomeTopItem();
            selectData.item.type = "befriend";
            EventBus.getDefault().post(selectData);
        }
    }

    public void regist(Activity activity) {
        this.mActivity = activity;
        // EventBus rejects registering the same subscriber twice, so each regist call is paired
        // with one release.
        EventBus.getDefault().register(this);
    }

    public void refreshData() {
        if (liveListHelper == null) {
            liveListHelper = new LiveListHelper(App.getApp());
        }
        // The hash code tags the request so onListData can tell this instance's reply from replies
        // meant for other instances.
        liveListHelper.setCallbackHashCode(this.hashCode());
        liveListHelper.querySimpleOtoList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListData(SimpleOtoStatus event) {
        if (this.hashCode() == event.hashCode) {
            ArrayList<LiveItem> livelist = event.livelist;
            setData(livelist);
        }
    }

    public void setData(ArrayList<LiveItem> livelist) {
        if (ListUtil.isEmptyOrNull(livelist)) {
            // An empty or null result hides the whole section and leaves the cards as they were.
            this.setVisibility(GONE);
            return;
        }
        for (int i = 0; i < hriv_array.length; i++) {
            // Each card gets the activity before its data, because setRecData uses it for image
            // loading.
            hriv_array[i].setActivity(mActivity);
            try {
                // A list of 2 fills item1 and item2; get(2) and get(3) throw, so item3 and item4
                // show the placeholder, and items past the fourth are ignored.
                LiveItem liveItem = livelist.get(i);
                hriv_array[i].setRecData(liveItem);
            } catch (Exception e) {
                hriv_array[i].setRecData(null);
            }
        }

        this.setVisibility(VISIBLE);
    }

    public void release() {
        EventBus.getDefault().unregister(this);
    }
}
