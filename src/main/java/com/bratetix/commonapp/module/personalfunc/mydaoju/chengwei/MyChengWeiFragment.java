/*
 * Shows owned and unowned items in two three-column grids above five active slots. refreshData
 * runs on every resume and on header pulls. It fetches with ChengweiCmd, splits items by isOwner,
 * gathers in-use items into activeArr sorted by sequence, and stores maxActiveCount as userMax.
 * showMyCarNow renumbers sequences, binds the five slot views, and wires each slot's toggle to
 * ChengweiActiveCmd, redrawing on success. Clicking a grid item adds it to or removes it from
 * activeArr, or asks MyChengWeiListHelper to renew it if it is not owned.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.chengwei;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.base.IItemClickListener;
import com.bratetix.commonapp.databinding.FragmentMyChengweilistBinding;
import com.bratetix.commonapp.module.personalfunc.mydaoju.chengwei.adapter.ChengweiAdapter;
import com.bratetix.commonapp.net.ChengweiActiveCmd;
import com.bratetix.commonapp.net.ChengweiCmd;
import com.bratetix.commonapp.net.ChengweiData;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lib.pulllayout.PullLayout;

public class MyChengWeiFragment extends BaseFragment{

    private PullLayout pullView;
    private View btn_my_car_renew;
    private View tv_cancel;
    /**
     * Items shown in the top slots; refreshData clears and refills it, and addOrRemoveActive edits
     * it locally.
     */
    private List<ChengweiData.ChengweiItem> activeArr=new ArrayList<>();
    private int userMax;
    /**
     * Number of slots bound in showMyCarNow; the slot array there has five views, so it can't grow
     * without more views.
     */
    private static final int AppAaxActiveCount = 5;
    private final MyChengWeiListHelper myZuoJiaListHelper = new MyChengWeiListHelper();

    private FragmentMyChengweilistBinding mBinding;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        mBinding = FragmentMyChengweilistBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        pullView.setNeedHeader(false);
        pullView.setNeedFooter(false);
    }

    /**
     * Renumbers sequences first, then marks every active item as in the top list. For example,
     * with userMax 3 and two active items, slots 0 and 1 show them, slot 2 is an empty
     * placeholder, and slots 3 and 4 show unused.
     */
    private void showMyCarNow(List<ChengweiData.ChengweiItem> activeArr) {

        resetSequence(activeArr);
        for (ChengweiData.ChengweiItem chengweiItem : activeArr) {
            chengweiItem.isInTopList=true;
        }
        ChengweiItemView[] items = {mBinding.chengwei1, mBinding.chengwei2, mBinding.chengwei3,
                mBinding.chengwei4, mBinding.chengwei5};

        for (int i = 0; i < AppAaxActiveCount; i++) {
            ChengweiData.ChengweiItem item = null;
            if (i < activeArr.size()) {
                item = activeArr.get(i);
            }
            items[i].bindData(userMax, i, item);
            // On success the local in-use flag flips and the slots redraw from the same list; a
            // cancelled item stays in activeArr and then shows the activate button.
            items[i].setClickListener(chengweiItem -> {
                ChengweiActiveCmd cmd = new ChengweiActiveCmd();
                cmd.changed(!chengweiItem.isInUse(), chengweiItem.id, chengweiItem.sequence).execute(MyChengWeiFragment.this, data -> {
                    chengweiItem.setInUse(!chengweiItem.isInUse());
                    showMyCarNow(activeArr);
                });
            });
        }
    }

    /**
     * Gives each item its list position as its sequence. Only in-use items whose stored sequence
     * differs are sent to the server, with no callback. For example, in-use sequences 0 and 2
     * become 0 and 1, and one command is sent for the second.
     */
    private void resetSequence(List<ChengweiData.ChengweiItem> activeArr) {
        int i = 0;
        for (ChengweiData.ChengweiItem carId : activeArr) {
            if (carId.isInUse() && i != carId.sequence) {
                ChengweiActiveCmd cmd = new ChengweiActiveCmd();
                cmd.changed(carId.isInUse(), carId.id, i).execute(null, null);
            }
            carId.sequence = i++;
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        pullView = (PullLayout) findViewById(R.id.pullView);
        btn_my_car_renew = findViewById(R.id.btn_my_car_renew);
        tv_cancel = findViewById(R.id.tv_cancel);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                refreshData();
            }

        });
        btn_my_car_renew.setOnClickListener(this);
        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(this);
        }

        mBinding.rvHorselist.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        mBinding.rvHorselist.setAdapter(mAdapterOwner);
        mBinding.rvHorselist2.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        mBinding.rvHorselist2.setAdapter(mAdapterUnOwner);
        // Shared by both grids: items already in use are ignored, owned items toggle in activeArr,
        // unowned items start renewal, and both adapters then refresh their selection.
        IItemClickListener<ChengweiData.ChengweiItem> itemClickListener = (item, position) -> {
            if (item.isInUse()) {
                return;
            }
            if (item.isOwner()) {
                addOrRemoveActive(item);
            } else {
                myZuoJiaListHelper.renewChengWei((BaseActivity) requireActivity(),
                        item.id);
            }
            mAdapterOwner.setSelectItem();
            mAdapterUnOwner.setSelectItem();
        };
        mAdapterOwner.setItemClickListener(itemClickListener);
        mAdapterUnOwner.setItemClickListener(itemClickListener);
    }
    /**
     * Removal always succeeds, but adding is silently skipped once activeArr holds userMax items;
     * either way the slots redraw. Membership is found with equals on the item.
     */
    public void addOrRemoveActive(ChengweiData.ChengweiItem item) {
        if (activeArr.contains(item)) {
            activeArr.remove(item);
            item.isInTopList=false;
        } else {
            if (activeArr.size() < userMax) {
                activeArr.add(item);
                item.isInTopList=true;
            }
        }
        showMyCarNow(activeArr);
    }
    /**
     * The constructor flag is true for the owned grid and false for the unowned one, matching
     * which list refreshData gives each.
     */
    private final ChengweiAdapter mAdapterOwner = new ChengweiAdapter(true);
    private final ChengweiAdapter mAdapterUnOwner = new ChengweiAdapter(false);

    @Override
    protected void onResumed() {
        super.onResumed();
        refreshData();
    }
    private void refreshData() {
        new ChengweiCmd().execute(this, data -> {
            List<ChengweiData.ChengweiItem> data1 = data.data;
            List<ChengweiData.ChengweiItem> nullOwner = new ArrayList<>();
            List<ChengweiData.ChengweiItem> withOwner = new ArrayList<>();

            activeArr.clear();
            for (ChengweiData.ChengweiItem item : data1) {
                if (item.isOwner()) {
                    withOwner.add(item);
                } else {
                    nullOwner.add(item);
                }
                if (item.isInUse()) {
                    activeArr.add(item);
                }
            }

            // Sorting by the server's sequence sets the slot order before resetSequence renumbers
            // them from 0.
            activeArr.sort(Comparator.comparingInt(o -> o.sequence));
            userMax = data.maxActiveCount;
            showMyCarNow(activeArr);
            mAdapterUnOwner.setDataArr(nullOwner);
            mAdapterOwner.setDataArr(withOwner);
        });
    }

    /**
     * Each time progress is dismissed, the pull layout is also finished, so a header pull's
     * indicator stops when the request ends.
     */
    @Override
    public void dismissProgress() {
        super.dismissProgress();
        finishPullView(pullView);
    }

    @Override
    public String getTitle() {
        return "称谓";
    }
}
