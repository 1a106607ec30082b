/*
 * Scrolling container that inflates the old_v_rank_list layout into itself and exposes its
 * rank_top_rv_list as a public MyRecyclerView; the public methods pass straight through to that
 * list. The layout must contain that id, or recyclerView is null and every method throws
 * NullPointerException.
 */
package com.bratetix.commonapp.module.rank.topview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.core.widget.NestedScrollView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public class OldRankListView extends NestedScrollView {

    public MyRecyclerView recyclerView;

    public OldRankListView(Context context) {
        // Both shorter constructors chain to the three-argument one, so initView runs exactly once
        // per instance.
        this(context, null);
    }

    public OldRankListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OldRankListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.old_v_rank_list, this);
        recyclerView = findViewById(R.id.rank_top_rv_list);
    }

    public boolean canPullHead() {
        return recyclerView.canPullHead();
    }

    public boolean canPullFoot() {
        return recyclerView.canPullFoot();
    }

    public void scrollToLast() {
        recyclerView.scrollToLast();
    }

    public void stopScroll() {
        recyclerView.stopScroll();
    }

    public void scrollToPosition(int i) {
        recyclerView.scrollToPosition(i);
    }
}
