/*
 * Shows the VIP purchase screen in one of two layouts and starts a purchase for the selected VIP
 * entry. The layout is chosen by the vip mode read from the root layout's attributes. onFindView
 * reads that mode and finds only that layout's views, initVipList builds adapters for them, and
 * queryVipList asks VipListHelper for data, which onVipList receives as a VipListData event. In
 * mode 0 the data is split into three type tabs whose lists are swapped into mVips; in mode 1 the
 * VIP list and pay channels are shown together with the first of each preselected. Item clicks go
 * through select and selectPayType, and kaitong reads the resulting selection and pay type to pick
 * a payment route.
 */
package com.bratetix.commonapp.module.shop.fragment.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.shop.fragment.vip.adapter.MultiVipAdapter;
import com.bratetix.commonapp.module.shop.fragment.vip.adapter.PayTypeItemClick;
import com.bratetix.commonapp.module.shop.fragment.vip.adapter.PaytypeAdapter;
import com.bratetix.commonapp.module.shop.fragment.vip.adapter.SingleVipAdapter;
import com.bratetix.commonapp.module.shop.fragment.vip.adapter.VipItemClick;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.shop.PayChannel;
import com.bratetix.commonapp.pojo.shop.vip.Vip;
import com.bratetix.commonapp.pojo.shop.vip.VipType;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.PayUtil;
import com.bratetix.commonapp.widget.activity.pay.VipPayInfo;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;
import com.bratetix.commonbase.adapter.base.BaseBannerAdapter;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import lib.recyclerview.AutoMeasureGrideLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.BitmapUtil;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;
import lib.viewpager.banner.ConvenientBanner;
import lib.viewpager.banner.adapter.ViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View fields stay null when the current mode's layout does not find them, so code shared by both
 * modes either checks for null or branches on mMode first.
 */
public class VipFragment extends BaseFragment {
    /**
     * Layout mode: 0 for the tabbed layout, 1 for the banner and pay-channel layout; stays 0 when
     * no parentCL is found.
     */
    private int mMode=0;

    private TextView tv_kaitong;

    private AttrConstraintLayout parentCL;
    private LinearLayout ll_parent;
    /**
     * Type ids that onVipList matches against VipType.id and Vip.typeid; in mode 0 entries with
     * any other id are not shown.
     */
    private static String HUANGSE = "1";
    private static String ZISE = "2";
    private static String HEISE = "3";
    /**
     * Backing list for the VIP adapters; it is cleared and refilled in place rather than replaced,
     * because the adapters were constructed with this same list object.
     */
    private ArrayList<Vip> mVips;
    private ImageView iv_top;
    private TextView tv_tqmsg;
    private ImageView iv_arrow;
    private MyRecyclerView rv_viplist;
    private LinearLayout tqLL;
    private TextView tv_huangse;
    private TextView tv_zise;
    private TextView tv_heise;
    private TextView tv_price;
    private TextView tv_viptime;
    private LinearLayout viptimeLL;
    private Bitmap huangseBMLogo;
    private Bitmap ziseBMLogo;
    private Bitmap heiseBMLogo;
    /**
     * Tab text colors, loaded only in mode 0 by afterOnCreate.
     */
    private int normalColor;
    private int selectColor;
    /**
     * Pixel height of one grid row in mode 0 (55 dp), used to size rv_viplist to its row count.
     */
    private int itemHight;
    /**
     * Set only by the padding constructor; onInitViews then applies paddingTop as the top padding
     * of ll_parent.
     */
    private boolean needPading = false;
    private int paddingTop;
    private MyRecyclerView rv_paytype;
    private MultiVipAdapter multiVipAdapter;
    private SingleVipAdapter singleVipAdapter;
    /**
     * Channels shown by paytypeAdapter in mode 1; it stays empty in mode 0, so refreshPayChannels
     * returns early there.
     */
    private ArrayList<PayChannel> mPayChannels;
    private PaytypeAdapter paytypeAdapter;
    private ConvenientBanner cb_tqs;
    private TextView tv_pay_price;

    public VipFragment() {
    }

    /**
     * Builds the fragment with an extra top padding, in pixels, for the mode 0 root layout.
     */
    public VipFragment(int paddingTop) {
        needPading = true;
        this.paddingTop = paddingTop;
    }


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_viplist_multi);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate, so the onVipList and onNotifyUserInfo
        // subscriptions are active before the base class runs its own creation steps.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Depends on mMode having been read in onFindView; only the mode 0 tabs use these colors.
        if (mMode == 0) {
            normalColor = getResources().getColor(R.color.shop_viptop_txt_no);
            selectColor = getResources().getColor(R.color.shop_viptop_txt_on);
        }
        initVipList();
        queryVipList();
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        // The root layout's attributes decide the mode, and the mode decides which view ids are
        // looked up next.
        parentCL = (AttrConstraintLayout) findViewById(R.id.parentCL);
        if (parentCL != null) {
            mMode = parentCL.getAttrs().getVipMode();
        }
        if (mMode == 0) {
            ll_parent = (LinearLayout) findViewById(R.id.ll_parent);
            iv_top = (ImageView) findViewById(R.id.iv_top);
            tv_tqmsg = (TextView) findViewById(R.id.tv_tqmsg);
            iv_arrow = (ImageView) findViewById(R.id.iv_arrow);
            tqLL = (LinearLayout) findViewById(R.id.tqLL);
            tv_huangse = (TextView) findViewById(R.id.tv_huangse);
            tv_zise = (TextView) findViewById(R.id.tv_zise);
            tv_heise = (TextView) findViewById(R.id.tv_heise);
            tv_kaitong = (TextView) findViewById(R.id.tv_kaitong);
            tv_price = (TextView) findViewById(R.id.tv_price);
            viptimeLL = (LinearLayout) findViewById(R.id.viptimeLL);
            tv_viptime = (TextView) findViewById(R.id.tv_viptime);
            rv_viplist = (MyRecyclerView) findViewById(R.id.rv_viplist);
        } else if (mMode == 1) {
            cb_tqs = (ConvenientBanner) findViewById(R.id.cb_tqs);
            rv_viplist = (MyRecyclerView)findViewById( R.id.rv_viplist);
            tv_pay_price = (TextView)findViewById(R.id.tv_pay_price);
            rv_paytype = (MyRecyclerView) findViewById(R.id.rv_paytype);
            tv_kaitong = (TextView)findViewById( R.id.tv_kaitong);
        }
    }


    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // Except for tv_kaitong, each of these views exists in only one mode's layout, so
        // listeners are attached only to views that were found.
        if (tv_kaitong != null) {
            tv_kaitong.setOnClickListener(this);
        }
        if (tv_huangse != null) {
            tv_huangse.setOnClickListener(this);
        }
        if (tv_zise != null) {
            tv_zise.setOnClickListener(this);
        }
        if (tv_heise != null) {
            tv_heise.setOnClickListener(this);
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
        // tqLL and iv_arrow share one action, so tapping either the text block or the arrow
        // toggles the text length.
        switch (v.getId()) {
            case R.id.tv_huangse:
                showHuangSe();
                break;
            case R.id.tv_zise:
                showZiSe();
                break;
            case R.id.tv_heise:
                showHeiSe();
                break;
            case R.id.tv_kaitong:
                kaitong();
                break;
            case R.id.tqLL:
            case R.id.iv_arrow:
                changeTqMseeage();
                break;
        }
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Padding is applied only when the padding constructor was used and the mode 0 root layout
        // was found.
        if (needPading) {
            if (ll_parent != null) {
                ll_parent.setPadding(0, paddingTop, 0, 0);
            }
        }
        if (iv_top != null) {
            // Keeps the top image at a fixed ratio to the screen width; a 1080 px wide screen
            // gives a height of (int)(1080 / 2.62) = 412 px.
            iv_top.getLayoutParams().height = (int) (DisplayUtil.getDisplayMetrics(getActivity()).widthPixels / 2.62f);
        }

    }

    @Override
    public void onResumed() {
        super.onResumed();
        // Requests a fresh self-user query on every resume; onNotifyUserInfo separately handles
        // NotifyUserData events to update the remaining VIP days.
        UserHelper.starQuerySelf();
    }

    @Override
    public void onDestroy() {
        // Unregistering first means no later event reaches this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
        // Each tab bitmap is decoded only when its tab is first shown, so any of them may still be
        // null here; each recycled bitmap is set to null so a repeated call skips it.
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
        if (heiseBMLogo != null) {
            if (!heiseBMLogo.isRecycled()) {
                heiseBMLogo.recycle();
            }
            heiseBMLogo = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyUserInfo(NotifyUserData data) {
        chekVip(data.userCache);
    }

    /**
     * Returns at once in mode 1, where the days views are not found.
     */
    private void chekVip(UserCache selfinfo) {
        if (viptimeLL == null || tv_viptime == null) {
            return;
        }
        // A time of zero or less counts as having no VIP, and a time already in the past also
        // hides the row.
        long vipTime = selfinfo.getVipTimeUtilMS();
        if (vipTime > 0) {
            long cha = vipTime - DateUtil.getCurrentMS();
            if (cha > 0) {
                viptimeLL.setVisibility(View.VISIBLE);
                // Whole days left, rounded down by integer division: 129,600,000 ms (1.5 days)
                // shows "1", and anything under one day shows "0".
                int day = (int) (cha / (24 * 3600 * 1000));
                tv_viptime.setText(String.valueOf(day));
            } else {
                viptimeLL.setVisibility(View.GONE);
            }
        } else {
            viptimeLL.setVisibility(View.GONE);
        }

    }

    private void initVipList() {
        // Both lists are created in every mode, so onVipList and the adapters never see a null
        // list.
        mVips = new ArrayList<>();
        mPayChannels=new ArrayList<>();
        // Mode 0 uses a two-column grid; singleVipAdapter is built with the same list and listener
        // but is not attached here.
        if (mMode == 0) {
            multiVipAdapter = new MultiVipAdapter(getActivity(), mVips);
            multiVipAdapter.setItemClick(newItemClickListener());
            singleVipAdapter = new SingleVipAdapter(getActivity(), mVips);
            singleVipAdapter.setItemClick(newItemClickListener());
            rv_viplist.setLayoutManager(new AutoMeasureGrideLayoutManager(getActivity(), 2));
            rv_viplist.setAdapter(multiVipAdapter);
            // 55 dp converted to this device's pixels, used as the height of one grid row.
            itemHight = DisplayUtil.dip2px(55, getContext());
        }else if(mMode==1){
            multiVipAdapter = new MultiVipAdapter(getActivity(), mVips);
            multiVipAdapter.setItemClick(newItemClickListener());
            // Mode 1 lays the VIPs out in one horizontal row, so it needs no row-height sizing.
            rv_viplist.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rv_viplist.setAdapter(multiVipAdapter);
            if(rv_paytype!=null) {
                paytypeAdapter=new PaytypeAdapter(getActivity(),mPayChannels);
                paytypeAdapter.setItemClick(newPayTypeClickListener());
                rv_paytype.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                rv_paytype.setAdapter(paytypeAdapter);
            }
            if (cb_tqs != null) {
                // The three strings only set the page count; PanShiTQAdapter binds each page by
                // its position, not by the string value.
                ArrayList<String> tqDatas = new ArrayList<>();
                tqDatas.add("1");
                tqDatas.add("2");
                tqDatas.add("3");
                PanShiTQAdapter adapter = new PanShiTQAdapter(getContext(), tqDatas);
                cb_tqs.setAdapter(adapter);
                cb_tqs.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.TOP, ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                cb_tqs.setPageIndicatorVisible(true);
                // Gives the indicator one dot per page, using the two drawables for the unselected
                // and the selected dot.
                cb_tqs.setPageIndicator(new int[]{R.drawable.shape_vip_tq_indic_no, R.drawable.shape_vip_tq_indic_on}, tqDatas.size());
                cb_tqs.setPageIndicatorMargin(0);
            }
        }
    }

    private void queryVipList() {
        // The helper is created on the first query and reused for later ones.
        if (vipListHelper == null) {
            vipListHelper = new VipListHelper(getActivity().getApplication());
        }
        vipListHelper.queryVipList();
    }

    /**
     * In mode 0, types and vips are grouped by the ids "1", "2" and "3", and any other id is
     * dropped. All three ids must be present in data.viptypes, because the assignments below
     * dereference each type. A type with no vips shows an empty list with nothing selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipList(VipListData data) {
        if(mMode==0) {
            ArrayList<Vip> huangse = new ArrayList<>();
            ArrayList<Vip> zise = new ArrayList<>();
            ArrayList<Vip> heise = new ArrayList<>();
            // If the same id appears more than once, the last matching type replaces the earlier
            // ones.
            for (VipType type : data.viptypes) {
                if (type.id.equals(HUANGSE)) {
                    mHuangS = type;
                } else if (type.id.equals(ZISE)) {
                    mZiS = type;
                } else if (type.id.equals(HEISE)) {
                    mHeiS = type;
                }
            }
            for (Vip v : data.vips) {
                if (v.typeid.equals(HUANGSE)) {
                    huangse.add(v);
                } else if (v.typeid.equals(ZISE)) {
                    zise.add(v);
                } else if (v.typeid.equals(HEISE)) {
                    heise.add(v);
                }
            }
            // Replaces the lists on the VipType objects from this event, so later tab clicks show
            // these groupings.
            mHuangS.data = huangse;
            mZiS.data = zise;
            mHeiS.data = heise;
            // Each list load lands on the first tab.
            showHuangSe();
        }else if(mMode==1){
            // Stored only in mode 1; its being non-null is what makes kaitong take the pay-type
            // route instead of the buy-VIP screen.
            vipListData=data;
            mVips.clear();
            if(!ListUtil.isEmptyOrNull(data.vips)){
                mVips.addAll(data.vips);
                // The list has just been refilled from the event, so the first entry becomes the
                // default selection and its price is shown.
                mVips.get(0).selected=true;
                refreshPayPriceTxt(mVips.get(0).price);
            }
            multiVipAdapter.notifyDataSetChanged();
            mPayChannels.clear();
            if(!ListUtil.isEmptyOrNull(data.channel)){
                mPayChannels.addAll(data.channel);
                mPayChannels.get(0).selected=true;
                // The first channel becomes the default pay type; with no channels mPayType is
                // empty and kaitong opens the pay-choose screen instead.
                mPayType=mPayChannels.get(0).paytype;
            }else{
                mPayType="";
            }
            // When a VIP exists, refreshPayChannels copies its price onto the channels and
            // notifies paytypeAdapter; otherwise the adapter is notified directly.
            if(!ListUtil.isEmptyOrNull(mVips)) {
                refreshPayChannels(mVips.get(0).price);
            }else{
                paytypeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Starts true, so the first toggle collapses the text to three lines.
     */
    private boolean tqmsgExpand = true;
    private VipType mHuangS;
    private VipType mZiS;
    private VipType mHeiS;
    private VipListHelper vipListHelper;
    private VipListData vipListData;//普通模式不需要此值
    private String mPayType;//支付方式

    private void changeTqMseeage() {
        // Expanded allows up to 10 lines with the arrow at 0 degrees; collapsed allows 3 with the
        // arrow turned 180 degrees.
        tqmsgExpand = !tqmsgExpand;
        if (tqmsgExpand) {
            iv_arrow.setRotation(0);
            tv_tqmsg.setMaxLines(10);
        } else {
            iv_arrow.setRotation(180);
            tv_tqmsg.setMaxLines(3);
        }
    }

    /**
     * The banner bitmap is decoded on first use and kept until onDestroy recycles it. Switching
     * tabs rebuilds mVips from the type's list and selects the first entry, if there is one.
     */
    private void showHuangSe() {
        if (huangseBMLogo == null) {
            huangseBMLogo = BitmapUtil.resToBitmap(this.getResources(), R.drawable.vipshow1);
        }
        iv_top.setImageBitmap(huangseBMLogo);
        tv_huangse.setTextColor(selectColor);
        tv_zise.setTextColor(normalColor);
        tv_heise.setTextColor(normalColor);
        tv_tqmsg.setText(mHuangS.intr);

        mVips.clear();
        mVips.addAll(mHuangS.data);
        if (mVips.isEmpty()) {
            tv_price.setText("");
            multiVipAdapter.notifyDataSetChanged();
        } else {
            select(0);
        }

        ViewGroup.LayoutParams layoutParams = rv_viplist.getLayoutParams();
        float size = (float) mVips.size();
        // Sizes the grid to hold every row: 5 entries give ceil(5 / 2) = 3 rows, so the height is
        // 3 * itemHight, and an empty list gives a height of 0.
        int rowcount = (int) Math.ceil(size / 2);
        layoutParams.height = itemHight * rowcount;
    }

    /**
     * Same steps as showHuangSe for the type matched by ZISE, using the vipshow2 drawable and
     * highlighting tv_zise.
     */
    private void showZiSe() {
        if (ziseBMLogo == null) {
            ziseBMLogo = BitmapUtil.resToBitmap(this.getResources(), R.drawable.vipshow2);
        }
        iv_top.setImageBitmap(ziseBMLogo);
        tv_huangse.setTextColor(normalColor);
        tv_zise.setTextColor(selectColor);
        tv_heise.setTextColor(normalColor);

        tv_tqmsg.setText(mZiS.intr);
        mVips.clear();
        mVips.addAll(mZiS.data);
        if (mVips.isEmpty()) {
            tv_price.setText("");
            multiVipAdapter.notifyDataSetChanged();
        } else {
            select(0);
        }

        ViewGroup.LayoutParams layoutParams = rv_viplist.getLayoutParams();
        float size = (float) mVips.size();
        int rowcount = (int) Math.ceil(size / 2);
        layoutParams.height = itemHight * rowcount;
    }

    /**
     * Same steps as showHuangSe for the type matched by HEISE, using the vipshow3 drawable and
     * highlighting tv_heise.
     */
    private void showHeiSe() {
        if (heiseBMLogo == null) {
            heiseBMLogo = BitmapUtil.resToBitmap(this.getResources(), R.drawable.vipshow3);
        }
        iv_top.setImageBitmap(heiseBMLogo);
        tv_huangse.setTextColor(normalColor);
        tv_zise.setTextColor(normalColor);
        tv_heise.setTextColor(selectColor);

        tv_tqmsg.setText(mHeiS.intr);
        mVips.clear();
        mVips.addAll(mHeiS.data);
        if (mVips.isEmpty()) {
            tv_price.setText("");
            multiVipAdapter.notifyDataSetChanged();
        } else {
            select(0);
        }

        ViewGroup.LayoutParams layoutParams = rv_viplist.getLayoutParams();
        float size = (float) mVips.size();
        int rowcount = (int) Math.ceil(size / 2);
        layoutParams.height = itemHight * rowcount;
    }

    /**
     * Single selection: clears every flag, then marks the entry at index, which must be within
     * mVips; the price label and the channel balances then follow the new price.
     */
    private void select(int index) {
        for (Vip vip : mVips) {
            vip.selected = false;
        }
        mVips.get(index).selected = true;
        // Only mode 1 finds tv_pay_price and fills mPayChannels, so in mode 0 both of these calls
        // change nothing.
        refreshPayPriceTxt(mVips.get(index).price);
        refreshPayChannels(mVips.get(index).price);
        if (mMode == 0) {
            multiVipAdapter.notifyDataSetChanged();
            // In mode 0 the price is shown followed by the balance_name text from TxtCache.
            tv_price.setText(mVips.get(index).price + TxtCache.getCache(getActivity().getApplication()).balance_name);
        }else if(mMode==1){
            multiVipAdapter.notifyDataSetChanged();
        }
    }
    private void refreshPayPriceTxt(String payPrice){
        if(tv_pay_price!=null){
            // Fills the pay_type_price format string with the price and makes the label visible.
            tv_pay_price.setText(String.format(getResources().getString(R.string.pay_type_price),payPrice));
            tv_pay_price.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Copies the selected VIP's price into every channel's balance field, then redraws the channel
     * list.
     */
    private void refreshPayChannels(String payPrice){//同一个价格
        if(ListUtil.isEmptyOrNull(mPayChannels)){
            return;
        }
        Iterator<PayChannel> it=mPayChannels.iterator();
        while(it.hasNext()){
            PayChannel channel=it.next();
            channel.balance=payPrice;
        }
        paytypeAdapter.notifyDataSetChanged();
    }
    /**
     * Single selection of a pay channel; its paytype is kept in mPayType for kaitong to use.
     */
    private void selectPayType(int index){
        for (PayChannel channel : mPayChannels) {
            channel.selected = false;
        }
        mPayChannels.get(index).selected = true;
        mPayType=mPayChannels.get(index).paytype;
        paytypeAdapter.notifyDataSetChanged();
    }


    /**
     * Buys the first VIP flagged as selected; with no selection the tap does nothing.
     */
    private void kaitong() {
        Vip buyVip = null;
        for (Vip vip : mVips) {
            if (vip.selected) {
                buyVip = vip;
                break;
            }
        }
        if (buyVip != null) {
            // vipListData is set only in mode 1, so mode 0 always opens the "BUYVIPACTIVITY" route
            // and passes the Vip itself.
            if (vipListData != null) {
                // With no pay type chosen, the pay-choose route gets a VipPayInfo built from the
                // list data's two Android type values and the VIP's id and price, plus a PAYTYPE
                // extra of 8.
                if (StringUtil.isEmptyOrNull(mPayType)) {
                    Intent intent = new Intent();
                    intent.putExtra("PAYTYPE", 8);
                    VipPayInfo info = new VipPayInfo();
                    info.alipaytype = vipListData.androidalitype;
                    info.wxpaytype = vipListData.androidwxtype;
                    info.paytype = buyVip.id;
                    info.price = buyVip.price;
                    intent.putExtra("VIPPAYINFO", info);
                    RouterManager.getActivityRouter("PAYCHOOSEACTIVITY").startActivity(getActivity(), intent);
                } else {
                    // With a pay type chosen, pays at once, passing the VIP id, the channel's pay
                    // type and the price.
                    h5Pay(buyVip.id, mPayType, buyVip.price);
                }
            } else {
                Intent intent = new Intent();
                intent.putExtra("VIP", buyVip);
                RouterManager.getActivityRouter("BUYVIPACTIVITY").startActivity(getActivity(), intent);
            }
        }
    }

    /**
     * The first argument is sent as the "paytype" request parameter (kaitong passes the VIP id),
     * while the second argument and the amount go to PayUtil.h5Pay directly.
     */
    private void h5Pay(String paytype, String paytype1, String payRMB) {
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("paytype", paytype);
        PayUtil.h5Pay(getActivity(), params, paytype1, payRMB);
    }

    private VipItemClick vipItemClick;

    /**
     * Creates the listener on the first call and returns the same instance afterwards, so both
     * mode 0 adapters share it; a click selects that position in mVips.
     */
    private VipItemClick newItemClickListener() {
        if (vipItemClick == null) {
            vipItemClick = new VipItemClick() {
                @Override
                public void onClick(int position) {
                    select(position);
                }
            };
        }
        return vipItemClick;
    }
    private PayTypeItemClick payTypeItemClick;
    /**
     * Same single shared instance for pay channel clicks, which call selectPayType.
     */
    private PayTypeItemClick newPayTypeClickListener() {
        if (payTypeItemClick == null) {
            payTypeItemClick = new PayTypeItemClick() {
                @Override
                public void onClick(int position) {
                    selectPayType(position);
                }
            };
        }
        return payTypeItemClick;
    }
    /**
     * Holds the image and text views of one banner page inflated from item_vip_tq_pager.
     */
    private class PanShiTQHolder extends ViewHolder {
        public ImageView iv_pic;
        public TextView tv_txt;

        public PanShiTQHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_txt = itemView.findViewById(R.id.tv_txt);
        }
    }

    /**
     * Banner adapter for the three fixed pages set up in initVipList.
     */
    private class PanShiTQAdapter extends BaseBannerAdapter<PanShiTQHolder, String> {

        public PanShiTQAdapter(Context context, ArrayList<String> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_vip_tq_pager, parent, false);
        }

        @Override
        public PanShiTQHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new PanShiTQHolder(itemView);
        }

        @Override
        public void onBindViewHolder(PanShiTQHolder holder, int position) {
            // Each of positions 0 to 2 has its own fixed image and string resource; any other
            // position is left as inflated.
            if (position == 0) {
                ImageUtil.showRes(getContext(), holder.iv_pic, R.drawable.tq_img_1);
                holder.tv_txt.setText(getResources().getString(R.string.charge_vip_tq_1));
            } else if (position == 1) {
                ImageUtil.showRes(getContext(), holder.iv_pic, R.drawable.tq_img_2);
                holder.tv_txt.setText(getResources().getString(R.string.charge_vip_tq_2));
            } else if (position == 2) {
                ImageUtil.showRes(getContext(), holder.iv_pic, R.drawable.tq_img_3);
                holder.tv_txt.setText(getResources().getString(R.string.charge_vip_tq_3));
            }
        }
    }

}
