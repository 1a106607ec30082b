/*
 * Dialog for one HongBao item taken from a ChatTable row: it shows either a claim panel (clGetHB)
 * or a result panel (clGetResult), chosen by the row's hongbao_status, and fetches details through
 * IMMsgHongBaoInfoApi to fill whichever panel is visible. Tapping ivKai plays an APNG and, half a
 * second later, passes hongbao_id to the Listener. The dialog changes its own panels only when a
 * matching HongBaoStatusChangeEvent arrives on the EventBus. It registers with the EventBus in
 * onInitViews and unregisters in cancel, which also resets the status bar that the panel switches
 * recolor. Each status change first rebuilds visibility and then refetches, because onGetHBInfo
 * writes only into sections that are visible when the response lands.
 */
package com.bratetix.commonapp.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.bratetix.commonapp.EasyHttpHelper;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.api.IMMsgHongBaoInfoApi;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.databinding.DialogGetHongBaoBinding;
import com.bratetix.commonapp.module.message.bean.IMHongBaoInfo;
import com.bratetix.commonapp.module.message.chat.event.HongBaoStatusChangeEvent;
import com.bratetix.commonapp.util.APNGUtils;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.dialog.BaseBindingDialog;
import com.bratetix.smack.db.table.ChatTable;

import java.util.ArrayList;

import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GetHongBaoDialog extends BaseBindingDialog<DialogGetHongBaoBinding> {

    private Listener listener;
    /**
     * Source of hongbao_id for requests and events, hongbao_status for the first panel, and issend
     * for the single-chat sender case.
     */
    private ChatTable mChat;
    private boolean isSingleChat;
    /**
     * Ties the info request to this owner's lifecycle through EasyHttp.get.
     */
    private LifecycleOwner mLifecycleOwner;

    public GetHongBaoDialog(Context context, ChatTable chat, boolean isSingleChat, LifecycleOwner lifecycleOwner) {
        super(context);
        mChat = chat;
        this.isSingleChat = isSingleChat;
        this.mLifecycleOwner = lifecycleOwner;
    }

    @Override
    protected DialogGetHongBaoBinding bindingView() {
        return DialogGetHongBaoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        // Registered here and unregistered only in cancel, so the dialog receives status events
        // while it is open.
        EventBus.getDefault().register(this);
        initWindow(1.0f, 2f);
        binding.ivKai.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.ivKai.setEnabled(true);
        binding.ivBack.setOnClickListener(this);
        // The list must exist before getHongBaoInfo runs, because onGetHBInfo calls
        // mAdapter.setList on a successful response.
        initList();
        // Visibility is set before the request so that onGetHBInfo fills the panel matching the
        // initial status.
        checkViewByHBStatus(mChat.hongbao_status);
        getHongBaoInfo();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // Both the back and the close icons end in cancel, so both take the EventBus and
        // status-bar cleanup path.
        if (i == R.id.ivBack || i == R.id.ivClose) {
            cancel();
        } else if (i == R.id.ivKai) {
            onClickKai();
        }
    }

    @Override
    public void cancel() {
        // Undoes the registration from onInitViews before the dialog goes away.
        EventBus.getDefault().unregister(this);
        // Restores a transparent, light-mode status bar after checkViewByHBStatus or showCancelAni
        // tinted it.
        BarUtils.setStatusBarColor(getActivity(), getContext().getResources().getColor(R.color.transparent));
        BarUtils.setStatusBarLightMode(getActivity(), true);
        super.cancel();
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so it sees the visibility chosen in onInitViews; the pop-in
        // plays only for the claim panel.
        showScaleAni();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 根据状态改变背景色，或者领取结果界面的显示
     */
    private void checkViewByHBStatus(int hb_status) {
        // Every section is hidden first so that moving from one status to another leaves no stale
        // panel; a status other than 0, 1, 3 or 4 leaves all of them hidden. ivKai is not reset
        // here.
        binding.clGetHB.setVisibility(View.INVISIBLE);
        binding.vBgGetHB.setVisibility(View.INVISIBLE);
        binding.clGetResult.setVisibility(View.INVISIBLE);
        binding.clBottom.setVisibility(View.INVISIBLE);
        binding.tvMoney.setVisibility(View.INVISIBLE);
        binding.tvMoneyName.setVisibility(View.INVISIBLE);
        binding.tvFail.setVisibility(View.INVISIBLE);
        switch (hb_status) {
            case 0:
                // The sender of a single-chat item sees the claim panel without the ivKai button,
                // so cannot tap it.
                if (isSingleChat && mChat.issend) {//单聊，并且自己发的
                    binding.ivKai.setVisibility(View.INVISIBLE);
                }
                binding.clGetHB.setVisibility(View.VISIBLE);
                binding.vBgGetHB.setVisibility(View.VISIBLE);
                BarUtils.setStatusBarColor(getActivity(), getContext().getResources().getColor(R.color.black_40));
                break;
            case 1:
            // Statuses 1 and 4 share the amount display; status 3 shows tvFail in the same result
            // panel instead.
            case 4:
                binding.tvMoney.setVisibility(View.VISIBLE);
                binding.tvMoneyName.setVisibility(View.VISIBLE);
                binding.clGetResult.setVisibility(View.VISIBLE);
                BarUtils.setStatusBarColor(getActivity(), getContext().getResources().getColor(R.color.redpack_color_get));
                break;
            case 3:
                binding.tvFail.setVisibility(View.VISIBLE);
                binding.clGetResult.setVisibility(View.VISIBLE);
                BarUtils.setStatusBarColor(getActivity(), getContext().getResources().getColor(R.color.redpack_color_get));
                break;
        }
    }

    private void onClickKai() {
        // Disabled at once so repeated taps during the 500 ms delay cannot fire the callback
        // twice.
        binding.ivKai.setEnabled(false);
        APNGUtils.setHongBaoKai(getContext(), binding.ivKai);
        // The 500 ms delay lets the APNG play before the Listener is told; the panel switch itself
        // waits for the matching status event.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetHongBao(mChat.hongbao_id);
                }
            }
        }, 500);
    }

    private void getHongBaoInfo() {
        // GET request for the current hongbao_id; only the overriding onSucceed updates the views,
        // and a failure leaves the dialog unchanged.
        EasyHttp.get(mLifecycleOwner)
                .api(new IMMsgHongBaoInfoApi(mChat.hongbao_id))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<IMHongBaoInfo>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                }) {
                    @Override
                    public void onSucceed(IMHongBaoInfo result) {
                        super.onSucceed(result);
                        onGetHBInfo(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    private void showScaleAni() {
        if (binding.clGetHB.getVisibility() == View.VISIBLE) {
            // Scales from half size to full size around the view's centre over 100 ms.
            Animation animation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(100);
            binding.clGetHB.startAnimation(animation);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBalanceEvent(HongBaoStatusChangeEvent event) {
        // Events for other ids are ignored; hongbao_id must be non-null for this comparison.
        if (mChat.hongbao_id.equals(event.hbId)) {
            if (event.status == 1) {
                // When this user's own claim succeeded, the claim panel is raised above the result
                // panel and split open, and after 500 ms, matching the animation length, the view
                // switches to status 1 and refetches.
                if (event.isSelfGetHB) {
                    binding.clGetHB.bringToFront();
                    showCancelAni();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkViewByHBStatus(event.status);
                            getHongBaoInfo();
                        }
                    }, 500);
                } else {
                    //已经是领取结果了刷新，否则单聊时关闭
                    if (binding.clGetResult.getVisibility() == View.VISIBLE) {
                        getHongBaoInfo();
                    } else {
                        if (isSingleChat) {
                            cancel();
                        }
                    }
                }
            } else {
                // Any other status redraws the panels for that status and refetches to fill them.
                checkViewByHBStatus(event.status);
                getHongBaoInfo();
            }
        }
    }

    /**
     * 顶部区域向上动画，底部区域向下动画，红包图标消失
     */
    private void showCancelAni() {
        // Hides the button that was tapped before the two halves move apart.
        binding.ivKai.setVisibility(View.INVISIBLE);
        AnimationSet topAniSet = new AnimationSet(true);
        // Moves clGetTop up by its own bottom coordinate while growing to 1.5x; for example, a
        // bottom of 600 px gives a shift from 0 to -600 px.
        TranslateAnimation topTa = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -binding.clGetTop.getBottom());
        ScaleAnimation topSa = new ScaleAnimation(1, 1.5f, 1, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        topAniSet.addAnimation(topTa);
        topAniSet.addAnimation(topSa);
        topAniSet.setDuration(500);
        // fillAfter keeps both halves at their end positions, so they do not snap back before
        // checkViewByHBStatus hides clGetHB.
        topAniSet.setFillAfter(true);
        binding.clGetTop.startAnimation(topAniSet);

        AnimationSet bottomAniSet = new AnimationSet(true);
        // Mirrors the top half: vGetBottom moves down by its own top coordinate.
        TranslateAnimation bottomTa = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, binding.vGetBottom.getTop());
        ScaleAnimation bottomSa = new ScaleAnimation(1, 1.5f, 1, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        bottomAniSet.addAnimation(bottomTa);
        bottomAniSet.addAnimation(bottomSa);
        bottomAniSet.setDuration(500);
        bottomAniSet.setFillAfter(true);
        binding.vGetBottom.startAnimation(bottomAniSet);
        BarUtils.setStatusBarColor(getActivity(), getContext().getResources().getColor(R.color.redpack_color_get));
        // Makes the result panel visible underneath the opening halves, so it is revealed as they
        // move away.
        binding.clGetResult.setVisibility(View.VISIBLE);
    }

    private void onGetHBInfo(IMHongBaoInfo result) {
        // The two panels are filled separately, and each only while it is visible; a panel that is
        // hidden when the response arrives stays empty until the next fetch.
        if (binding.clGetHB.getVisibility() == View.VISIBLE) {
            ImageUtil.showUrl(getContext(), binding.ivAvatar, result.data.send_user.avatar);
            binding.tvName.setText(String.format(getContext().getString(R.string.HongBao_get_txt_1), result.data.send_user.nickname));
            binding.tvWords.setText(result.data.send_words);
        }
        if (binding.clGetResult.getVisibility() == View.VISIBLE) {
            ImageUtil.showUrl(getContext(), binding.ivAvatar2, result.data.send_user.avatar);
            binding.tvName2.setText(String.format(getContext().getString(R.string.HongBao_get_txt_2), result.data.send_user.nickname));
            binding.tvWords2.setText(result.data.send_words);
            // The sender of a single-chat item sees the item's total; everyone else sees their own
            // share from myGet.
            if (isSingleChat && mChat.issend) {//如果是单聊发的
                binding.tvMoney.setText(result.data.getTotal());
            } else {
                binding.tvMoney.setText(result.data.myGet());
            }
            binding.tvMoneyName.setText(TxtCache.getCache().money_name);
            // Fills the count template with the ling and total fields of the response.
            binding.tvNum.setText(String.format(getContext().getString(R.string.HongBao_get_txt_3), result.data.ling, result.data.total));
            mAdapter.setList(result.data.list);
            // The list of people who claimed is shown only in group chats and only when it has
            // entries.
            if (!ListUtil.isEmptyOrNull(result.data.list) && !isSingleChat) {//非单聊才显示底部
                binding.clBottom.setVisibility(View.VISIBLE);
            } else {
                binding.clBottom.setVisibility(View.INVISIBLE);
            }
        }
    }

    private MyAdapter mAdapter;
    /**
     * Empty backing list handed to the adapter; later data arrives through mAdapter.setList.
     */
    private ArrayList<IMHongBaoInfo.GetHBUser> mList;

    private void initList() {
        mList = new ArrayList<>();
        mAdapter = new MyAdapter(mList);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(mAdapter);
    }

    /**
     * Binds one claimer row: avatar, nickname, time and balance followed by the cached money name.
     */
    private class MyAdapter extends BaseQuickAdapter<IMHongBaoInfo.GetHBUser, BaseViewHolder> {

        public MyAdapter(ArrayList<IMHongBaoInfo.GetHBUser> data) {
            super(R.layout.item_get_hong_bao_result, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IMHongBaoInfo.GetHBUser item) {
            ImageView ivAvatar = helper.findView(R.id.ivAvatar);
            TextView tvName = helper.findView(R.id.tvName);
            TextView tvTime = helper.findView(R.id.tvTime);
            TextView tvMoney = helper.findView(R.id.tvMoney);
            TextView tvMax = helper.findView(R.id.tvMax);
            ImageUtil.showUrl(getContext(), ivAvatar, item.avatar);
            tvName.setText(item.nickname);
            tvTime.setText(item.get_time);
            tvMoney.setText(item.balance + TxtCache.getCache().money_name);
            // The tvMax marker shows only when get_max is 1; INVISIBLE keeps the row layout
            // steady.
            if (item.get_max == 1) {
                tvMax.setVisibility(View.VISIBLE);
            } else {
                tvMax.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Callbacks with empty defaults, so a caller overrides only the ones it needs.
     */
    public static class Listener {

        public void onGetHongBao(String hbId) {

        }

        public void onCancel(String ticketId) {

        }
    }


}
