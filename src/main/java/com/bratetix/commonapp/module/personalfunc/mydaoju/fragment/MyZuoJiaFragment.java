/*
 * Shows the user's owned items in a list and lifts the active one into a top panel. The panel
 * offers renew and, when the layout has it, cancel. Each resume creates the data helper and list
 * view helper on first use and starts a query. The answer arrives as a MyZuoJiaListData event on
 * the main thread, which refills mLives, picks the current item and decides whether the list and
 * equipCL are shown. ActiveZuoJiaData and MyDaojuEquipEvent events then change the current item
 * locally. mLives is shared by reference with the list view helper, so it is changed in place and
 * then passed on through notifyAdapter or operateGetList.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia.ActiveZuoJiaData;
import com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia.MyZuoJiaListData;
import com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia.MyZuoJiaListHelper;
import com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia.ZuoJiaListViewHelper;
import com.bratetix.commonapp.pojo.zuojia.MyHorseItem;
import com.bratetix.commonapp.util.ImageUtil;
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
 * 我的座驾
 */
public class MyZuoJiaFragment extends BaseFragment {

    private View rl_parent;
    private PullLayout pullView;
    private MyRecyclerView rv_horselist;


    private View rl_my_car_now;
    private ImageView iv_my_car_now;
    private TextView tv_my_car_name;
    private TextView tv_my_car_indate;
    private View btn_my_car_renew;

    private MyZuoJiaListHelper myZuoJiaListHelper;
    private ArrayList<MyHorseItem> mLives;
    private ArrayList<MyHorseItem> mHourses;
    private ZuoJiaListViewHelper listViewHelper;
    private ZuoJiaListViewHelper zuoJiaListViewHelper;
    /**
     * Item shown in the top panel. Null hides the panel, and while it is null the renew and cancel
     * clicks do nothing.
     */
    private MyHorseItem myHorseNow;
    private View tv_cancel;
    /**
     * Applied as rl_parent's top padding in onFindView. It is 0 with the no-argument constructor,
     * which is the one used on system recreation.
     */
    private int paddingTop;

    public MyZuoJiaFragment() {
    }

    public MyZuoJiaFragment(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_my_zuojialist);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, so the list and equip events reach this
        // fragment for as long as it exists.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        pullView.setNeedHeader(false);
        pullView.setNeedFooter(false);
    }


    /**
     * equipCL's selected state follows whether a current item exists. The image URL is built
     * through NetConfig from the item's images and loaded with ImageUtil. The expiration is cut
     * down to its date part.
     */
    private void showMyCarNow(MyHorseItem nowItem) {
        if (nowItem != null) {
            if (equipCL != null) {
                equipCL.setSelected(true);
            }
            rl_my_car_now.setVisibility(View.VISIBLE);
            String image_url = NetConfig.getImageUrl(nowItem.horse.images);
            ImageUtil.showUrl(getContext(), iv_my_car_now, image_url);
            tv_my_car_name.setText(nowItem.horse.name);
            String indate = getContext().getResources().getString(R.string.my_daoju_indate) + getTimeTxt(nowItem.expiration);
            tv_my_car_indate.setText(indate);
        } else {
            if (equipCL != null) {
                equipCL.setSelected(false);
            }
            rl_my_car_now.setVisibility(View.GONE);
        }
    }


    /**
     * Keeps the text before the first run of whitespace. Text without whitespace comes back whole,
     * and leading whitespace gives an empty string.
     */
    private String getTimeTxt(String time) {
        String[] split = time.split("\\s+");
        return split[0];
    }

    /**
     * Optional view found in onFindView, and every use of it is null-checked. Its selected state
     * tracks the current item, and it is hidden only while the query result is empty.
     */
    private View equipCL;

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rl_parent = findViewById(R.id.rl_parent);
        rl_parent.setPadding(0, this.paddingTop, 0, 0);
        pullView = findViewById(R.id.pullView);
        rv_horselist = findViewById(R.id.rv_horselist);

        equipCL = findViewById(R.id.equipCL);
        rl_my_car_now = findViewById(R.id.rl_my_car_now);
        iv_my_car_now = findViewById(R.id.iv_my_car_now);
        tv_my_car_name = findViewById(R.id.tv_my_car_name);
        tv_my_car_indate = findViewById(R.id.tv_my_car_indate);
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
        // The cancel view may be absent from the layout, so its listener is attached only when the
        // view is found.
        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. The cases below act only when a current item
        // exists.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_my_car_renew:
                if (myHorseNow != null) {
                    buy(myHorseNow.id);
                }
                break;
            case R.id.tv_cancel:
                if (myHorseNow != null) {
                    cancel(myHorseNow.id);
                }
                break;

        }
    }

    //装备和脱下座驾刷新当前座驾
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyDaojuEquipEvent(MyDaojuEquipEvent mHorseNow) {
        // The event's item replaces the current one directly, and a null item hides the panel.
        // mLives and the adapter are not touched.
        myHorseNow = mHorseNow.item;
        showMyCarNow(myHorseNow);
    }


    @Override
    public void onDestroyView() {
        if (zuoJiaListViewHelper != null) {
            zuoJiaListViewHelper = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Makes equipCL visible again as part of teardown.
        clearBitmapData();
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
     * The data helper is created before initLiveList, which hands it to the list view helper only
     * on that helper's first creation.
     */
    private void queryMyHorse() {
        if (myZuoJiaListHelper == null) {
            myZuoJiaListHelper = new MyZuoJiaListHelper(getActivity().getApplication());
        }
        initLiveList();
        myZuoJiaListHelper.queryMyZuoJia();
    }

    /**
     * Builds the list and its view helper only once. setList shares mLives itself, so later
     * in-place changes show after a notify.
     */
    private void initLiveList() {
        if (mLives == null) {
            mLives = new ArrayList<>();
        }
        if (listViewHelper == null) {
            listViewHelper = new ZuoJiaListViewHelper((BaseActivity) getActivity());
            listViewHelper.setNowModule(AdapterConstant.MODULE_MY_ZUOJIA);
            listViewHelper.setList(mLives);
            listViewHelper.setListView(rv_horselist);
            listViewHelper.setMyZuoJiaListHelper(myZuoJiaListHelper);
            listViewHelper.initAdapter();
        }
    }

    /**
     * Refills mLives from the query result and ends any running header or footer animation. An
     * empty or null result puts a single null entry into mLives as a placeholder and hides
     * equipCL. In that case no active search runs, and the current item and panel keep what they
     * showed before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDataChange(MyZuoJiaListData data) {
        pullView.headFinish();
        pullView.footFinish();
        mLives.clear();
        if (!ListUtil.isEmptyOrNull(data.list)) {
            mLives.addAll(data.list);
        }

        boolean needAdd = false;
        if (mLives == null || mLives.size() == 0) {
            mLives.add(null);
            loadBitmap();
            needAdd = true;
        } else {
            clearBitmapData();
        }

        if (!needAdd) {
            int index = -1;
            // The loop keeps the last item with active 1. Its index is also valid for data.list,
            // because mLives was filled from it in order.
            for (int i = 0; i < mLives.size(); i++) {
                if (mLives.get(i).active == 1) {
                    index = i;
                }
            }
            if (index != -1) {
                // Removed from data.list only. The list area is hidden when nothing else remains.
                // For example, one active item out of one leaves data.list empty, so pullView goes
                // GONE while mLives still holds that item.
                myHorseNow = data.list.remove(index);
                showMyCarNow(myHorseNow);
                if (data.list.size() > 0) {
                    pullView.setVisibility(View.VISIBLE);
                } else {
                    pullView.setVisibility(View.GONE);
                }
            } else {
                myHorseNow = null;
                showMyCarNow(null);
            }
        }
        listViewHelper.operateGetList(pullView, mLives, data.list);
    }

    /**
     * Only hides equipCL, and is called when the query returns no items.
     */
    private void loadBitmap() {
        if (equipCL != null) {
            equipCL.setVisibility(View.GONE);
        }
    }

    /**
     * Only shows equipCL again, and is called when items exist and on destroy.
     */
    private void clearBitmapData() {
        if (equipCL != null) {
            equipCL.setVisibility(View.VISIBLE);
        }
    }


    private MyHorseItem getValidHorse() {
        for (MyHorseItem item : mHourses) {
            if (item != null) {
                if (item.active == 1) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Creates the data helper from the application if needed, then asks it to renew the given id
     * for the hosting activity.
     */
    private void buy(String horseid) {
        if (myZuoJiaListHelper == null) {
            myZuoJiaListHelper = new MyZuoJiaListHelper(getActivity().getApplication());
        }
        myZuoJiaListHelper.renewZuoJia((BaseActivity) getActivity(), horseid);
    }


    /**
     * Creates the data helper if needed, then asks it to cancel the given id for the hosting
     * activity.
     */
    private void cancel(String horseid) {
        if (myZuoJiaListHelper == null) {
            myZuoJiaListHelper = new MyZuoJiaListHelper(getActivity().getApplication());
        }
        myZuoJiaListHelper.cancelZuoJia((BaseActivity) getActivity(), horseid);
    }

    //启用座驾后刷新当前座驾
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDataChange(ActiveZuoJiaData data) {

        // The previous current item goes back into the list first, so it can be reset or made
        // current again below.
        if (myHorseNow != null) {
            mLives.add(myHorseNow);
        }
        int index = -1;
        // A cancel clears the current item, hides the panel and shows the list area again. The
        // item just re-added keeps whatever active flag it had.
        if (data.isCancel) {
            myHorseNow = null;
            showMyCarNow(myHorseNow);
            listViewHelper.notifyAdapter();
            pullView.setVisibility(View.VISIBLE);
        } else {
            if (!ListUtil.isEmptyOrNull(mLives)) {

                for (int i = 0; i < mLives.size(); i++) {
                    // Null entries are the empty-result placeholder and are skipped.
                    if (mLives.get(i) == null) {
                        continue;
                    }
                    if (data.zuojiaid.equals(mLives.get(i).id)) {
                        mLives.get(i).active = 1;
                        index = i;
                    } else {
                        mLives.get(i).active = 0;
                    }
                }


                // For example, with mLives [B] and current A, A is appended to give [B, A]. An
                // event for B marks B as 1 and A as 0, makes B current and leaves [A], so the list
                // stays visible.
                if (index != -1) {
                    myHorseNow = mLives.get(index);
                    showMyCarNow(myHorseNow);
                    mLives.remove(index);
                    if (mLives.size() > 0) {
                        pullView.setVisibility(View.VISIBLE);
                    } else {
                        pullView.setVisibility(View.GONE);
                    }
                }
                listViewHelper.notifyAdapter();
            }
        }
    }
    /**
     * The title is a fixed literal rather than a string resource, so it does not follow the device
     * language.
     */
    @Override
    public String getTitle() {
        return "座驾";
    }
}
