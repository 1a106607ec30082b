/*
 * Shows up to three simple live entries in SimpleItemView slots plus a title row, fed by
 * LiveListHelper results over the default EventBus. regist stores the Activity and subscribes,
 * refreshData requests the list tagged with this view's hashCode, and release unsubscribes;
 * onListData forwards only SimpleLiveStatus events with that hashCode to setData. Tapping the
 * title posts an ItemSelectData event instead of opening an entry.
 */
package com.bratetix.commonapp.module.hot.special.simple;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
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

public class SimpleLiveView extends ConstraintLayout implements View.OnClickListener {

    private SimpleItemView item1;
    /**
     * Slots in display order; slot i shows list element i.
     */
    private SimpleItemView[] hriv_array;
    private Activity mActivity;
    private LiveListHelper liveListHelper;
    private SimpleItemView item2;
    private SimpleItemView item3;
    private LinearLayout titleLL;

    public SimpleLiveView(Context context) {
        super(context);
        init();
    }

    public SimpleLiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleLiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SimpleLiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_simple_livelist, this, true);
        titleLL = (LinearLayout) view.findViewById(R.id.titleLL);
        item1 = (SimpleItemView) view.findViewById(R.id.item1);
        item2 = (SimpleItemView) view.findViewById(R.id.item2);
        item3 = (SimpleItemView) view.findViewById(R.id.item3);

        hriv_array = new SimpleItemView[]{item1, item2, item3};
        // Only the title row is wired to this listener; the entries handle their own clicks.
        titleLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.titleLL) {
            ItemSelectData data = new ItemSelectData();
            // The event carries position -1 and a fresh HomeTopItem whose only set field is type
            // "hot"; subscribers to ItemSelectData act on it.
            data.position = -1;
            data.item = new HomeTopItem();
            data.item.type = "hot";
            EventBus.getDefault().post(data);
        }
    }

    public void regist(Activity activity) {
        this.mActivity = activity;
        EventBus.getDefault().register(this);
    }

    public void refreshData() {
        if (liveListHelper == null) {
            // Created once on the application context and reused by later refreshes.
            liveListHelper = new LiveListHelper(App.getApp());
        }
        liveListHelper.setCallbackHashCode(hashCode());
        liveListHelper.querySimpleLiveList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListData(SimpleLiveStatus status) {
        if (hashCode() == status.hashCode) {
            setData(status.livelist);
        }
    }

    public void setData(ArrayList<LiveItem> livelist) {
        // An empty or null list collapses the whole panel with GONE, title included.
        if (ListUtil.isEmptyOrNull(livelist)) {
            setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < hriv_array.length; i++) {
            // setActivity comes before setRecData so each entry has the Activity for image loading
            // and clicks.
            hriv_array[i].setActivity(mActivity);
            try {
                // With fewer than three items, get throws for the missing indexes; e.g. two items
                // leave item3 blank via setRecData(null).
                LiveItem data = livelist.get(i);
                hriv_array[i].setRecData(data);
            } catch (Exception e) {
                hriv_array[i].setRecData(null);
            }
        }
        setVisibility(View.VISIBLE);
    }

    public void release() {
        EventBus.getDefault().unregister(this);
    }

}
