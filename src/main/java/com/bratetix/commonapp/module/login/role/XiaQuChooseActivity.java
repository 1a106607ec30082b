/*
 * Lists places to pick from, sorted by the first pinyin letter of each name, with a side bar of
 * letters. After creation it binds an adapter to a list, asks CityListHelper for all entries and
 * refills the list when a XiaQuListData event arrives. It closes when any XiaQuData with isChoosed
 * true is posted, the same event the role screens read. Its back button posts one with isChoosed
 * false before closing.
 */
package com.bratetix.commonapp.module.login.role;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.module.city.list.CityListHelper;
import com.bratetix.commonapp.module.login.role.xiaqu.CityAdapter;
import com.bratetix.commonapp.module.login.role.xiaqu.XiaQuListData;
import com.bratetix.commonapp.pojo.city.XiaQuItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;

import lib.recyclerview.LinearLayoutManager;
import lib.recyclerview.quickguide.QuickSideBarView;
import lib.util.ListUtil;
import lib.util.pinyin4j.PinYinUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XiaQuChooseActivity extends BaseRouterActivity {
    private ImageView iv_back;


    /**
     * Handed to the adapter in initList and afterwards only cleared and refilled, never replaced,
     * so the instance the adapter got stays the one that changes.
     */
    private ArrayList<XiaQuItem> mAllCitys;
    private CityAdapter mCityAdapter;
    private CityListHelper cityListHelper;

    private MyRecyclerView rv_citys;

    /**
     * Maps each uppercase initial to the position of the first entry that has it; insertion order
     * becomes the side bar's letter order.
     */
    private LinkedHashMap<String, Integer> letters;
    private QuickSideBarView qsb_sidebar;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_xiaquchoose);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // initList has to run first because onCityListChange uses both mAllCitys and mCityAdapter.
        initList();
        queryList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rv_citys = (MyRecyclerView) findViewById(R.id.rv_citys);
        qsb_sidebar = (QuickSideBarView) findViewById(R.id.qsb_sidebar);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                // Reports a cancelled choice; the role screens ignore it, and this activity's own
                // onCityChooseResult does not finish on it because isChoosed is false.
                XiaQuData data = new XiaQuData();
                data.isChoosed = false;
                EventBus.getDefault().post(data);
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private void initList() {
        if (mAllCitys == null) {
            mAllCitys = new ArrayList<>();
        }

        mCityAdapter = new CityAdapter(this, mAllCitys);

        rv_citys.setLayoutManager(new LinearLayoutManager(this));
        rv_citys.setAdapter(mCityAdapter);
    }


    private void queryList() {
        if (cityListHelper == null) {
            cityListHelper = new CityListHelper(getApplication());
        }
        cityListHelper.queryAllXiaQu();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityListChange(XiaQuListData data) {
        // A null or empty result is ignored, and the current entries stay.
        if (!ListUtil.isEmptyOrNull(data.list)) {
            mAllCitys.clear();
            // The event's list is sorted in place before it is copied; setLetters must run after
            // this because it records positions in the sorted order.
            mAllCitys.addAll(sortCitis(data.list));
            setLetters();
            mCityAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChooseResult(XiaQuData data) {
        if (data.isChoosed) {
            finish();
        }
    }

    private ArrayList<XiaQuItem> sortCitis(ArrayList<XiaQuItem> list) {
        // Collections.sort is stable and the comparator looks only at the first pinyin character,
        // so entries that share an initial keep the order they arrived in.
        Collections.sort(list, new CityComparator());
        return list;
    }

    private class CityComparator implements Comparator<XiaQuItem> {

        @Override
        public int compare(XiaQuItem lhs, XiaQuItem rhs) {
            String lhsS = PinYinUtil.toPinYin(lhs.place).substring(0, 1);
            String rhsS = PinYinUtil.toPinYin(rhs.place).substring(0, 1);
            return lhsS.compareTo(rhsS);
        }
    }


    private void setLetters() {

        // A new map is built on every call, so letters from an earlier list do not carry over.
        letters = new LinkedHashMap<>();
        int index = 0;
        for (XiaQuItem cityItem : mAllCitys) {
            String pingyin = PinYinUtil.toPinYin(cityItem.place);
            String leter = pingyin.substring(0, 1).toUpperCase();
            // Only the first entry with each letter stores its index; for example, initials A, A,
            // B, C, C give A=0, B=2, C=3.
            if (!letters.containsKey(leter)) {
                letters.put(leter, index);
            }
            index++;
        }

        qsb_sidebar.setLetters(letters);
    }
}
