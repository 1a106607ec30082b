/*
 * Feeds a list of fragment instances to a ViewPager2 and labels a TabLayout from a parallel list
 * of titles. Item ids come from each fragment's identity hash, so after the list is replaced the
 * pager treats new instances as new pages.
 */
package com.bratetix.commonapp.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.bratetix.commonbase.fragment.abs.AbsFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPageAdapter extends FragmentStateAdapter {

    private List<AbsFragment> fragments = new ArrayList<>();
    /**
     * Titles by position; it must hold at least as many entries as there are fragments for the tab
     * labels.
     */
    public List<String> names = new ArrayList<>();

    public ViewPageAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void setFragments(List<AbsFragment> fragments, List<String> names) {
        // The names list is kept as passed, while the fragments are copied into the adapter's own
        // list.
        this.names = names;
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    public void setFragments(List<AbsFragment> fragments) {
        List<String> names1 = new ArrayList<>();
        // Titles are taken from each fragment's getTitle, in list order.
        for (AbsFragment fragment : fragments) {
            names1.add(fragment.getTitle());
        }
        this.names = names1;
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    public AbsFragment getItem(int position) {
        return fragments.get(position);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the held instance instead of creating one, so a position maps to the fragment
        // passed in.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        // A linear scan matching getItemId, letting the adapter tell whether a stored page still
        // exists.
        for (AbsFragment fragment : fragments) {
            if (System.identityHashCode(fragment) == itemId) {
                return true;
            }
        }
        return false;
    }

    public void bindViewPageToAdapter(ViewPager2 viewPager, TabLayout tabLayout) {
        viewPager.setAdapter(this);
        TabLayoutMediator launchTypeTab = new TabLayoutMediator(tabLayout, viewPager, (tab, position) ->
                tab.setText(names.get(position))
        );
        launchTypeTab.attach();
    }

}
