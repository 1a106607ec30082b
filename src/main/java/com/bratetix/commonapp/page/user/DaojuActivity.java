/*
 * Shows a tabbed pager of item fragments: the avatar, MyZuoJiaFragment and MyChengWeiFragment tabs
 * always appear, and two more are added when the cached user qualifies. A shop link sits under the
 * pager and is visible only while one of two tabs is current. Tapping it posts an EventBus event
 * chosen by that tab. Both the link's visibility and its click read the current fragment's tag, so
 * the checks do not depend on tab positions.
 */
package com.bratetix.commonapp.page.user;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.databinding.AcMydaojuBinding;
import com.bratetix.commonapp.module.personalfunc.mydaoju.DaoJuToVipEvent;
import com.bratetix.commonapp.module.personalfunc.mydaoju.avatar.MyAvatarFragment;
import com.bratetix.commonapp.module.personalfunc.mydaoju.chengwei.MyChengWeiFragment;
import com.bratetix.commonapp.module.personalfunc.mydaoju.fragment.MyZuoJiaFragment;
import com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia.MyZuoJiaToZuoJiaEvent;
import com.bratetix.commonapp.widget.ViewPageAdapter;
import com.bratetix.commonbase.fragment.abs.AbsFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DaojuActivity extends BaseRouterActivity {

    private ViewPageAdapter mAdapter;
    private AcMydaojuBinding mBinding;
    private ViewPager2.OnPageChangeCallback callBack;


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before any view below is touched,
        // because every later step goes through mBinding.
        mBinding = AcMydaojuBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());


        paddingTop(mBinding.getRoot());
        mAdapter = new ViewPageAdapter(this);
        // The pager and tab layout are linked before the fragment list is supplied, so the tabs
        // follow whatever list setFragments receives.
        mAdapter.bindViewPageToAdapter(mBinding.viewPager, mBinding.tabLayout);

        List<AbsFragment> list = new ArrayList<>();
        list.add(new MyAvatarFragment());
        list.add(new MyZuoJiaFragment(0));
        list.add(new MyChengWeiFragment());
        // A null cache skips both optional tabs, leaving three. Yinshen_switch "1" adds
        // UserAnonymousFm, and a GuiZhuLevel above 0 adds UserVipFm, for three to five tabs.
        UserCache userCache = UserCache.getInstance().getCache();
        if (userCache != null && "1".equals(userCache.yinshen_switch)) {
            list.add(new UserAnonymousFm());
        }
        if (userCache != null && userCache.getGuiZhuLevel() > 0) {
            list.add(new UserVipFm());
        }
        mAdapter.setFragments(list);
        // Visibility is recomputed on every page selection. INVISIBLE rather than GONE keeps the
        // link's space, so the layout does not shift between tabs.
        callBack = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mBinding.tvGoShopPage.setVisibility(showShop() ? View.VISIBLE : View.INVISIBLE);
            }
        };
        mBinding.viewPager.registerOnPageChangeCallback(callBack);
        mBinding.tvGoShopPage.setOnClickListener((v) -> {
            toShop();
        });
    }

    /**
     * The check uses the current fragment's tag, not its index, so it still holds when optional
     * tabs change the count.
     */
    private boolean showShop() {
        int position = mBinding.viewPager.getCurrentItem();
        AbsFragment fm = mAdapter.getItem(position);
        String fmTag = fm.getFmTag();
        if ("MyZuoJiaFragment".equals(fmTag) || "MyChengWeiFragment".equals(fmTag)) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callback is unregistered because it refers to mBinding and so to this activity.
        mBinding.viewPager.unregisterOnPageChangeCallback(callBack);
    }

    /**
     * Any tab other than the two tagged ones posts nothing. The numbers passed to the events are
     * forwarded unchanged.
     */
    private void toShop() {
        int position = mBinding.viewPager.getCurrentItem();
        AbsFragment fm = mAdapter.getItem(position);
        String fmTag = fm.getFmTag();
        if ("MyZuoJiaFragment".equals(fmTag)) {
            MyZuoJiaToZuoJiaEvent event = new MyZuoJiaToZuoJiaEvent(1);
            EventBus.getDefault().post(event);
        } else if ("MyChengWeiFragment".equals(fmTag)) {
            DaoJuToVipEvent event = new DaoJuToVipEvent(4);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {

    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

}
