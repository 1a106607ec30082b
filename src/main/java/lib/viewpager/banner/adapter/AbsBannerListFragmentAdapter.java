/*
 * Pages a list of data items and builds each page's fragment on demand through createFragment.
 * FragmentStatePagerAdapter may destroy fragments of pages away from the current one and keep
 * their saved state, so createFragment can run more than once for the same position.
 */
package lib.viewpager.banner.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * One page per list item; createFragment builds the page's fragment when it is needed.
 */
public abstract class AbsBannerListFragmentAdapter<F extends Fragment, T> extends FragmentStatePagerAdapter {
    private final Context context;
    private final ArrayList<T> datas;

    public AbsBannerListFragmentAdapter(Context context, FragmentManager fragmentManager, ArrayList<T> datas) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.datas = datas;
    }

    public Context getContext() {
        return context;
    }

    public T getData(int position) {
        return datas.get(position);
    }

    /**
     * Returns the page's fragment; getData gives the item at the same position.
     */
    public abstract F createFragment(int position);

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return datas == null ? 0 : datas.size();
    }
}
