/*
 * One seat tile in a multi-party PK view, showing an invite button, avatar, video surface, gift
 * score, name and mute label, and a result badge. setData stores the seat's MultiPkItem and sets
 * visibility through checkData. onPkValueChange and onPkMuteChange then update score and mute
 * state from the list entry whose room number matches the seat's number. onPkEnd reads the score
 * back from its label to choose a win, loss or draw image and sets isEnd, which blocks invites
 * until setData or release clears it. Owners react through the optional Listener to invite clicks
 * and mute changes.
 */
package com.bratetix.commonapp.module.room.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.room.pk.MultiPkItem;
import com.bratetix.commonapp.pojo.room.pk.MultiPkMuteItem;
import com.bratetix.commonapp.pojo.room.pk.MultiPkValueItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.LogUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

public class MultiPkItemView extends ConstraintLayout {
    private TextView tvInvite;
    private ImageView ivAvatar;
    private TXCloudVideoView txCloudVideoView;
    private TextView tvGiftPoint;
    private TextView tvNameMute;
    private ImageView ivResult;
    private Listener listener;
    private MultiPkItem mData;
    private boolean isAnchor;//是房主
    /**
     * True after onPkEnd; onMultiInviteClick refuses with a toast while it is set.
     */
    private boolean isEnd;

    public MultiPkItemView(Context context) {
        super(context);
        init();
    }

    public MultiPkItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultiPkItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MultiPkItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_multi_pk_view, this, true);

        tvInvite = view.findViewById(R.id.tvInvite);
        ivAvatar = view.findViewById(R.id.ivAvatar);
        txCloudVideoView = view.findViewById(R.id.txCloudVideoView);
        tvGiftPoint = view.findViewById(R.id.tvGiftPoint);
        tvNameMute = view.findViewById(R.id.tvNameMute);
        ivResult = view.findViewById(R.id.ivResult);

        tvInvite.setOnClickListener(v -> {
            onMultiInviteClick();
        });
    }


    /**
     * A seat with an empty number counts as empty: it shows the invite button only when
     * data.isInitiator, and hides score and name with INVISIBLE so the tile keeps its size. A seat
     * whose number equals fromNumber hides avatar and video. For example, fromNumber "100" with a
     * data number of "100" leaves only score and name visible. A null fromNumber never matches.
     */
    private void checkData(String fromNumber, MultiPkItem data) {
        if (data == null) {
            return;
        }
        isEnd = false;
        boolean isEmpty = StringUtil.isEmptyOrNull(data.getNumber());
        boolean isFrom = fromNumber != null && fromNumber.equals(data.getNumber());
        tvInvite.setVisibility(isEmpty && data.isInitiator ? VISIBLE : INVISIBLE);
        ivAvatar.setVisibility((isEmpty || isFrom) ? GONE : VISIBLE);
        txCloudVideoView.setVisibility((isEmpty || isFrom) ? GONE : VISIBLE);
        tvGiftPoint.setVisibility(isEmpty ? INVISIBLE : VISIBLE);
        tvNameMute.setVisibility(isEmpty ? INVISIBLE : VISIBLE);
        tvGiftPoint.setText(data.getGiftPoint());
        if (!isEmpty) {
            needHideVideo(isFrom);
        }

    }

    public void setData(String fromNumber, MultiPkItem data, boolean isAnchor) {
        LogUtils.d("checkData: " + (data == null));
        this.isAnchor = isAnchor;
        mData = data;
        checkData(fromNumber, data);

        if (data != null) {
            ImageUtil.showUrl(getContext(), ivAvatar, data.avatar);
            tvNameMute.setText(data.nickname);
        }
    }

    /**
     * The first item whose roomnumber equals the seat's number wins, and items without a room
     * number are skipped. The score lives only in the label text, which getValue and onPkEnd later
     * parse.
     */
    public void onPkValueChange(ArrayList<MultiPkValueItem> valueList) {
        if (mData == null) {
            return;
        }
        for (MultiPkValueItem item : valueList) {
            if (item != null && !StringUtil.isEmptyOrNull(item.roomnumber)) {
                if (item.roomnumber.equals(mData.getNumber())) {
                    tvGiftPoint.setText(item.pkvalue);
                    break;
                }
            }
        }
    }

    /**
     * Matches like the score update. The label's selected state is the mute flag, and it is passed
     * with the seat's userid so the listener can act on that user. A null or empty list changes
     * nothing.
     */
    public void onPkMuteChange(ArrayList<MultiPkMuteItem> muteList) {
        if (mData == null) {
            return;
        }
        if (ListUtil.isEmptyOrNull(muteList)) {
            return;
        }
        for (MultiPkMuteItem item : muteList) {
            if (item != null && !StringUtil.isEmptyOrNull(item.roomnumber)) {
                if (item.roomnumber.equals(mData.getNumber())) {
                    tvNameMute.setSelected(item.isMute());
                    if (listener != null) {
                        listener.onMute(mData.userid, tvNameMute.isSelected());
                    }
                    break;
                }
            }
        }
    }

    /**
     * Clears the label's compound drawables and sets 6dp side padding.
     */
    public void needHideVideo(boolean isFrom) {
        if (isFrom) {
            tvNameMute.setCompoundDrawables(null, null, null, null);
            int p2 = DisplayUtil.dip2px(6, getContext());
            tvNameMute.setPadding(p2, 0, p2, 0);
        } else {
            tvNameMute.setCompoundDrawables(null, null, null, null);
            int p2 = DisplayUtil.dip2px(6, getContext());
            tvNameMute.setPadding(p2, 0, p2, 0);
        }
    }

    /**
     * A seat with no data or no number hides its badge. Otherwise, equal max and min means a draw
     * for this seat, a score equal to max a win, and any other score a loss. With max 30 and min
     * 10, a seat showing 30 gets the win image and one showing 10 the defeat image.
     */
    public void onPkEnd(long maxValue, long minValue) {
        isEnd = true;
        if (mData == null || StringUtil.isEmptyOrNull(mData.getNumber())) {
            ivResult.setVisibility(INVISIBLE);
            return;
        }
        long myValue = getValue();
        int imageId;
        if (maxValue == minValue) {
            imageId = R.drawable.nowin;
        } else if (maxValue == myValue) {
            imageId = R.drawable.vector;
        } else {
            imageId = R.drawable.defeat;
        }
        ivResult.setVisibility(VISIBLE);
        ivResult.setImageResource(imageId);
    }

    /**
     * Clears isEnd and the stored data as well as the visuals, so the getters return null
     * afterwards; resetStatus keeps both.
     */
    public void release() {
        isEnd = false;
        tvGiftPoint.setText("0");
        ivResult.setVisibility(INVISIBLE);
        tvNameMute.setSelected(false);
        mData = null;
    }

    public TXCloudVideoView getVideoView() {
        return txCloudVideoView;
    }

    /**
     * Prefers haoma when it is present and falls back to the item's number.
     */
    public String getNumber() {
        if (mData == null) {
            return null;
        }
        if (!StringUtil.isEmptyOrNull(mData.haoma)) {
            return mData.haoma;
        }
        return mData.getNumber();
    }

    public String getRoomNumber() {
        if (mData == null) {
            return null;
        }
        return mData.roomnumber;
    }

    public String getName() {
        if (mData == null) {
            return null;
        }
        return mData.nickname;
    }

    /**
     * Parses the label text. Empty text gives 0, and text that is not a plain long, such as "1.5",
     * also gives 0 instead of throwing.
     */
    public long getValue() {
        String pkvalue = tvGiftPoint.getText().toString();
        try {
            long pk = Long.valueOf(StringUtil.isEmptyOrNull(pkvalue) ? "0" : pkvalue);
            return pk;
        } catch (NumberFormatException e) {
        }
        return 0;
    }

    public String getValueStr() {
        return tvGiftPoint.getText().toString();
    }

    /**
     * Snapshot of this seat's current mute state with is_mute as "1" or "0"; null when no data is
     * set.
     */
    public MultiPkMuteItem getMuteItem() {
        if (mData == null) {
            return null;
        }
        MultiPkMuteItem item = new MultiPkMuteItem();
        item.roomnumber = mData.getNumber();
        item.is_mute = tvNameMute.isSelected() ? "1" : "0";
        return item;
    }

    public void resetMute(boolean isMute) {
        tvNameMute.setSelected(isMute);
    }

    public static class Listener {
        public void onInviteClick() {

        }

        public void onMute(String touserid, boolean needMute) {
        }
    }

    public void onMultiInviteClick() {
        if (isEnd) {
            ToastUtils.showShort("已经进入惩罚阶段，无法邀请");
            return;
        }
        if (listener != null) {
            listener.onInviteClick();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Resets badge, score and mute like release but keeps isEnd and the stored data.
     */
    public void resetStatus() {
        ivResult.setVisibility(INVISIBLE);
        tvGiftPoint.setText("0");
        tvNameMute.setSelected(false);
    }
}
