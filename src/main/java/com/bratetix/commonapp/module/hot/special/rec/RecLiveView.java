/*
 * Shows up to two recommended live items, one per SpecItemView slot inflated from
 * layout_spec_reclive, filled from data that arrives over the default EventBus. A host calls
 * regist with its Activity to subscribe, refreshData to have LiveListHelper query the list tagged
 * with this view's hashCode, and release to unsubscribe. onListData passes on only SpecLiveStatus
 * events carrying that same hashCode, so replies meant for other instances on the bus leave this
 * one unchanged. An empty or null list hides the whole panel with GONE.
 */
package com.bratetix.commonapp.module.hot.special.rec;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.pojo.livelist.LiveItem;

import java.util.ArrayList;

import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecLiveView extends ConstraintLayout {
    private SpecItemView item1;
    private SpecItemView item2;
    /**
     * Slots in display order; slot i shows list element i in setData.
     */
    private SpecItemView[] hriv_array;
    private Activity mActivity;
    private LiveListHelper liveListHelper;

    public RecLiveView(Context context) {
        super(context);
        init();
    }

    public RecLiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecLiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RecLiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_spec_reclive, this, true);
        item1 = (SpecItemView) view.findViewById(R.id.item1);
        item2 = (SpecItemView) view.findViewById(R.id.item2);

        hriv_array = new SpecItemView[]{item1, item2};
    }

    public void regist(Activity activity) {
        this.mActivity = activity;
        EventBus.getDefault().register(this);
    }

    public void refreshData() {
        if (liveListHelper == null) {
            // Created lazily on the first refresh and reused after that, built on the application
            // context rather than the Activity.
            liveListHelper = new LiveListHelper(App.getApp());
        }
        liveListHelper.setCallbackHashCode(hashCode());
        liveListHelper.querySpecLiveList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListData(SpecLiveStatus status) {
        if (hashCode() == status.hashCode) {
            setData(status.livelist);
        }
    }

    public void setData(ArrayList<LiveItem> livelist) {
        if (ListUtil.isEmptyOrNull(livelist)) {
            setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < hriv_array.length; i++) {
            // Each slot gets the Activity before its data, because SpecItemView reads it inside
            // setRecData.
            hriv_array[i].setActivity(mActivity);
            try {
                // A list of one item throws here for i = 1, so item2 falls into the catch and
                // shows its empty state.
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
