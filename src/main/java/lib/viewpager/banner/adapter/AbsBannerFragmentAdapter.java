/*
 * Pages a fixed list of fragment instances through FragmentPagerAdapter; getItem hands back the
 * stored fragment for each position.
 */
package lib.viewpager.banner.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * One page per fragment of the list.
 */
public abstract class AbsBannerFragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {
    private final Context context;
    private final ArrayList<F> fragments;

    public AbsBannerFragmentAdapter(Context context, FragmentManager fragmentManager, ArrayList<F> fragments) {
        // Only the current page's fragment is resumed; the others stay at most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.fragments = fragments;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public F getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem is never asked for a position.
        return fragments == null ? 0 : fragments.size();
    }
}
