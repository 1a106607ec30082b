/*
 * Wraps layout_sp_attention: a card holding a horizontal LiveAdapter list, plus an empty-state
 * block with its own image. The view starts in the empty state. setFixHeight sizes the card, and
 * setData derives cell sizes from the card's width and switches between the list and the empty
 * block. The empty-state bitmap is taken from ResBitmapCache when the empty block is shown and
 * released when the list is shown.
 */
package com.bratetix.commonapp.module.attention.sp_live;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.util.ResBitmapCache;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class LiveUserView_A extends RelativeLayout {

    private CardView usersCV;
    /**
     * It shares mTags with this view. setData refills that list in place and then notifies the
     * adapter.
     */
    private LiveAdapter mAdapter;
    private ArrayList<LiveItem> mTags;
    private int itemW;
    private int itemH;
    private Activity mActivity;
    private int itemIconSize;

    private LinearLayout userEmptyLL;
    private ImageView iv_noattention;
    private MyRecyclerView rv_users;


    public LiveUserView_A(Context context) {
        super(context);
        init();
    }

    public LiveUserView_A(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveUserView_A(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public LiveUserView_A(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_sp_attention, this, true);
        usersCV = (CardView) v.findViewById(R.id.usersCV);

        userEmptyLL = (LinearLayout) v.findViewById(R.id.userEmptyLL);
        iv_noattention = (ImageView) v.findViewById(R.id.iv_noattention);

        rv_users = (MyRecyclerView) v.findViewById(R.id.rv_users);

        // The list and adapter exist before the first empty-state switch, and the view is never in
        // a list-visible state before data arrives.
        initList();
        showNoUser();
    }

    private void initList() {
        mTags = new ArrayList<>();
        rv_users.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new LiveAdapter(getContext(), mTags);
        rv_users.setAdapter(mAdapter);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setData(ArrayList<LiveItem> data) {
        if (ListUtil.isEmptyOrNull(data)) {
            showNoUser();
        } else {
            showHasUser();
            // This uses the card width, which setFixHeight has already reduced by both side
            // margins. With width 1080 and a 30 px margin, the card is 1020: itemW = 237,
            // itemIconSize = 177, itemH = 272.
            itemW = (int) (usersCV.getLayoutParams().width / 4.3F);
            itemIconSize = (int) (itemW * 0.75F);
            itemH = (int) (itemW * 1.15F);
            // Shows the whole layout in case the host had hidden it.
            setVisibility(VISIBLE);
            mAdapter.setSize(itemW, itemH, itemIconSize);
            // Like LiveUserView, this forwards the current activity only when non-empty data
            // arrives.
            mAdapter.setActivity(mActivity);
            mTags.clear();
            mTags.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 没有关注显示信息
     */
    private void showNoUser() {
        userEmptyLL.setVisibility(VISIBLE);// 关注为空
        iv_noattention.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.no_attention));//关注为空图片
        // INVISIBLE keeps the list's space in the layout while the empty block is shown.
        rv_users.setVisibility(INVISIBLE);
    }

    /**关注直播模块有值时候*/
    private void showHasUser() {
        userEmptyLL.setVisibility(INVISIBLE);
        // This pairs with the cache get in showNoUser, and the ImageView is then cleared of the
        // bitmap.
        ResBitmapCache.getInstance().release(R.drawable.no_attention);
        iv_noattention.setImageBitmap(null);
        rv_users.setVisibility(VISIBLE);
    }

    /**
     * Sizes the card from the given width, minus the side margins.
     *
     * @param width
     */
    public void setFixHeight(int width) {
        ViewGroup.LayoutParams params = usersCV.getLayoutParams();
        // The margin dimension is subtracted once for each side.
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.sp_attention_liveuser_leftright);
        params.width = width-dimensionPixelSize*2;
        // The height comes from the full width passed in, not the reduced card width. For example,
        // 1080 gives (int) 438.26 = 438.
        params.height = (int) (width * 0.4058F);
        usersCV.setLayoutParams(params);
    }
}
