/*
 * Shows the shop list of vehicles and a label naming the user's active vehicle, with a link to the
 * user's own vehicle screen. On creation it builds a list view helper around a shared list and
 * requests all vehicles. That result arrives as a ZuoJiaNotifyData event, which refills the list
 * from ZuoJiaCache and sets the pay types. Each resume requests the user's own vehicles, and their
 * MyZuoJiaListData event updates the label. An optional top padding given to the constructor is
 * kept across recreation through the saved state, and a preview listener set from outside is
 * paused and resumed as the fragment becomes visible or hidden.
 */
package com.bratetix.commonapp.module.shop.fragment.zuojia;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.zuojia.ZuoJiaCache;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia.MyZuoJiaListData;
import com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia.MyZuoJiaListHelper;
import com.bratetix.commonapp.module.shop.fragment.zuojia.adapter.CarPreviewListener;
import com.bratetix.commonapp.module.zuojia.ZuoJiaListHelper;
import com.bratetix.commonapp.module.zuojia.ZuoJiaNotifyData;
import com.bratetix.commonapp.pojo.zuojia.HorseItem;
import com.bratetix.commonapp.pojo.zuojia.MyHorseItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZuoJiaFragment extends BaseFragment {

    private MyRecyclerView rv_zuojia;
    private ZuoJiaListViewHelper zuoJiaListViewHelper;
    private MyZuoJiaListHelper myZuoJiaListHelper;
    private TextView tv_mycar;
    private TextView tv_change;
    /**
     * Last non-empty list of owned vehicles; an empty or null result keeps the previous one.
     */
    private ArrayList<MyHorseItem> mHourses;
    private CarPreviewListener previewListener;
    /**
     * True only when built through the padding constructor or restored from saved state.
     */
    private boolean needPading = false;
    private int paddingTop;
    private View ll_parent;
    private ZuoJiaListHelper listHelper;
    /**
     * The same instance is handed to the view helper and later passed to operateGetList.
     */
    private ArrayList<HorseItem> mList;

    public ZuoJiaFragment() {
    }

    /**
     * The system recreates fragments through the no-argument constructor, so these values survive
     * only through onSaveInstanceState and the restore in onCreate.
     */
    public ZuoJiaFragment(int paddingTop) {
        needPading = true;
        this.paddingTop = paddingTop;
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_zuojialist);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The key check keeps the constructor values when the saved bundle holds no padding
        // entries.
        if (savedInstanceState != null && savedInstanceState.containsKey("needPading")) {
            needPading = savedInstanceState.getBoolean("needPading");
            paddingTop = savedInstanceState.getInt("paddingTop");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("needPading", needPading);
        outState.putInt("paddingTop", paddingTop);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        refreshData();
    }

    /**
     * 在此做findview
     */
    @Override
    protected void onFindView(Bundle savedInstanceState) {
        ll_parent = findViewById(R.id.ll_parent);

        rv_zuojia = (MyRecyclerView) findViewById(R.id.rv_zuojia);
        tv_mycar = (TextView) findViewById(R.id.tv_mycar);
        tv_change = (TextView) findViewById(R.id.tv_change);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // The padding goes on ll_parent, and only when the layout has that view.
        if (needPading) {
            if (ll_parent != null) {
                ll_parent.setPadding(0, paddingTop, 0, 0);
            }
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (tv_change != null) {
            tv_change.setOnClickListener(this);
        }
    }

    /**
     * 在此做点击事件监听
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_change) {
            //跳转到我的座驾
            RouterManager.getActivityRouter("MYZUOJIAACTIVITY").startActivity(getActivity(), null);
        }
    }


    @Override
    public void onDestroyView() {
        // With the helper gone, onZuoJiaNotify ignores events until initList builds a new one.
        if (zuoJiaListViewHelper != null) {
            zuoJiaListViewHelper = null;
        }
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
        // tv_mycar is null when the layout lacks it, and then the owned-vehicle query is skipped.
        if (tv_mycar != null) {
            queryMyHorse();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (previewListener != null) {
            previewListener.onResume();
        }
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
        if (previewListener != null) {
            previewListener.onPause();
        }
    }

    private void queryMyHorse() {
        if (myZuoJiaListHelper == null) {
            myZuoJiaListHelper = new MyZuoJiaListHelper(getActivity().getApplication());
        }
        myZuoJiaListHelper.queryMyZuoJia();
    }

    /**
     * 当数据改变了，刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDataChange(MyZuoJiaListData listData) {
        if (tv_mycar == null) {
            return;
        }
        // With an empty result the label is still recomputed, but from the previous list.
        if (!ListUtil.isEmptyOrNull(listData.list)) {
            this.mHourses = listData.list;
        }
        MyHorseItem validHorse = getValidHorse();
        if (validHorse != null) {
            tv_mycar.setText(validHorse.horse.name);
        } else {
            tv_mycar.setText("--");
        }
    }

    /**
     * Returns the first non-null item whose active is 1, or null when there is no list or no such
     * item; the label then shows "--".
     */
    private MyHorseItem getValidHorse() {
        MyHorseItem validHorse = null;
        if (mHourses == null) {
            return validHorse;
        }
        for (MyHorseItem horseItem : mHourses) {
            if (horseItem != null && horseItem.active == 1) {
                validHorse = horseItem;
                break;
            }
        }
        return validHorse;
    }


    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }

        // The helper is built once and captures previewListener at this point, so
        // setPreviewListener has to be called before afterOnCreate for the list to receive it.
        if (zuoJiaListViewHelper == null) {
            zuoJiaListViewHelper = new ZuoJiaListViewHelper(getActivity());
            zuoJiaListViewHelper.setNowModule(AdapterConstant.MODULE_ZUOJIA);
            zuoJiaListViewHelper.setList(mList);
            zuoJiaListViewHelper.setListView(rv_zuojia);
            zuoJiaListViewHelper.setPreviewListener(previewListener);
            zuoJiaListViewHelper.initAdapter();
        }
    }

    private void refreshData() {
        initList();
        queryZuoJia();
    }

    private void queryZuoJia() {
        if (listHelper == null) {
            listHelper = new ZuoJiaListHelper(getActivity().getApplication());
        }
        // The cast needs the host activity to be a BaseActivity; any other host throws
        // ClassCastException.
        listHelper.getAllZuoJia((BaseActivity) getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZuoJiaNotify(ZuoJiaNotifyData notifyData) {
        if (zuoJiaListViewHelper == null) {
            return;
        }
        // Refills mList from the cached vehicle data rather than from the event, which only
        // carries the pay types.
        zuoJiaListViewHelper.operateGetList(mList, ZuoJiaCache.getCache(getActivity().getApplication()));
        zuoJiaListViewHelper.setPayType(notifyData.androidalitype, notifyData.androidwxtype);
    }

    public void setPreviewListener(CarPreviewListener previewListener) {
        this.previewListener = previewListener;
    }
}
