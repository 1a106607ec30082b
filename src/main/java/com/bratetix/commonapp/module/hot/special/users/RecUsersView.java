/*
 * Shows a row of up to three recommended-user tiles under a title that reloads them when tapped.
 * regist stores the activity and subscribes this view to EventBus. refreshData asks UserListHelper
 * for recommended users and tags the request with this view's hashCode. The answer arrives as a
 * RecUsersStatus event on the main thread, and onListData passes only events carrying that same
 * hashCode on to setData. release undoes the EventBus registration made in regist.
 */
package com.bratetix.commonapp.module.hot.special.users;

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
import com.bratetix.commonapp.module.userlist.UserListHelper;
import com.bratetix.commonapp.pojo.user.User;

import java.util.ArrayList;

import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecUsersView extends ConstraintLayout implements View.OnClickListener {
    private Activity mActivity;
    private LinearLayout titleLL;
    private RecUserItemView item1;
    private RecUserItemView item2;
    private RecUserItemView item3;

    /**
     * Holds the three tiles in fixed order, and setData fills them by index from the list.
     */
    private RecUserItemView[] hriv_array;
    private UserListHelper liveListHelper;

    public RecUsersView(Context context) {
        super(context);
        init();
    }

    public RecUsersView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecUsersView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RecUsersView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_rec_users, this, true);
        titleLL = rootView.findViewById(R.id.titleLL);
        item1 = rootView.findViewById(R.id.item1);
        item2 = rootView.findViewById(R.id.item2);
        item3 = rootView.findViewById(R.id.item3);

        hriv_array = new RecUserItemView[]{item1, item2, item3};

        titleLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.titleLL) {
            refreshData();
            return;
        }
    }

    public void regist(Activity activity) {
        mActivity = activity;
        EventBus.getDefault().register(this);
    }

    public void refreshData() {

        // The helper is created once with the application context and then reused on later
        // refreshes.
        if (liveListHelper == null) {
            liveListHelper = new UserListHelper(App.getApp());
        }
        // The hash code lets onListData pick out replies to this instance's own request when
        // several views listen for the same event type.
        liveListHelper.setCallbackHashCode(hashCode());
        liveListHelper.queryRecUsers();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListData(RecUsersStatus event) {
        // Events for other instances are dropped here, so they leave this row unchanged.
        if (hashCode() == event.hashCode) {
            setData(event.list);
        }
    }


    /**
     * An empty or null list hides the whole row with GONE. Otherwise each tile gets the activity
     * from regist before its user, because the tile loads its avatar with it. A list shorter than
     * three makes list.get throw, and the catch clears that tile. For example, two users fill
     * tiles one and two, and tile three is emptied.
     */
    public void setData(ArrayList<User> list) {
        if (ListUtil.isEmptyOrNull(list)) {
            setVisibility(GONE);
        } else {
            for (int i = 0; i < hriv_array.length; i++) {
                hriv_array[i].setActivity(mActivity);
                try {
                    User item = list.get(i);
                    hriv_array[i].setRecData(item);
                } catch (Exception e) {
                    hriv_array[i].setRecData(null);
                }
            }
            setVisibility(VISIBLE);
        }
    }

    public void release() {
        EventBus.getDefault().unregister(this);
    }
}
