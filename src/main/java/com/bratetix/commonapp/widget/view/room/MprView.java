/*
 * Lays out three two-user seat tiles as six seats and spreads a list of seated users across them.
 * setData copies the list, sorts it by seat number and fills the free seats with nulls. Each tile
 * then receives one consecutive pair. Setup calls made on this view are passed on to all three
 * tiles.
 */
package com.bratetix.commonapp.widget.view.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.room.mpr.UpdateMicPcItem;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.txcloud.model.TXLiveRoomAnchor;
import com.tencent.txcloud.model.TXLiveRoomViewer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import lib.util.ListUtil;

public class MprView extends ConstraintLayout {

    /**
     * Tile 1 takes list indices 0 and 1, tile 2 takes 2 and 3, tile 3 takes 4 and 5.
     */
    private MprItem mprItem1;
    private MprItem mprItem2;
    private MprItem mprItem3;

    public MprView(Context context) {
        super(context);
        obtainStyledAttributes(context, null, 0, 0);
        init();
    }

    public MprView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public MprView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public MprView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

    }

    public void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_mpr_view, this, true);
        this.mprItem1 = view.findViewById(R.id.mprItem1);
        this.mprItem2 = view.findViewById(R.id.mprItem2);
        this.mprItem3 = view.findViewById(R.id.mprItem3);
        // Each tile starts as an empty seat; no viewer helper is set yet, so only the labels
        // change.
        mprItem1.setData(0);
        mprItem2.setData(1);
        mprItem3.setData(2);
    }

    /**
     * All three tiles share the same helpers and listener.
     */
    public void initTx(TXLiveRoomAnchor txLiveRoomAnchor, TXLiveRoomViewer txLiveRoomViewer, MprItem.Listener listener) {
        mprItem1.initTx(txLiveRoomAnchor, txLiveRoomViewer, listener);
        mprItem2.initTx(txLiveRoomAnchor, txLiveRoomViewer, listener);
        mprItem3.initTx(txLiveRoomAnchor, txLiveRoomViewer, listener);
    }

    public void setUserSig(String userSig) {
        mprItem1.setUserSig(userSig);
        mprItem2.setUserSig(userSig);
        mprItem3.setUserSig(userSig);
    }

    public void canBeauty(boolean beauty) {
        mprItem1.canBeauty(beauty);
        mprItem2.canBeauty(beauty);
        mprItem3.canBeauty(beauty);
    }

    /****
     * list 不是从小到大排序的

     */
    public void setData(ArrayList<UpdateMicPcItem> data) {
        /**
         * 1. 分组
         * 2. 站在相对应的麦位
         * */
        ArrayList<UpdateMicPcItem> temp = new ArrayList<>();
        // Works on a copy, so the caller's list is neither reordered nor padded.
        temp.addAll(data);
        // Sorting is skipped when a null is present, because the comparator reads pos from both
        // entries.
        if (!temp.contains(null)) {
            Collections.sort(temp, new Comparator<UpdateMicPcItem>() {
                @Override
                public int compare(UpdateMicPcItem a, UpdateMicPcItem b) {
                    // pos is a numeric string; a non-numeric value throws NumberFormatException.
                    return Integer.compare(Integer.parseInt(a.pos), Integer.parseInt(b.pos));
                }
            });
        }
        // Holds the seat numbers already taken, used to find the gaps below.
        Set<Integer> set = new HashSet<>();
        if (!ListUtil.isEmptyOrNull(temp)) {
            for (UpdateMicPcItem item : temp) {
                if (item != null) {
                    set.add(Integer.parseInt(item.pos));
                }
            }
        }

        // Inserts a null at index i for each missing seat i+1. Example: seats 1 and 3 give [p1,
        // p3]; seat 2 inserts at index 1, giving [p1, null, p3]; seats 4, 5 and 6 add nulls at
        // indices 3 to 5, for six entries.
        if (temp.size() < 6) {
            for (int i = 0; i < 6; i++) {
                if (!set.contains(i + 1)) {
                    temp.add(i, null);
                }

            }
        }

        // This needs temp to hold at least six entries, which the padding above provides.
        ArrayList<UpdateMicPcItem> data1 = new ArrayList<>();
        data1.add(temp.get(0));
        data1.add(temp.get(1));
        ArrayList<UpdateMicPcItem> data2 = new ArrayList<>();
        data2.add(temp.get(2));
        data2.add(temp.get(3));
        ArrayList<UpdateMicPcItem> data3 = new ArrayList<>();
        data3.add(temp.get(4));
        data3.add(temp.get(5));


        mprItem1.setData(0, data1);
        mprItem2.setData(1, data2);
        mprItem3.setData(2, data3);
    }

    /**
     * Returns the first tile's view only.
     */
    public TXCloudVideoView getPushView() {
        return mprItem1.getPushView();
    }

}
