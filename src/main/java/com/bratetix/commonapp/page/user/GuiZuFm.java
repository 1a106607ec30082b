/*
 * Shows the purchasable tiers, which GuiZuListHelper fetches and which arrive through the EventBus
 * subscriber onGuiZuListResult. A banner and a top view stay in step: each selection calls
 * changeText, which sets mNowGuizu and refreshes the title, price and privilege texts. The open
 * button shows a confirm overlay with a grid of tiers, and a tap in that grid sets mBuyItem.
 * Paying first checks the agreement box and whether payment is available. It then either buys
 * through the helper or opens the payment activity with a GuiZuPayInfo.
 */
package com.bratetix.commonapp.page.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.pay.PriceCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.databinding.FmGuizuBinding;
import com.bratetix.commonapp.databinding.PopUserVipConfirmBinding;
import com.bratetix.commonapp.module.shop.fragment.guizu.GuiZuListData;
import com.bratetix.commonapp.module.shop.fragment.guizu.GuiZuListHelper;
import com.bratetix.commonapp.module.shop.fragment.guizu.adapter.BannerAdapter;
import com.bratetix.commonapp.module.shop.fragment.guizu.adapter.PrivilegeAdapter;
import com.bratetix.commonapp.module.shop.fragment.guizu.adapter.TeQuanAdapter2;
import com.bratetix.commonapp.module.shop.fragment.guizu.topview.ItemSelectData;
import com.bratetix.commonapp.pojo.shop.guizu.GuiZuBuyItem;
import com.bratetix.commonapp.pojo.shop.guizu.GuiZuBuyListResponse;
import com.bratetix.commonapp.pojo.shop.guizu.TeQuanItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.activity.pay.GuiZuPayInfo;
import com.bratetix.commonapp.widget.dialog.CommonTip;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import java.util.ArrayList;

import lib.recyclerview.AutoMeasureGrideLayoutManager;
import lib.util.ListUtil;
import lib.viewpager.banner.listener.AbsViewPagerListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuiZuFm extends BaseFragment {

    /**
     * This adapter backs the overlay's three-column grid. It is created with the field, so
     * onViewCreated can attach its click handler and the result handler can later fill it.
     */
    private PrivilegeAdapter mAdapter = new PrivilegeAdapter();
    private GuiZuBuyListResponse mGuiZuInfo;
    private FmGuizuBinding mBinding;
    private PopUserVipConfirmBinding mPopBinding;
    /**
     * The list is shared with mTeQuanAdapter and is refilled in place, so the adapter keeps seeing
     * the same list object.
     */
    private ArrayList<TeQuanItem> mTeQuans;
    private ArrayList<GuiZuBuyItem> mGuiZus;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        mBinding = FmGuizuBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
    }

    public GuiZuFm(int padingTopDP) {
    }

    public GuiZuFm() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The overlay's views come from a binding nested inside the fragment's own binding. The
        // overlay starts hidden.
        mPopBinding = mBinding.llConfirmPop;
        mBinding.llConfirm.setVisibility(View.GONE);
        mAdapter.setItemClick((item, itemView) -> {
            showFeeInPop(item);
        });
        mPopBinding.rvProducts.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mPopBinding.rvProducts.setAdapter(mAdapter);
        // A click that reaches the overlay container itself closes it, in the same way as
        // onBackPress.
        mBinding.llConfirm.setOnClickListener((v) -> v.setVisibility(View.GONE));
        // Banner swipes move the top view's selection. onTopItemClick handles the reverse
        // direction, so either control keeps the other in step.
        mBinding.cbImg.setOnPageChangeListener(new AbsViewPagerListener() {
            @Override
            public void onPageSelected(int pos) {
                mBinding.guizuTopView.selected(pos);
                changeText(pos);
            }
        });
        // Opening the overlay preselects the tier now shown in the banner, so mBuyItem starts
        // equal to mNowGuizu.
        mBinding.tvKaitong.setOnClickListener((v) -> {
            mBinding.llConfirm.setVisibility(View.VISIBLE);
            showFeeInPop(mNowGuizu);
        });
        mPopBinding.tvAgreement.setOnClickListener((v) -> {
            goAgreeWebPage();
        });
        mPopBinding.btnPay.setOnClickListener((v) -> {
            kaitongClick(mBuyItem);
        });

    }

    /**
     * Returns true only when the press was used up by closing a visible overlay.
     */
    public boolean onBackPress() {
        if (mBinding.llConfirm.isShown()) {
            mBinding.llConfirm.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    private GuiZuBuyItem mBuyItem;

    /**
     * Records the tier that the pay button will buy and highlights it in the grid. The token text
     * is always set to "0".
     */
    private void showFeeInPop(GuiZuBuyItem data) {
        mBuyItem = data;
        mAdapter.selected(data);
        mPopBinding.tvVipDate.setText(String.format("%s1个月(30天)", data.getGuiZuName(getResources())));
        mPopBinding.tvVipToken.setText("0");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration here is paired with unregistration in onDestroy, so results are received
        // for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // initTeQuanList must run before any result arrives, because onGuiZuListResult clears
        // mTeQuans and would fail on a null list.
        initTeQuanList();
        queryGuiZuList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private TeQuanAdapter2 mTeQuanAdapter;

    private int spanSize = 3;

    private void initTeQuanList() {
        mTeQuans = new ArrayList<>();
        mTeQuanAdapter = new TeQuanAdapter2();
        mTeQuanAdapter.setDataArr(mTeQuans);
        mBinding.rvTq.setLayoutManager(new AutoMeasureGrideLayoutManager(getActivity(), spanSize));
        mBinding.rvTq.setAdapter(mTeQuanAdapter);
    }

    private GuiZuListHelper guiZuListHelper;

    private void queryGuiZuList() {
        // The helper is created once and reused. kaitongClick also calls buyGuiZu on it for coin
        // purchases.
        if (guiZuListHelper == null) {
            guiZuListHelper = new GuiZuListHelper(getActivity().getApplication());
        }
        // The type 0 passed here is the same value that onGuiZuListResult and onTopItemClick
        // require before they act.
        guiZuListHelper.queryGuiZuList(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuiZuListResult(GuiZuListData data) {
        // The response is stored even when its type is not 0. buyGuiZu later reads the pay types
        // from whichever response was stored last.
        mGuiZuInfo = data.guizuInfo;
        if (mGuiZuInfo == null) {
            return;
        }


        if (data.type == 0) {
            mGuiZus = mGuiZuInfo.data;
            mBinding.guizuTopView.initData(getActivity(), mGuiZus, 0);
            // The shared list is refilled without a notify call here. changeText(0) below calls
            // notifyDataSetChanged on the privilege adapter after it sets the current tier.
            mTeQuans.clear();
            mTeQuans.addAll(mGuiZuInfo.tequan);
            initBanner(mGuiZus);
            mAdapter.setDataArr(mGuiZus);
            changeText(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData data) {
        if (data.type != 0) {
            return;
        }
        // The banner is moved and changeText is also called directly, so the texts update even
        // when the banner position does not change.
        mBinding.cbImg.setCurrentItem(data.position);
        changeText(data.position);
    }


    private BannerAdapter mImgAdapter;

    private void initBanner(ArrayList<GuiZuBuyItem> guizus) {
        mImgAdapter = new BannerAdapter(getActivity(), guizus);
        mBinding.cbImg.setAdapter(mImgAdapter);

        // Looping is off, so banner positions match list indices. With an offscreen limit equal to
        // the list size, for example 5 for five tiers, every page stays loaded.
        mBinding.cbImg.setCanLoop(false);
        mBinding.cbImg.getViewPager().setOffscreenPageLimit(guizus.size());
    }

    private GuiZuBuyItem mNowGuizu;

    private void changeText(int position) {
        // A null or empty list leaves mNowGuizu and all texts unchanged.
        if (ListUtil.isEmptyOrNull(mGuiZus)) {
            return;
        }
        mNowGuizu = mGuiZus.get(position);
        mBinding.tvVipCategory.setText(String.format(getString(R.string.user_privilege), mNowGuizu.getGuiZuName(getResources())));
        mBinding.tvShouyue.setText(String.format(getString(R.string.user_fee_first), mNowGuizu.shouyue, ""));
        mBinding.tvXufei.setText(String.format(getString(R.string.user_vip_refee), mNowGuizu.xufei, ""));
        // An isusing value of "1" labels the button as renewal and any other value as opening.
        // buyGuiZu uses the same rule to choose the price.
        if ("1".equals(mNowGuizu.isusing)) {
            mBinding.tvKaitong.setText(R.string.Shop_guizu_xufei);
        } else {
            mBinding.tvKaitong.setText(R.string.Shop_guizu_kaitong);
        }
        mTeQuanAdapter.setNowGuiZu(mNowGuizu);
        mTeQuanAdapter.notifyDataSetChanged();
    }

    /**
     * The checks run in order: agreement box, a current tier, then payment availability. The coin
     * branch buys mNowGuizu, the banner's tier. The other branches buy data, the tier picked in
     * the overlay grid, and these two can differ.
     */
    private void kaitongClick(GuiZuBuyItem data) {
        if (!mPopBinding.cbAgreement.isChecked()) {
            showToastShort("请阅读并同意充值服务协议");
            return;
        }

        if (mNowGuizu == null) {
            return;
        }
        PriceCache priceCache = PriceCache.getCache(App.getApp());
        if (priceCache.canPay()) {//可以充值时再允许用户点击充值
            if ("jinbi".equals(mNowGuizu.buy_type)) {
                guiZuListHelper.buyGuiZu((BaseActivity) getActivity(), "", mNowGuizu.id);
            } else if ("money".equals(mNowGuizu.buy_type)) {
                buyGuiZu(data); //支付单个贵族
            } else { //默认其它的为支付宝/微信支付
                buyGuiZu(data); //支付单个贵族
            }
        } else { //充值暂不可用
            showPayTip(priceCache.getPayTip());
        }
    }

    private CommonTip mPayTip;

    private void showPayTip(String paytip) {
        // The tip dialog is built once and reused, and only its text is replaced on each call.
        if (mPayTip == null) {
            mPayTip = new CommonTip(getActivity());
        }
        mPayTip.setTip(paytip);
        mPayTip.show();
    }

    private void toConfirmPay() {
        mBinding.llConfirm.setVisibility(View.VISIBLE);
    }

    /**
     * The price depends on whether the tier is in use. For example, with isusing "1", xufei "30"
     * and shouyue "50", the price sent is "30". With any other isusing value it is "50". PAYTYPE
     * is always 0 here.
     */
    private void buyGuiZu(GuiZuBuyItem item) {
        Intent intent = new Intent();
        int payType = 0;
        intent.putExtra("PAYTYPE", payType);
        GuiZuPayInfo payInfo = new GuiZuPayInfo();
        payInfo.alipaytype = mGuiZuInfo.androidalitype;
        payInfo.wxpaytype = mGuiZuInfo.androidwxtype;
        payInfo.guizuid = item.id;
        payInfo.price = "1".equals(item.isusing) ? item.xufei : item.shouyue;//使用中的就是续费，否则就是首月
        intent.putExtra("GUIZUPAYINFO", payInfo);
        RouterManager.getActivityRouter("PAYCHOOSEACTIVITY").startActivity(getActivity(), intent);
    }

    private void goAgreeWebPage() {
        Intent intent = new Intent();
        // The agreement path comes from a string resource and is passed with NetConfig.HOST
        // through UrlHelper.checkHttp before being sent under the URL extra.
        String agUrl = getResources().getString(R.string.flav_pay_gz);
        intent.putExtra("URL", UrlHelper.checkHttp(NetConfig.HOST, agUrl));
        RouterManager.getActivityRouter("WEBACTIVITY").startActivity(getActivity(), intent);
    }
}
