/*
 * Shows one ranking in three tabs, for the day, the week and the month, in a view pager tied to a
 * tab layout. onGetIntent reads the rank tag and user id from the intent. afterOnCreate then
 * builds one SingleRankFm per period from them, so those values must be read before the tabs are
 * built. The adapter is created and bound to the pager and tabs in onSetContentView, before
 * setFragments is called.
 */
package com.bratetix.commonapp.page.living;

import android.content.Intent;
import android.os.Bundle;

import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.databinding.AcRankSingleBinding;
import com.bratetix.commonapp.widget.ViewPageAdapter;
import com.bratetix.commonbase.fragment.abs.AbsFragment;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseRouterActivity {

    public static final String KEY_USERID = "userId";
    public static final String KEY_TAG = "rankTag";

    public String mRankTag;
    public String mUserId;
    private AcRankSingleBinding mBinding;
    private ViewPageAdapter mAdapter;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        mBinding = AcRankSingleBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        paddingTop(mBinding.getRoot());
        mAdapter = new ViewPageAdapter(this);
        mAdapter.bindViewPageToAdapter(mBinding.viewPager, mBinding.rankTabLayout);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {

    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mRankTag = intent.getStringExtra(KEY_TAG);
        mUserId = intent.getStringExtra(KEY_USERID);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // vals and titles are paired by index. Each value goes to a fragment as its period type,
        // and the title at the same index is that tab's label, for the day, week and month lists.
        String[] vals = {"day", "week", "month"};
        String[] titles = {"日榜", "周榜", "月榜"};
        List<AbsFragment> fragments = new ArrayList<>();
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            fragments.add(new SingleRankFm(mRankTag, mUserId, vals[i]));
            strings.add(titles[i]);
        }
        mAdapter.setFragments(fragments, strings);
    }
}
