/*
 * Gives empty bodies for the scroll callbacks of a page-change listener, so subclasses need only
 * implement onPageSelected.
 */
package lib.viewpager.banner.listener;

import androidx.viewpager.widget.ViewPager;

public abstract class AbsViewPagerListener implements ViewPager.OnPageChangeListener{

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
