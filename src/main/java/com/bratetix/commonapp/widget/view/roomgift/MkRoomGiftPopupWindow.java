/*
 * Popup that lists on-mic users as gift recipients and lets the user pick several, with a footer
 * button that toggles all of them. Selection lives in each GiftReceUser.isSelected. Every change
 * ends in updatePeopleNum, which recounts, restyles the footer and reports to the listener. Users
 * and the single preselected user may be set before initView builds the adapter; they are cached
 * and replayed there.
 */
package com.bratetix.commonapp.widget.view.roomgift;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.BasePopupWindow;

import java.util.List;

import lib.util.DisplayUtil;

public class MkRoomGiftPopupWindow extends BasePopupWindow implements MkRoomGift {
    private List<GiftReceUser> mOnMicUsers;
    private OnlyUser mOnlySelectedUser;
    private MkRoomGiftNormalUserAdapter mRoomGiftNormalUserAdapter;
    /**
     * True when every row is selected; it decides whether the footer button selects all rows or
     * clears them.
     */
    private boolean mAllSelected = false;
    private MkOnUserPopupWindowListener mOnUserPopupWindowListener;

    private AppCompatButton mFooterButton;
    private View mFooterView;

    public MkRoomGiftPopupWindow(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.mk_popup_window_room_gift;
    }

    public void setListener(MkOnUserPopupWindowListener listener) {
        this.mOnUserPopupWindowListener = listener;
    }

    @Override
    protected void initView(View view) {
        RecyclerView rv = view.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRoomGiftNormalUserAdapter = new MkRoomGiftNormalUserAdapter();
        rv.setAdapter(mRoomGiftNormalUserAdapter);

        mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.mk_layout_room_gift_footer, null);
        mFooterButton = mFooterView.findViewById(R.id.btnConfirm);
        mFooterButton.setOnClickListener(view1 -> chooseAllUser());
        mRoomGiftNormalUserAdapter.setFooterView(mFooterView);

        // Users are replayed before the single user, so that user is matched against, or appended
        // to, the final list.
        if (mOnMicUsers != null) {
            updateUserAdapter();
        }

        if (mOnlySelectedUser != null) {
            setOnlySelectedUser(mOnlySelectedUser);
        }

        // A row click flips only that row's selection.
        mRoomGiftNormalUserAdapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> {
            GiftReceUser item = (GiftReceUser) baseQuickAdapter.getItem(i);
            item.isSelected = !item.isSelected;
            baseQuickAdapter.notifyItemChanged(i);
            updatePeopleNum();
        });

        // Fixed 174dp width; the height wraps the list.
        setWidth(DisplayUtil.dp2px(getContext(), 174));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setOnMicUsers(List<GiftReceUser> users) {
        this.mOnMicUsers = users;
        if (mRoomGiftNormalUserAdapter != null) {
            updateUserAdapter();
        }
    }

    @Override
    public void setOnlySelectedUser(OnlyUser OnlyUser) {
        mOnlySelectedUser = OnlyUser;
        if (mRoomGiftNormalUserAdapter != null) {
            List<GiftReceUser> items = mRoomGiftNormalUserAdapter.getData();
            int index = -1;
            for (int i = 0; i < items.size(); i++) {
                GiftReceUser item = items.get(i);
                item.isSelected = item.userid.equals(OnlyUser.userid);
                mRoomGiftNormalUserAdapter.notifyItemChanged(i);
                if (item.isSelected) {
                    index = i;
                }
            }
            if (index == -1) {
                GiftReceUser u = new GiftReceUser();
                u.isSelected = true;
                u.userid = OnlyUser.userid;
                u.nickname = OnlyUser.nickname;
                u.update_avatar_time = OnlyUser.update_avatar_time;
                u.role = "";
                mRoomGiftNormalUserAdapter.getData().add(u);
                mRoomGiftNormalUserAdapter.notifyItemInserted(mRoomGiftNormalUserAdapter.getData().size() - 1);
            }
            updatePeopleNum();
        }
    }

    @Override
    public void unselectUser(boolean allIsTure) {
        List<GiftReceUser> items = mRoomGiftNormalUserAdapter.getData();
        for (int i = 0; i < items.size(); i++) {
            GiftReceUser item = items.get(i);
            if (allIsTure) {
                item.isSelected = false;
            } else {
                if (item.role.isEmpty()) {
                    item.isSelected = false;
                }
            }
            mRoomGiftNormalUserAdapter.notifyItemChanged(i);
            mFooterButton.setBackgroundResource(R.drawable.mk_default_button_cancel);
            mFooterButton.setTextColor(Color.parseColor("#FC59AE"));
        }
        updatePeopleNum();
    }

    @Override
    public void removeOnlyUser() {
        if (mOnlySelectedUser != null) {
            List<GiftReceUser> items = mRoomGiftNormalUserAdapter.getData();
            for (int i = 0; i < items.size(); i++) {
                GiftReceUser item = items.get(i);
                if (item.userid.equals(mOnlySelectedUser.userid)) {
                    items.remove(item);
                }
            }
            mRoomGiftNormalUserAdapter.notifyDataSetChanged();
            mOnlySelectedUser = null;
            updatePeopleNum();
        }
    }

    /**
     * Flips between all and none: with 2 of 3 selected, mAllSelected is false, so all three become
     * selected, and pressing again clears all.
     */
    private void chooseAllUser() {
        List<GiftReceUser> items = mRoomGiftNormalUserAdapter.getData();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).isSelected = !mAllSelected;
            mRoomGiftNormalUserAdapter.notifyItemChanged(i);
        }
        updatePeopleNum();
    }

    private void updateUserAdapter() {
        mRoomGiftNormalUserAdapter.setNewInstance(this.mOnMicUsers);
    }

    private void updatePeopleNum() {
        List<GiftReceUser> items = mRoomGiftNormalUserAdapter.getData();
        int selectedCount = 0;
        for (GiftReceUser item : items) {
            if (item.isSelected) {
                selectedCount++;
            }
        }
        // An empty list counts as all selected, since 0 equals 0.
        mAllSelected = selectedCount == items.size();
        mFooterButton.setBackgroundResource(mAllSelected ? R.drawable.mk_default_button_confirm : R.drawable.mk_default_button_cancel);
        mFooterButton.setTextColor(mAllSelected ? ContextCompat.getColor(getContext(), android.R.color.white) : Color.parseColor("#FC59AE"));

        if (mOnUserPopupWindowListener != null) {
            // The listener gets the whole row list, selected or not, along with the count.
            mOnUserPopupWindowListener.onSelected(items, selectedCount);
        }
    }

    /**
     * 实际高度
     */
    public int getRealHeight() {
        // Sums a 16dp margin, 40dp per user in mOnMicUsers and the footer at no less than 30dp,
        // since its measured height is 0 before layout; e.g. 3 users with a 30dp footer give 16 +
        // 120 + 30 = 166dp. Rows appended by setOnlySelectedUser are not counted.
        int margin = DisplayUtil.dp2px(getContext(), 16);
        int itemTotalHeight = (mOnMicUsers == null ? 0 : mOnMicUsers.size()) * DisplayUtil.dp2px(getContext(), 40);
        int footerHeight = Math.max(mFooterView.getMeasuredHeight(), DisplayUtil.dp2px(getContext(), 30));
        return margin + itemTotalHeight + footerHeight;
    }

    public interface MkOnUserPopupWindowListener {
        void onSelected(List<GiftReceUser> selectedUsers, int selectedCount);
    }
}
