/*
 * Screen with a swipeable pager holding one TagLiveFragment per tag and a TagView strip that stays
 * in step with it. The starting tag and the full tag list come from the "TAG" and "TAGLIST"
 * extras. afterOnCreate marks the starting tag in the strip, fills the strip and calls initBanner,
 * which builds the fragments in list order and opens the page whose tag id matches. Tapping a tag
 * moves the pager to the strip's selected index, and swiping a page selects and scrolls to the
 * matching tag. Both directions rely on page positions and strip indexes following the same order
 * as mTags.
 */
package com.bratetix.commonapp.module.taglive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.taglive.fragment.TagLiveFragment;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.widget.view.live.noimgtagview.TagItemClickListener;
import com.bratetix.commonapp.widget.view.live.tagview.TagView;
import com.bratetix.commonbase.adapter.base.BaseBannerFragmentAdapter;

import java.util.ArrayList;

import lib.viewpager.banner.ConvenientBanner;

public class TagLiveWithActvity extends BaseTitleActivity {
    private ImageView iv_back;
    private TagView tagView;
    private ConvenientBanner cb_fragment;

    private TagItem mTag;
    private ArrayList<TagItem> mTags;
    private ArrayList<TagLiveFragment> mFragments;

    private Adapter mAdapter;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tag_live_with);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mTag = (TagItem) intent.getSerializableExtra("TAG");
        // The list must be present: initBanner and onPageSelected read it without a null check,
        // and its order defines the page order.
        mTags = (ArrayList<TagItem>) intent.getSerializableExtra("TAGLIST");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Only the starting tag is checked; a missing tag closes the screen before the strip and
        // pager are set up.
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
        iv_back = findViewById(R.id.iv_back);
        tagView = (TagView) findViewById(R.id.tagView);
        cb_fragment = (ConvenientBanner) findViewById(R.id.cb_fragment);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        if (tagView != null) {
            tagView.setTagClickListener(new TagItemClickListener() {
                @Override
                public void onClickItem(TagItem mItem) {
                    // A tap updates mTag and the strip first, then the pager follows the strip's
                    // index; the page change then also triggers onPageSelected.
                    mTag = mItem;
                    tagView.setSelectedTag(mTag);
                    cb_fragment.setCurrentItem(tagView.getSelectedIndex());
                }
            });
        }

        cb_fragment.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions index mTags directly because initBanner adds one fragment per tag in
                // the same order.
                mTag = mTags.get(position);
                tagView.setSelectedTag(mTag);
                tagView.notifySelected(position);
                tagView.smoothScrollTag(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        }
    }


    @Override
    protected void onResumed() {
        super.onResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    private void initBanner() {
        // Created once; each initBanner call appends one fragment per tag to it.
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        // Stays 0 when no tag id matches, so the pager opens on the first page; with ids [a, b, c]
        // and mTag b, index becomes 1.
        int index = 0;
        for (int i = 0; i < mTags.size(); i++) {
            TagLiveFragment livefragment = new TagLiveFragment();
            TagItem item = mTags.get(i);
            // Each fragment gets its tag's id.
            livefragment.setTag(item.id);
            mFragments.add(livefragment);
            if (item.id.equals(mTag.id)) {
                index = i;
            }
        }
        mAdapter = new Adapter(this, getSupportFragmentManager(), mFragments);
        cb_fragment.setAdapter(mAdapter);
        // Keeps one page on each side of the current one alive while swiping.
        cb_fragment.getViewPager().setOffscreenPageLimit(1);
        cb_fragment.setCurrentItem(index);
    }


    /**
     * Thin subclass that binds the fragment list to the banner through BaseBannerFragmentAdapter
     * without adding behavior.
     */
    private class Adapter extends BaseBannerFragmentAdapter<TagLiveFragment> {

        public Adapter(Context context, FragmentManager fm, ArrayList<TagLiveFragment> mDatas) {
            super(context, fm, mDatas);
        }

    }
}
