/*
 * Shows a titled row of three live-room cards filled from LiveListHelper's new-live query, and
 * hides itself when the list comes back empty. regist passes the activity to this view and to each
 * card, then subscribes to EventBus. refreshData then requests one room per card, tagged with this
 * view's hash code, and the matching result reaches setRecData on the main thread. Tapping the
 * title opens the screen routed as NEWLIVEACTIVITY.
 */
package com.bratetix.commonapp.module.hot.news;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.livelist.near.NewLiveListStatus;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.router.manager.RouterManager;

import java.util.ArrayList;

import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotNewView extends LinearLayout implements View.OnClickListener {
    private LinearLayout titleLL;
    private HotNewItemView hriv_1, hriv_2, hriv_3;
    private Activity mActivity;
    private LiveListHelper listHelper;
    /**
     * When this initializer runs, the three card fields are still null. The array therefore starts
     * as three nulls, and init fills each slot right after finding its card.
     */
    private HotNewItemView[] hriv_array = {hriv_1, hriv_2, hriv_3};

    public HotNewView(Context context) {
        super(context);
        init();
    }

    public HotNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public HotNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public HotNewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_hot_new_content, this, true);
        titleLL = view.findViewById(R.id.titleLL);
        hriv_1 = view.findViewById(R.id.hriv_1);
        hriv_array[0] = hriv_1;
        hriv_2 = view.findViewById(R.id.hriv_2);
        hriv_array[1] = hriv_2;
        hriv_3 = view.findViewById(R.id.hriv_3);
        hriv_array[2] = hriv_3;
        if (titleLL != null) {
            // Only the title row opens the list screen; taps on the cards are handled by the cards
            // themselves.
            titleLL.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Title taps before regist do nothing.
        if (mActivity == null) {
            return;
        }
        RouterManager.getActivityRouter("NEWLIVEACTIVITY").startActivity(mActivity, null);
    }


    public void regist(Activity activity) {
        this.mActivity = activity;
        for (int i = 0; i < hriv_array.length; i++) {
            // Cards need the activity before any data arrives, because a card's setRecData uses it
            // for images and placeholders.
            hriv_array[i].setActivity(activity);
        }
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
    }

    public void release() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
    }

    public void refreshData() {
        if (listHelper == null) {
            listHelper = new LiveListHelper(App.getApp());
        }
        listHelper.setCallbackHashCode(this.hashCode());
        // Starts at 0 and asks for hriv_array.length items, which is 3, one per card.
        listHelper.queryNewLiveList(0, hriv_array.length);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListResult(NewLiveListStatus event) {
        // Every subscriber of this event type receives it, so only the result tagged with this
        // view's hash code is applied.
        if (event.hashCode != this.hashCode())
            return;
        setRecData(event.livelist);
    }

    private void setRecData(ArrayList<LiveItem> data) {
        if (ListUtil.isEmptyOrNull(data)) {
            setVisibility(GONE);
        } else {
            for (int i = 0; i < hriv_array.length; i++) {
                try {
                    // Worked case: with two rooms, slots 0 and 1 get them and get(2) throws, so
                    // the third card shows its placeholder. Any rooms beyond three are ignored.
                    LiveItem liveItem = data.get(i);
                    hriv_array[i].setRecData(liveItem);
                    hriv_array[i].setLiveListHelper(listHelper);
                } catch (Exception e) {
                    // fewer items than slots: the slot shows its placeholder
                    hriv_array[i].setRecData(null);
                }
            }
            setVisibility(VISIBLE);
        }
    }
}
