/*
 * Shows the user's avatar frames in two three-column grids, one for owned frames and one for
 * frames not owned. It also shows a panel for the frame in use and a preview panel for a tapped
 * frame. Data arrives only through EventBus: refreshData, which runs on resume and on header pull,
 * asks MyAvatarListHelper to query, and the helper posts MyAvatarListData, which is handled on the
 * main thread. The buttons call the helper's renew, activate and cancel methods with the id of
 * mUsedAvatar or reviewAvatar. Activate and cancel results return as ActiveAvatarData and update
 * the in-use panel.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.avatar;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.base.IItemClickListener;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.databinding.FragmentMyAvatarlistBinding;
import com.bratetix.commonapp.module.personalfunc.mydaoju.avatar.adapter.AvatarAdapter;
import com.bratetix.commonapp.pojo.shop.avatar.MyAvatarItem;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import lib.pulllayout.PullLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAvatarFragment extends BaseFragment {

    /**
     * Its results reach this fragment only as EventBus events, which is why registerEventBus
     * returns true.
     */
    private MyAvatarListHelper myZuoJiaListHelper = new MyAvatarListHelper();
    private AvatarListViewHelper zuoJiaListViewHelper;
    private MyAvatarItem mUsedAvatar;
    private FragmentMyAvatarlistBinding mBinding;
    /**
     * Two instances built with true and false. onListDataChange gives the owned items to the first
     * one and all other items to the second.
     */
    private final AvatarAdapter mAdapterOwner = new AvatarAdapter(true);
    private final AvatarAdapter mAdapterUnOwner = new AvatarAdapter(false);

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        mBinding = FragmentMyAvatarlistBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        mBinding.pullView.setNeedHeader(false);
        mBinding.pullView.setNeedFooter(false);
    }

    /**
     * The last tapped frame, null until the first tap. The load and charge buttons act on it.
     */
    private MyAvatarItem reviewAvatar;

    /**
     * The charge label depends on ownership. The in-use check runs afterwards and hides the load
     * button for the frame in use; it is offered only for owned frames. avatar.frame must be non-null.
     */
    private void previewAvatar(MyAvatarItem avatar) {
        reviewAvatar = avatar;

        if (avatar.isOwner()) {
            mBinding.tvAvatarLoad.setVisibility(View.VISIBLE);
            mBinding.tvAvatarCharge.setText("续费");
        } else {
            mBinding.tvAvatarLoad.setVisibility(View.GONE);
            mBinding.tvAvatarCharge.setText("购买");
        }

        if (avatar.isInUse()) {
            mBinding.tvAvatarLoad.setVisibility(View.GONE);
        } else if (avatar.isOwner()) {
            mBinding.tvAvatarLoad.setVisibility(View.VISIBLE);
        }

        // The preview combines the current user's avatar image with the tapped frame's cover
        // image.
        mBinding.avatarReview.setAvatarUrl(NetConfig.getAvatar(UserCache.getInstance().getCache().getId()));
        mBinding.avatarReview.setLotId(avatar.id);
        mBinding.avatarReview.setCoverUrl(NetConfig.getAvatar(avatar.frame.images));
        mBinding.tvReviewName.setText(avatar.frame.name);
    }

    /**
     * Stores the frame in use for the renew and unload buttons. With null, only the no-frame text
     * is shown.
     */
    private void showMyCarNow(MyAvatarItem myUseNow) {

        mUsedAvatar = myUseNow;

        if (myUseNow == null) {
            mBinding.tvNoAvatar.setVisibility(View.VISIBLE);
            mBinding.llAvatarUsed.setVisibility(View.GONE);
        } else {
            mBinding.tvNoAvatar.setVisibility(View.GONE);
            mBinding.llAvatarUsed.setVisibility(View.VISIBLE);
            mBinding.avatarUsed.setAvatarUrl(NetConfig.getAvatar(UserCache.getInstance().getCache().getId()));
            mBinding.avatarUsed.setCoverUrl(NetConfig.getAvatar(myUseNow.frame.images));
            mBinding.avatarUsed.setLotId(myUseNow.id);
            mBinding.tvAvatarName.setText(myUseNow.frame.name);
            // Splits the expiration on runs of whitespace and shows only the first part, so a
            // value of the form "day time" displays just "day".
            String[] ss = myUseNow.expiration.split("\\s+");
            mBinding.tvUsedInvalidate.setText(String.format("%s%s", getString(R.string.my_daoju_indate),
                    ss[0]));
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        mBinding.pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                refreshData();
            }
        });


        // Renew and unload act on the frame in use and do nothing while no frame is in use.
        mBinding.tvAvatarReFee.setOnClickListener(view -> {
            if (mUsedAvatar != null) {
                buy(mUsedAvatar.id);
            }
        });

        mBinding.tvAvatarUnload.setOnClickListener(view -> {
            if (mUsedAvatar != null) {
                cancel(mUsedAvatar.id);
            }
        });

        // The load button is visible only after previewAvatar has run for an owned frame that is
        // not in use.
        mBinding.tvAvatarLoad.setOnClickListener(view ->
                myZuoJiaListHelper.activeAvatar((BaseActivity) getActivity(), reviewAvatar.id));
        // Charge works for owned and unowned previews alike; both call buy with the previewed id.
        mBinding.tvAvatarCharge.setOnClickListener(view -> {
            if (reviewAvatar != null) {
                buy(reviewAvatar.id);
            }
        });

        mBinding.rvHorselist.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        mBinding.rvHorselist.setAdapter(mAdapterOwner);
        mBinding.rvHorselist2.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        mBinding.rvHorselist2.setAdapter(mAdapterUnOwner);

        // Whichever grid is tapped, both adapters receive the same selected item and the preview
        // is updated.
        IItemClickListener<MyAvatarItem> itemClickListener = (item, view) -> {
            previewAvatar(item);
            mAdapterOwner.setSelectItem(item);
            mAdapterUnOwner.setSelectItem(item);
        };
        mAdapterOwner.setItemClickListener(itemClickListener);
        mAdapterUnOwner.setItemClickListener(itemClickListener);
    }

    private void buy(String horseid) {
        myZuoJiaListHelper.renewAvatar((BaseActivity) getActivity(), horseid);
    }

    private void cancel(String horseid) {
        myZuoJiaListHelper.cancelAvatar((BaseActivity) getActivity(), horseid);
    }


    @Override
    public void onDestroyView() {
        if (zuoJiaListViewHelper != null) {
            zuoJiaListViewHelper = null;
        }
        super.onDestroyView();
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reloads the list on every resume, so changes made on other screens show up.
     */
    @Override
    protected void onResumed() {
        super.onResumed();
        refreshData();
    }

    private void queryMyHorse() {
        myZuoJiaListHelper.queryMyAvatar();
    }


    /**
     * A null list, which marks a failed request, empties both grids and shows the no-frame panel.
     * Each item goes into exactly one grid. If several items are in use, the last one in the list
     * becomes the shown frame.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDataChange(MyAvatarListData event) {
        mBinding.pullView.headFinish();
        mBinding.pullView.footFinish();

        List<MyAvatarItem> unOnli = new ArrayList<>();
        List<MyAvatarItem> onli = new ArrayList<>();

        MyAvatarItem myUseNow = null;
        // list is null when the request failed
        if (event.list != null) {
            for (MyAvatarItem item : event.list) {
                if (item.isOwner()) {
                    onli.add(item);
                } else {
                    unOnli.add(item);
                }
                if (item.isInUse()) {
                    myUseNow = item;
                }
            }
        }

        mAdapterUnOwner.setDataArr(unOnli);
        mAdapterOwner.setDataArr(onli);
        showMyCarNow(myUseNow);
    }

    private void refreshData() {
        this.queryMyHorse();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDataChange(ActiveAvatarData event) {
        if (event.isCancel) {
            showMyCarNow(null);
        } else {
            String zuojiaid = event.zuojiaid;
            if (zuojiaid == null) {
                return;
            }
            for (MyAvatarItem item : mAdapterOwner.getDataArr()) {
                if (zuojiaid.equals(item.id)) {
                    showMyCarNow(item);
                    break;
                }
            }
        }
    }


    @Override
    public String getTitle() {
        return "头饰";
    }

}
