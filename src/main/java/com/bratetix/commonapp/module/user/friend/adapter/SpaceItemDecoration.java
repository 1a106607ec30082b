/*
 * Converts the side and middle margins from dip to pixels once in the constructor, then pads grid
 * items by column, taking the adapter position modulo 3. In a grid the first column gets the outer
 * margin on its left, the second gets the middle margin on both sides and the third gets the outer
 * margin on its right, while a linear layout gets zero side padding.
 */
package com.bratetix.commonapp.module.user.friend.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.util.DisplayUtil;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int leftRight;
    private int center;

    public SpaceItemDecoration(int dip_leftRight, int dip_center, Context ctx) {
        leftRight = DisplayUtil.dip2px(dip_leftRight, ctx);
        center = DisplayUtil.dip2px(dip_center, ctx);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast needs a LinearLayoutManager or a subclass such as GridLayoutManager; any other
        // manager throws ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        // Example: position 4 gives index 1, so the item gets the middle margin on both sides; a
        // position of -1 (no adapter position) gives -1 and falls into the last branch.
        int index = position%3;
        if(parent.getLayoutManager() instanceof GridLayoutManager) {
            if(index==0)
            {
                outRect.left = leftRight;
            }
            else if(index==1)
            {
                outRect.left= center;
                outRect.right= center;
            }
            else
            {
                outRect.right= leftRight;
            }
        }else
        {
            outRect.left = 0;
            outRect.right = 0;
        }

    }

}
