/*
 * Full-screen page where the user buys a "ShouHu" package for a target user number taken from the
 * intent. After setup it asks UserHelper for the target's profile and KaiShouHuListHelper for the
 * purchasable list. Both answers come back as EventBus events on the main thread, through
 * onUserInfoResult and onVipList. The items fill a two-column grid in which exactly one item is
 * marked selected, and that selection drives the validity and price texts. The jianxi and tianshi
 * tabs swap the banner bitmap, intro text and list. kaitong buys the selected item with the guard
 * tag of the last tab shown.
 */
package com.bratetix.commonapp.module.shop.activity.shouhu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.module.shop.activity.shouhu.adapter.MultiShouHuAdapter;
import com.bratetix.commonapp.module.shop.activity.shouhu.adapter.ShouHuItemClick;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.shouhu.ShouHuItem;
import com.bratetix.commonapp.pojo.shouhu.ShouHuType;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.AutoMeasureGrideLayoutManager;
import lib.util.BitmapUtil;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KaiShouHuActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private TextView tv_user;
    private TextView tv_price;
    private TextView tv_tqmsg;
    private ImageView iv_arrow;
    private LinearLayout tqLL;


    private TextView tv_jianxi;
    private TextView tv_tianshi;
    private TextView tv_viptime;
    private LinearLayout viptimeLL;
    private TextView tv_kaitong;
    private ImageView iv_top;

    private User mUserInfo;
    private String mUserNumber;
    private String mRoomNumber;

    private UserHelper userHelper;
    private KaiShouHuListHelper vipListHelper;

    private ArrayList<ShouHuItem> mVips;

    /**
     * Pixel height of one grid row (55dp, converted in initVipList), used to size the list to its
     * row count when a tab is shown.
     */
    private int itemHight;


    private MultiShouHuAdapter multiVipAdapter;
    private MyRecyclerView rv_viplist;
    private ShouHuItemClick vipItemClick;

    private int normalColor;
    private int selectColor;
    /**
     * Starts true so the first changeTqMseeage call in onInitViews flips it to false and the intro
     * opens collapsed.
     */
    private boolean tqmsgExpand = true;
    private ShouHuType mJianXi;
    private ShouHuType mTianShi;
    private Bitmap huangseBMLogo;
    private Bitmap ziseBMLogo;
    /**
     * Tag sent with the purchase; only showJianXi and showTianShi assign it, so it is null until a
     * tab has been tapped.
     */
    private String guard;
    private static String JIANXI = "jianxi";
    private static String TIANSHI = "tianshi";

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kaishouhu_single);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so the subscriber is in place before any base-class
        // creation work runs; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mRoomNumber = intent.getStringExtra("ROOMNUMBER");
        mUserNumber = intent.getStringExtra("USERNUMBER");
        // With no explicit user number the room number becomes the target, so the page can be
        // opened with only ROOMNUMBER.
        if (StringUtil.isEmptyOrNull(mUserNumber)) {
            mUserNumber = mRoomNumber;
        }
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {


        // Without a target there is nothing to query, so the page closes before any listeners,
        // lists or requests are set up.
        if (StringUtil.isEmptyOrNull(mUserNumber)) {
            finish();
            return;
        }
        normalColor = getResources().getColor(R.color.shop_viptop_txt_no);
        selectColor = getResources().getColor(R.color.shop_viptop_txt_on);


        // Both queries answer asynchronously via the subscribers below; initVipList must run
        // before queryVipList because onVipList writes into mVips and the adapter it creates.
        queryUserInfo();
        initVipList();
        queryVipList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        iv_top = findViewById(R.id.iv_top);

        tv_tqmsg = findViewById(R.id.tv_tqmsg);
        iv_arrow = findViewById(R.id.iv_arrow);
        tqLL = findViewById(R.id.tqLL);


        tv_jianxi = findViewById(R.id.tv_jianxi);
        tv_tianshi = findViewById(R.id.tv_tianshi);


        tv_kaitong = findViewById(R.id.tv_kaitong);
        tv_price = findViewById(R.id.tv_price);

        viptimeLL = findViewById(R.id.viptimeLL);
        tv_viptime = findViewById(R.id.tv_viptime);

        rv_viplist = findViewById(R.id.rv_viplist);

        tv_user = findViewById(R.id.tv_user);

    }


    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        // findViewById returns null for an id missing from the layout; these guards keep listener
        // setup from throwing in that case.
        if (tv_kaitong != null) {
            tv_kaitong.setOnClickListener(this);
        }
        if (tv_jianxi != null) {
            tv_jianxi.setOnClickListener(this);
        }
        if (tv_tianshi != null) {
            tv_tianshi.setOnClickListener(this);
        }
        if (tqLL != null) {
            tqLL.setOnClickListener(this);
        }
        if (iv_arrow != null) {
            iv_arrow.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_arrow:
            case R.id.tqLL:
                changeTqMseeage();
                break;
            case R.id.tv_jianxi:
                showJianXi();
                break;
            case R.id.tv_tianshi:
                showTianShi();
                break;
            case R.id.tv_kaitong:
                kaitong();
                break;
        }
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        changeTqMseeage();
        DisplayMetrics dm = DisplayUtil.getDisplayMetrics(this);
        // The banner height is fixed at 34.6% of screen width, e.g. 1080 px wide gives (int)
        // 373.68 = 373 px.
        iv_top.getLayoutParams().height = (int) (dm.widthPixels * 0.346f);

    }


    @Override
    public void onResumed() {
        super.onResumed();
        UserHelper.starQuerySelf();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Recycle the lazily decoded tab banners and drop the references so they are not drawn
        // after recycling.
        if (huangseBMLogo != null) {
            if (!huangseBMLogo.isRecycled()) {
                huangseBMLogo.recycle();
            }
            huangseBMLogo = null;
        }
        if (ziseBMLogo != null) {
            if (!ziseBMLogo.isRecycled()) {
                ziseBMLogo.recycle();
            }
            ziseBMLogo = null;
        }
        super.onDestroy();
    }


    private void queryUserInfo() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        userHelper.queryOtherInfoWithNumber(mUserNumber);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoResult(OtherUserData event) {
        // Every OtherUserData on the bus reaches this subscriber; only the answer for this page's
        // target updates the header.
        if (mUserNumber.equals(event.usernumber)) {
            mUserInfo = event.user;
            showTargetUserInfo();
        }
    }

    private void showTargetUserInfo() {
        tv_user.setText(String.format(getResources().getString(R.string.Shop_shouhu_target_format), mUserInfo.nickname));
    }

    /**
     * Reveals the validity row, which stays hidden until an item is first selected.
     */
    private void chekVip(ShouHuItem mSelectItem) {
        viptimeLL.setVisibility(View.VISIBLE);
        tv_viptime.setText(String.format(getResources().getString(R.string.Shop_shouhu_time_format), mSelectItem.validity));
    }

    private void initVipList() {
        mVips = new ArrayList<>();
        multiVipAdapter = new MultiShouHuAdapter(this, mVips);
        multiVipAdapter.setItemClick(newItemClickListener());
        // Two columns per row; the row-height maths in the tab methods assumes this span of 2.
        rv_viplist.setLayoutManager(new AutoMeasureGrideLayoutManager(this, 2));
        rv_viplist.setAdapter(multiVipAdapter);
        itemHight = DisplayUtil.dip2px(55, this);

    }

    private void queryVipList() {
        if (vipListHelper == null) {
            vipListHelper = new KaiShouHuListHelper(getApplication());
        }
        vipListHelper.queryBuyList(mUserNumber);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipList(ShouHuBuyListData event) {
        // Both type groups are kept for tab switching, but the initial list follows a fixed
        // priority: tianshi, then jianxi, then the flat shouhus list. When tianshi is present with
        // empty data the list stays empty; jianxi is not tried.
        mVips.clear();
        mTianShi = event.tianshi;
        mJianXi = event.jianxi;
        if (event.tianshi != null) {
            if (!ListUtil.isEmptyOrNull(event.tianshi.data)) {
                mVips.addAll(event.tianshi.data);
            }
        } else if (event.jianxi != null) {
            if (!ListUtil.isEmptyOrNull(event.jianxi.data)) {
                mVips.addAll(event.jianxi.data);
            }
        } else {
            mVips.addAll(event.shouhus);
        }

        // select indexes into mVips, so it only runs when there is at least one item.
        if (!mVips.isEmpty()) {
            select(0);
        }
    }

    private void changeTqMseeage() {
        // Expanded shows up to 10 lines with the arrow at 0°, and collapsed shows 3 lines with the
        // arrow turned 180°.
        tqmsgExpand = !tqmsgExpand;
        if (tqmsgExpand) {
            iv_arrow.setRotation(0);
            tv_tqmsg.setMaxLines(10);
        } else {
            iv_arrow.setRotation(180);
            tv_tqmsg.setMaxLines(3);
        }
    }


    private void showJianXi() {
        // A tab with no type data or no items is ignored, leaving the current banner, list and
        // guard unchanged.
        if (mJianXi == null || ListUtil.isEmptyOrNull(mJianXi.data)) {
            return;
        }
        // Decoded once on first tap and reused on later taps; recycled in onDestroy.
        if (huangseBMLogo == null) {
            huangseBMLogo = BitmapUtil.resToBitmap(getResources(), R.drawable.kaishouhu_jianxi);
        }
        iv_top.setImageBitmap(huangseBMLogo);
        tv_jianxi.setTextColor(selectColor);
        tv_tianshi.setTextColor(normalColor);

        tv_tqmsg.setText(mJianXi.intr);
        mVips.clear();
        mVips.addAll(mJianXi.data);
        select(0);
        guard = JIANXI;
        // List height is rows × itemHight, with rows = ceil(size / 2); e.g. 5 items give ceil(2.5)
        // = 3 rows.
        rv_viplist.getLayoutParams().height = (int) (itemHight * Math.ceil(mVips.size() / 2f));
    }

    private void showTianShi() {
        if (mTianShi == null || ListUtil.isEmptyOrNull(mTianShi.data)) {
            return;
        }
        if (ziseBMLogo == null) {
            ziseBMLogo = BitmapUtil.resToBitmap(getResources(), R.drawable.kaishouhu_tianshi);
        }
        iv_top.setImageBitmap(ziseBMLogo);
        tv_jianxi.setTextColor(normalColor);
        tv_tianshi.setTextColor(selectColor);
        tv_tqmsg.setText(mTianShi.intr);
        mVips.clear();
        mVips.addAll(mTianShi.data);
        select(0);
        guard = TIANSHI;
        rv_viplist.getLayoutParams().height = (int) (itemHight * Math.ceil(mVips.size() / 2f));
    }

    private void select(int position) {
        // Clearing every flag before setting one keeps a single selected item, which is the one
        // kaitong looks up.
        for (ShouHuItem vipItem : mVips) {
            vipItem.selected = false;
        }
        mVips.get(position).selected = true;
        chekVip(mVips.get(position));
        multiVipAdapter.notifyDataSetChanged();
        // The price text is the item price followed directly by the cached balance_name.
        tv_price.setText(mVips.get(position).price + TxtCache.getCache(getApplication()).balance_name);
    }

    private void kaitong() {
        // Nothing is bought until items are listed and the target's profile has arrived, since the
        // request needs mUserInfo.id.
        if (ListUtil.isEmptyOrNull(mVips)) {
            return;
        }
        if (mUserInfo == null) {
            return;
        }
        ShouHuItem dataItem = null;
        // Takes the first item whose selected flag is set, which is the one select last marked.
        for (ShouHuItem vipItem : mVips) {
            if (vipItem.selected) {
                dataItem = vipItem;
                break;
            }
        }
        if (vipListHelper == null) {
            vipListHelper = new KaiShouHuListHelper(getApplication());
        }
        vipListHelper.buyShouHu(this, mUserInfo.id, dataItem.id, guard);
    }


    private ShouHuItemClick newItemClickListener() {
        // Created once and reused, so repeated calls hand the adapter the same listener.
        if (vipItemClick == null) {
            vipItemClick = new com.bratetix.commonapp.module.shop.activity.shouhu.adapter.ShouHuItemClick() {
                @Override
                public void onClick(int position) {
                    select(position);
                }
            };
        }
        return vipItemClick;
    }


}
