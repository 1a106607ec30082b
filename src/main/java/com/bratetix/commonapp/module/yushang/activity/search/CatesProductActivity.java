/*
 * Shows products grouped by category as swipeable pages, one per category passed in the launching
 * intent, with a tag strip kept in step with the pager. If the intent carries no selected
 * category, the screen closes. Otherwise the tag strip is filled, and one fragment per category is
 * placed in the banner pager, which opens on the page whose id matches the selected category.
 * Tapping a tag moves the pager, and swiping the pager highlights and scrolls to the matching tag,
 * with mTag tracking the current category both ways.
 */
package com.bratetix.commonapp.module.yushang.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.module.yushang.fragment.CatesProductFragment;
import com.bratetix.commonapp.module.yushang.view.cateview.CateItemClickListener;
import com.bratetix.commonapp.module.yushang.view.cateview.top.CatesTopView;
import com.bratetix.commonapp.pojo.yushang.YSCateItem;
import com.bratetix.commonbase.adapter.base.BaseBannerFragmentAdapter;

import java.util.ArrayList;

import lib.viewpager.banner.ConvenientBanner;

public class CatesProductActivity extends BaseRouterActivity {

    private ImageView iv_back;
    private CatesTopView tagView;
    private ConvenientBanner cb_fragment;

    /**
     * Category list from the intent; its order fixes page order, so position i in the pager and in
     * the tag strip both mean mTags.get(i).
     */
    private ArrayList<YSCateItem> mTags;

    private ArrayList<CatesProductFragment> mFragments;

    private Adapter mAdapter;
    /**
     * Currently shown category, updated by both tag clicks and page swipes.
     */
    private YSCateItem mTag;


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cates_product);
    }


    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mTag = (YSCateItem) intent.getSerializableExtra("TAG");
        mTags = (ArrayList<YSCateItem>) intent.getSerializableExtra("TAGLIST");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Without a selected category there is no page to open, so the screen closes before any
        // view is filled.
        if (mTag == null) {
            finish();
            return;
        }
        tagView.setSelectedTag(mTag);
        tagView.setData(0, mTags);
        initBanner();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tagView = (CatesTopView) findViewById(R.id.tagView);
        cb_fragment = (ConvenientBanner) findViewById(R.id.cb_fragment);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);

        if (tagView != null) {
            tagView.setTagClickListener(new CateItemClickListener() {

                @Override
                public void onClickItem(YSCateItem item) {
                    mTag = item;
                    tagView.setSelectedTag(item);
                    // The page index comes from the tag strip, so the strip and the pager must
                    // list categories in the same order.
                    cb_fragment.setCurrentItem(tagView.getSelectedIndex());
                }
            });
        }
        cb_fragment.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position maps straight into mTags because initBanner built the pages in list
                // order.
                mTag = mTags.get(position);
                tagView.setSelectedTag(mTag);
                tagView.notifySelected(position);
                tagView.smoothScrollTag(position);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
            return;
        }
    }

    private void initBanner() {
        // Fragments are appended to any already held; afterOnCreate is the only caller here.
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        int selectIndex = 0;
        // Example: ids A, B, C with B selected gives selectIndex 1; no match leaves 0, and with
        // repeated ids the last match wins because the loop does not stop early.
        for (int i = 0; i < mTags.size(); i++) {
            CatesProductFragment fragment = new CatesProductFragment();
            YSCateItem tag = mTags.get(i);
            fragment.setTag(tag.id);
            mFragments.add(fragment);
            if (tag.id.equals(mTag.id)) {
                selectIndex = i;
            }
        }
        mAdapter = new Adapter(this, getSupportFragmentManager(), mFragments);
        cb_fragment.setAdapter(mAdapter);
        // The offscreen limit equals the page count, so every category fragment stays alive once
        // created instead of being rebuilt on swipe.
        cb_fragment.getViewPager().setOffscreenPageLimit(mFragments.size());
        cb_fragment.setCurrentItem(selectIndex);
    }

    private class Adapter extends BaseBannerFragmentAdapter<CatesProductFragment> {

        public Adapter(Context context, FragmentManager fm, ArrayList<CatesProductFragment> mFragments) {
            super(context, fm, mFragments);
        }
    }
}
