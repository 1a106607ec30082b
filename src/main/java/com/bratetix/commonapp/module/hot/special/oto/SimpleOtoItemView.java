/*
 * Renders one live item as a card with the anchor's cover, name, cover icons, status, gender and
 * age, and fan count, or a waiting placeholder when no item is bound. The bound item is kept so a
 * tap can open the routed user-info activity with the anchor's id and price. setActivity must come
 * before setRecData and before any tap, since the placeholder bitmap cache, the image loader and
 * the router all use the stored activity.
 */
package com.bratetix.commonapp.module.hot.special.oto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.ResBitmapCache;
import com.bratetix.commonapp.widget.view.live.CoverIconsView;
import com.bratetix.commonapp.widget.view.live.StatusView;
import com.bratetix.commonapp.widget.view.user.GenderAgeView;

import lib.shapeview.xfer.XfermodeImageView;
import lib.util.StringUtil;

public class SimpleOtoItemView extends RelativeLayout implements View.OnClickListener {

    private TextView tv_name;
    private XfermodeImageView iv_cover;
    private CoverIconsView coverIconsView;
    private StatusView statusView;
    private LiveItem mData;
    private Activity mActivity;
    private GenderAgeView genderAgeView;
    private TextView tv_fannum;

    public SimpleOtoItemView(Context context) {
        super(context);
        init();
    }

    public SimpleOtoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleOtoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SimpleOtoItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Attached directly to this view, so the returned v is this view and the lookups search
        // the inflated children.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_simple_1v1, this, true);
        tv_name = v.findViewById(R.id.tv_name);
        iv_cover = v.findViewById(R.id.iv_cover);
        coverIconsView = v.findViewById(R.id.coverIconsView);
        statusView = v.findViewById(R.id.statusView);
        genderAgeView = v.findViewById(R.id.genderAgeView);
        tv_fannum = v.findViewById(R.id.tv_fannum);

        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Empty slots, which are bound with null, ignore taps.
        if (mData == null) {
            return;
        }

        Intent intent = new Intent();
        // The anchor's id and one-to-one price travel as the USERID and PRICE extras of the intent
        // handed to the router's activity starter.
        intent.putExtra("USERID", mData.anchor.id);
        intent.putExtra("PRICE", mData.anchor.onetoone_money);
        RouterManager.getActivityRouter("OTOUSERINFOACTIVITY").startActivity(mActivity, intent);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setRecData(LiveItem data) {
        this.mData = data;
        // Gender, age and fan count are hidden for an empty slot and shown again when an item
        // is bound.
        if (data == null) {
            if (iv_cover != null) {
                // The placeholder comes from a bitmap cache keyed by drawable id and built on the
                // activity's application, so mActivity must already be set.
                iv_cover.setImageBitmap(ResBitmapCache.getInstance(mActivity.getApplication()).get(R.drawable.hot_rec_wait));
                iv_cover.setVisibility(VISIBLE);
            }
            if (tv_name != null) {
                tv_name.setVisibility(INVISIBLE);
            }

            // Unlike the other children, coverIconsView is used without a null check in both
            // branches, so the layout must contain it.
            coverIconsView.setVisibility(INVISIBLE);

            if (statusView != null) {
                statusView.setVisibility(INVISIBLE);
            }
            if (genderAgeView != null) {
                genderAgeView.setVisibility(INVISIBLE);
            }
            if (tv_fannum != null) {
                tv_fannum.setVisibility(INVISIBLE);
            }
        } else {
            if (iv_cover != null) {
                ImageUtil.showUrl(mActivity, iv_cover, NetConfig.getImageUrl(data.anchor.live_banner));
                iv_cover.setVisibility(VISIBLE);
            }
            // getWidth() is this view's laid-out width, which is 0 if the view has not been
            // measured and laid out yet; the four icon images are passed in order.
            coverIconsView.setImages(getWidth(), data.img1, data.img2, data.img3, data.img4);
            if (tv_name != null) {
                tv_name.setText(data.anchor.nickname);
                tv_name.setVisibility(View.VISIBLE);
            }

            coverIconsView.setVisibility(View.VISIBLE);

            if (statusView != null) {
                statusView.setData(data);
            }

            if (genderAgeView != null) {
                genderAgeView.setGender(data.anchor.gender);
                genderAgeView.setAge(data.anchor.age);
                genderAgeView.setVisibility(View.VISIBLE);
            }

            if (tv_fannum != null) {
                tv_fannum.setVisibility(View.VISIBLE);
                // An empty or missing fan count is displayed as 0 rather than as an empty label.
                if (StringUtil.isEmptyOrNull(data.anchor.fans_num)) {
                    tv_fannum.setText("0");
                } else {
                    tv_fannum.setText(data.anchor.fans_num);
                }
            }

        }
    }

}
