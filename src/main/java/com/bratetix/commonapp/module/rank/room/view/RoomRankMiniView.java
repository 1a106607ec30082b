/*
 * Shows avatars of the top three contributors for one room, with placeholders for empty slots.
 * Callers must call regist to subscribe, refreshData with a room number to query, and release to
 * unsubscribe. Each query is tagged with this view's hashCode, and onRankListResult drops
 * UserContributionData events that carry a different code. Because of that tag, several instances
 * can listen for the same event type without taking each other's results.
 */
package com.bratetix.commonapp.module.rank.room.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.rank.RankListHelper;
import com.bratetix.commonapp.module.rank.data.UserContributionData;
import com.bratetix.commonapp.pojo.rank.list.RankItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.ImageUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomRankMiniView extends ConstraintLayout {

    private Activity mActivity;
    private String mRoomNumber;
    private ImageView iv_avatar1;
    private ImageView iv_avatar2;
    private ImageView iv_avatar3;
    private RankListHelper listHelper;

    public RoomRankMiniView(Context context) {
        super(context);
        init();
    }

    public RoomRankMiniView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();

    }

    public RoomRankMiniView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }


    public RoomRankMiniView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    /**
     * The MiniRankView attributes are obtained and recycled straight away; no values are read from
     * them.
     */
    private void obtainStyledAttributes(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(set, R.styleable.MiniRankView, defStyleAttr, defStyleRes);
        array.recycle();
    }

    private void init() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_minirank, this, true);
        iv_avatar1 = root.findViewById(R.id.iv_avatar1);
        iv_avatar2 = root.findViewById(R.id.iv_avatar2);
        iv_avatar3 = root.findViewById(R.id.iv_avatar3);
    }

    public void regist(Activity activity) {
        this.mActivity = activity;
        // EventBus throws if this subscriber is already registered, so a repeated regist call is
        // swallowed here.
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

    public void refreshData(String roomnumber) {
        mRoomNumber = roomnumber;
        queryContri();
    }

    private void queryContri() {
        if (listHelper == null) {
            listHelper = new RankListHelper(App.getApp());
        }
        // The tag is set before every query so that the result event carries this instance's code
        // back.
        listHelper.setCallbackHashCode(this.hashCode());
        // Requests page 0 with 3 rows, one for each avatar slot.
        listHelper.queryRoomContributionsTotal(0, 3, mRoomNumber);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankListResult(UserContributionData event) {
        if (this.hashCode() != event.hashCode) {
            return;
        }
        ArrayList<RankItem> list = event.list;
        // A null list counts as size 0, so every slot shows the placeholder.
        int size = list != null ? list.size() : 0;

        // 展示三个位置的头像
        ImageView tempiv = null;
        // Each index maps to one fixed ImageView. For example, with 2 results, slots 1 and 2 load
        // avatar URLs and slot 3 loads place_loading.
        for (int i = 0; i < 3; i++) { // 逻辑 有多少显示多少 不足补充占位图
            if (i == 0) {
                tempiv = iv_avatar1;
            } else if (i == 1) {
                tempiv = iv_avatar2;
            } else if (i == 2) {
                tempiv = iv_avatar3;
            } else {
                tempiv = null;
            }
            if (i < size) {
                User user = list.get(i).getUser();
                if (tempiv != null) {
                    // The URL comes from NetConfig.getAvatar, built from the user id and
                    // update_avatar_time.
                    ImageUtil.showUrl(getContext(), tempiv, NetConfig.getAvatar(user.id, user.update_avatar_time));
                }
            } else {
                if (tempiv != null) {
                    ImageUtil.showRes(getContext(), tempiv, R.drawable.place_loading);
                }
            }


        }
    }

}
