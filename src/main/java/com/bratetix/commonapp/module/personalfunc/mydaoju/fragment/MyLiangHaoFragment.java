/*
 * Shows the user's numbers as a list and moves the one marked active into a panel at the top that
 * has a renew button. Each resume calls refreshData. That creates the data helper and the list
 * view helper on first use and asks the data helper to query. The answer comes back as a
 * MyLiangHaoListData event on the main thread, which refills mLives and picks the current item. An
 * ActiveLiangHaoData event swaps the current item locally without a new query. mLives is shared by
 * reference with the list view helper, so it is changed in place and then passed on through
 * notifyAdapter or operateGetList.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.personalfunc.mydaoju.lianghao.ActiveLiangHaoData;
import com.bratetix.commonapp.module.personalfunc.mydaoju.lianghao.LiangHaoListViewHelper;
import com.bratetix.commonapp.module.personalfunc.mydaoju.lianghao.MyLiangHaoListData;
import com.bratetix.commonapp.module.personalfunc.mydaoju.lianghao.MyLiangHaoListHelper;
import com.bratetix.commonapp.pojo.shop.lianghao.MyLiangHaoItem;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的靓号
 */
public class MyLiangHaoFragment extends BaseFragment implements TextView.OnEditorActionListener {

    private View rl_parent;
    private PullLayout pullView;
    private MyRecyclerView rv_horselist;

    private View rl_my_lh_now;
    private ImageView iv_my_lh_now;
    private TextView tv_my_lh_name;
    private TextView tv_my_lh_indate;
    private Button btn_my_lh_renew;

    private MyLiangHaoListHelper myLiangHaoListHelper;
    /**
     * Created once and handed to the list view helper by reference. The handlers clear and refill
     * it rather than replacing it, so the adapter keeps working on the same list object.
     */
    private ArrayList<MyLiangHaoItem> mLives;
    private LiangHaoListViewHelper listViewHelper;

    /**
     * Item shown in the top panel. It is null when no item is active, and then the renew click
     * does nothing.
     */
    private MyLiangHaoItem myLianghaoNow;
    /**
     * Top padding for rl_parent, applied in onFindView. It is 0 with the no-argument constructor,
     * which is also the constructor the system uses when it recreates a fragment.
     */
    private int paddingTop;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_my_lianghaolist);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, so the list events reach this fragment for as
        // long as it exists.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Header and footer pulling are both switched off here, and the reload on each resume
        // keeps the list current.
        pullView.setNeedHeader(false);
        pullView.setNeedFooter(false);

    }

    public MyLiangHaoFragment() {
    }

    public MyLiangHaoFragment(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rl_parent = findViewById(R.id.rl_parent);
        rl_parent.setPadding(0, this.paddingTop, 0, 0);
        pullView = findViewById(R.id.pullView);
        rv_horselist = findViewById(R.id.rv_lianghaolist);

        rl_my_lh_now = findViewById(R.id.rl_my_lh_now);
        iv_my_lh_now = findViewById(R.id.iv_my_lh_now);
        tv_my_lh_name = findViewById(R.id.tv_my_lh_name);
        tv_my_lh_indate = findViewById(R.id.tv_my_lh_indate);
        btn_my_lh_renew = findViewById(R.id.btn_my_lh_renew);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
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
        btn_my_lh_renew.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_my_lh_renew:
                // Renew works on the item in the top panel, and the click is ignored while there
                // is none.
                if (myLianghaoNow != null) {
                    buy(myLianghaoNow.id);
                }
                break;

        }
    }


    /**
     * Fills the top panel from an item, or hides the panel on null. An empty or null expiration
     * gets a fixed resource text instead of a date and hides the renew button. Otherwise only the
     * date part is shown and renew is offered.
     */
    private void showMyLianghaoNow(MyLiangHaoItem nowItem) {
        if (nowItem != null) {
            rl_my_lh_now.setVisibility(View.VISIBLE);

            tv_my_lh_name.setText(nowItem.haoma_info.haoma);
            String indate = "";
            if (TextUtils.isEmpty(nowItem.expiration)) {
                indate = getContext().getResources().getString(R.string.my_daoju_indate) + getContext().getResources().getString(R.string.MLiangHao_txt_4);
                btn_my_lh_renew.setVisibility(View.GONE);
            } else {
                indate = getContext().getResources().getString(R.string.my_daoju_indate) + getTimeTxt(nowItem.expiration);
                btn_my_lh_renew.setVisibility(View.VISIBLE);
            }
            tv_my_lh_indate.setText(indate);
        } else {
            rl_my_lh_now.setVisibility(View.GONE);
        }
    }


    /**
     * Returns the text before the first run of whitespace, so a date followed by a time keeps only
     * the date. Text with no whitespace comes back whole, and leading whitespace gives an empty
     * string.
     */
    private String getTimeTxt(String time) {
        String[] split = time.split("\\s+");
        return split[0];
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


    @Override
    protected void onResumed() {
        super.onResumed();
        refreshData();
    }

    private void refreshData() {
        queryMyHorse();
    }

    /**
     * The data helper must exist before initLiveList, because the list view helper receives it
     * only on its first creation.
     */
    private void queryMyHorse() {
        if (myLiangHaoListHelper == null) {
            myLiangHaoListHelper = new MyLiangHaoListHelper(getActivity().getApplication());
        }
        initLiveList();
        myLiangHaoListHelper.queryMyLiangHao();
    }

    /**
     * Builds the list and its view helper once, and later calls only reuse them. setList hands
     * over mLives itself, which is why the event handlers change it in place.
     */
    private void initLiveList() {
        if (mLives == null) {
            mLives = new ArrayList<>();
        }
        if (listViewHelper == null) {
            listViewHelper = new LiangHaoListViewHelper((BaseActivity) getActivity());
            listViewHelper.setNowModule(AdapterConstant.MODULE_MY_LIANGHAO);
            listViewHelper.setList(mLives);
            listViewHelper.setListView(rv_horselist);
            listViewHelper.setMyLiangHaoListHelper(myLiangHaoListHelper);
            listViewHelper.initAdapter();
        }
    }

    /**
     * Replaces the list contents with the query result and ends any running header or footer
     * animation. The loop does not stop at the first match, so if several items have active equal
     * to 1, only the last one becomes current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDataChange(MyLiangHaoListData data) {
        pullView.headFinish();
        pullView.footFinish();
        mLives.clear();
        if (!ListUtil.isEmptyOrNull(data.list)) {
            mLives.addAll(data.list);
        }

        int index = -1;

        // mLives was just filled from data.list in the same order, so an index found here is also
        // valid for data.list below.
        for (int i = 0; i < mLives.size(); i++) {
            if (mLives.get(i).active == 1) {
                index = i;
            }
        }
        // With no active item the current number is cleared and the panel is hidden.
        if (index != -1) {
            // The current item is removed from data.list only, and mLives still holds it when both
            // are passed on. For example, [A, B active, C] puts B in the panel and leaves
            // data.list as [A, C].
            myLianghaoNow = data.list.remove(index);
            showMyLianghaoNow(myLianghaoNow);
        } else {
            myLianghaoNow = null;
            showMyLianghaoNow(null);
        }

        listViewHelper.operateGetList(pullView, mLives, data.list);
    }

    //激活靓号后刷新当前靓号
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDataChange(ActiveLiangHaoData data) {

        // The previous current item is put back into the list first, so it can be marked inactive
        // and shown again among the others.
        if (myLianghaoNow != null) {
            mLives.add(myLianghaoNow);
        }
        int index = -1;
        if (!ListUtil.isEmptyOrNull(mLives)) {

            // Every item whose id equals the event's id is set to active 1 and every other item is
            // reset to 0. If none match, all end at 0. If several match, the last one is taken.
            for (int i = 0; i < mLives.size(); i++) {
                if (data.lianghaoid.equals(mLives.get(i).id)) {
                    mLives.get(i).active = 1;
                    index = i;
                } else {
                    mLives.get(i).active = 0;
                }
            }

            // With no matching id the panel keeps its old item, which now also sits in the list.
            if (index != -1) {
                myLianghaoNow = mLives.get(index);
                showMyLianghaoNow(myLianghaoNow);
                mLives.remove(index);
            }
            listViewHelper.notifyAdapter();
        }
    }


    /**
     * Returning false leaves every editor action to the default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }


    /**
     * Creates the data helper from the application object if no query has created it yet, then
     * asks it to renew the given id for the hosting activity.
     */
    private void buy(String horseid) {
        if (myLiangHaoListHelper == null) {
            myLiangHaoListHelper = new MyLiangHaoListHelper(App.getApp());
        }
        myLiangHaoListHelper.renewLiangHao((BaseActivity) getActivity(), horseid);
    }
}
