/*
 * Full-screen home screen with a banner, a bottom bar, a tag strip and a ViewPager2 holding one
 * MPRMainListFragment per tag. initViews starts the tag query through TagListHelper. The result
 * comes back as a HotTagStatus EventBus event, which is accepted only when its hashCode matches
 * this activity's. The tags then fill both the tag strip and the pager. Tag clicks move the pager,
 * and page changes update the tag selection through pageChangeCallback, so the two views stay in
 * step.
 */
package com.bratetix.commonapp.module.main;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bratetix.commonapp.application.activity.BaseBindingMainActivity;
import com.bratetix.commonapp.databinding.ActivityMprMainBinding;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.taglist.TagListHelper;
import com.bratetix.commonapp.module.taglist.hottag.HotTagStatus;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.view.live.noimgtagview.TagItemClickListener;

import java.util.ArrayList;

import lib.util.DisplayUtil;
import lib.util.ListUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MPRMainActivity extends BaseBindingMainActivity<ActivityMprMainBinding> {
    private TagListHelper tagListHelper;
    /**
     * Identity token handed to TagListHelper; onHotTagsResult compares it with each event so tag
     * results meant for other instances are dropped.
     */
    private int mHashCode;
    private ArrayList<MPRMainListFragment> vpList;

    /**
     * Keeps the tag strip's highlight on the shown page when the user swipes. It is registered in
     * initVp and unregistered in onDestroy.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            selectTab(position);
        }
    };

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected ActivityMprMainBinding bindingView() {
        return ActivityMprMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding.hotBannerView.regist(this);
        binding.mainBottomB.initViews(getApplication(), this);
        binding.mainBottomB.select(1);
        // Must be set before refreshData, because queryTags passes it to the helper on first
        // creation.
        mHashCode = hashCode();
        refreshData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.ivSearch.setOnClickListener((v) -> {
            RouterManager.getActivityRouter("HOMETOPRIGHTACTIVITY").startActivity(MPRMainActivity.this, null);
        });
        binding.ivRank1.setOnClickListener((v) -> {
            RouterManager.getActivityRouter("RANKLISTACTIVITY").startActivity(MPRMainActivity.this, null);
        });
        binding.ivRank2.setOnClickListener((v) -> {
            RouterManager.getActivityRouter("HOMETOPLEFTACTIVITY").startActivity(MPRMainActivity.this, null);
        });
        binding.tagView.setTagClickListener(new TagItemClickListener() {
            @Override
            public void onClickItem(TagItem item) {
                // Selecting the tag first lets getSelectedIndex return the clicked item's index.
                // Moving the pager then fires onPageSelected, which calls notifySelected with that
                // same index.
                binding.tagView.setSelectedTag(item);
                binding.vp.setCurrentItem(binding.tagView.getSelectedIndex());
            }
        });
        binding.mainBottomB.setListeners();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData data) {
        binding.mainBottomB.setMsgUnRead(data.unread);
    }

    private void refreshData() {
        binding.hotBannerView.refreshData();
        queryTags();
    }

    private void queryTags() {
        // The helper is created once, lazily, and reused on later refreshes with the same hash
        // code.
        if (tagListHelper == null) {
            tagListHelper = new TagListHelper(getApplication());
            tagListHelper.setHashCode(mHashCode);
        }
        tagListHelper.queryMprTagsNoPid();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotTagsResult(HotTagStatus status) {
        // The event reaches every subscriber, so results with another instance's hash code are
        // ignored.
        if (status.hashCode != mHashCode) {
            return;
        }
        binding.tagView.setActivity(this);
        binding.tagView.setData(DisplayUtil.getDisplayMetrics(this).widthPixels, status.tags);
        // Runs on every accepted result and replaces the pager's fragment list and adapter with
        // ones built from these tags.
        initVp(status.tags);
    }

    private void initVp(ArrayList<TagItem> tags) {
        // A null or empty tag list leaves vpList empty, giving an adapter with zero pages.
        vpList = new ArrayList<>();
        if (!ListUtil.isEmptyOrNull(tags)) {
            for (TagItem item : tags) {
                // Each page is built with its tag id, which the fragment stores in its arguments.
                MPRMainListFragment mprMainListFragment = new MPRMainListFragment(item.id);
                vpList.add(mprMainListFragment);
            }
        }
        binding.vp.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt fragment at the position instead of creating a new one, so
                // page i always matches tag i.
                return vpList.get(position);
            }

            @Override
            public int getItemCount() {
                return vpList.size();
            }
        });
        binding.vp.registerOnPageChangeCallback(pageChangeCallback);
        // ViewPager2 rejects a limit of 0, so the limit is set only when there are pages. With 5
        // tags the limit is 5, keeping every page alive once created.
        if (!ListUtil.isEmptyOrNull(vpList)) {
            binding.vp.setOffscreenPageLimit(vpList.size());
        }
    }

    private void selectTab(int index) {
        binding.tagView.notifySelected(index);
    }


    @Override
    protected void onResumed() {
        super.onResumed();
        binding.hotBannerView.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        binding.hotBannerView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Bottom bar and banner are released and the page callback removed before the base class
        // finishes destruction.
        binding.mainBottomB.release();
        binding.hotBannerView.release();
        binding.vp.unregisterOnPageChangeCallback(pageChangeCallback);
        super.onDestroy();
    }

    private class CustomGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            if (Math.abs(velocityX) > Math.abs(velocityY)) {
                return false;
            }

            return true;
        }
    }
}
