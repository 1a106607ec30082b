/*
 * Shows room functions in a pop-up as nested lists: an outer vertical list whose rows each hold a
 * four-column grid of function items. bindView loads the anchor function list from
 * RoomFunctionLocalData and wraps it as one row. It hands that row to the outer adapter, which
 * passes the array to the grid adapter owned by that row's holder. A tap on a grid item goes from
 * the item holder to the grid adapter's listener, then to the outer adapter's sub-item listener,
 * which here shows the function name as a toast.
 */
package com.bratetix.commonapp.module.room.dialog.morefunction;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.base.BaseRcyAdapter;
import com.bratetix.commonapp.base.BaseRcyViewHolder;
import com.bratetix.commonapp.base.IItemClickListener;
import com.bratetix.commonapp.flavors.RoomFunctionLocalData;
import com.bratetix.commonapp.widget.view.pop.ViewPop;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.util.ArrayList;

import lib.util.StringUtil;

public class RoomFunctionPop extends ViewPop {

    private RecyclerView mRcyView;
    public IItemClickListener<RoomFunction> itemClickListener;
    private boolean isAnchor;

    public RoomFunctionPop(BaseActivity context) {
        super(context);
    }

    @Override
    public int getLayout() {
        return R.layout.pop_room_func;
    }

    @Override
    public void bindView() {
        // The inflated layout root is cast straight to RecyclerView, so pop_room_func must have a
        // RecyclerView as its root; the same layout is inflated again for each outer row.
        mRcyView = (RecyclerView) mView;
        mRcyView.setLayoutManager(new LinearLayoutManager(context));
        Adapter1 adapter1 = new Adapter1();
        mRcyView.setAdapter(adapter1);

        adapter1.setSubItemClickListener(new IItemClickListener<RoomFunction>() {
            @Override
            public void onClick(RoomFunction function, View view) {
                Toast.makeText(context, function.name, Toast.LENGTH_SHORT).show();
            }
        });

        // Requests the normal room type with false as the last argument; the whole result becomes
        // the sole row, so the outer list holds exactly one item.
        ArrayList<RoomFunction> list = RoomFunctionLocalData.localAnchorFunctions(getResources(), RoomFunctionDialog.ROOM_TYPE_NORMAL, false);
        adapter1.setDataArr(new RoomFunction[][]{list.toArray(new RoomFunction[list.size()])});


    }


    /**
     * Outer adapter: each item is an array of functions that one holder renders as a grid.
     */
    static class Adapter1 extends BaseRcyAdapter<RoomFunction[], ViewHolder1> {
        public IItemClickListener<RoomFunction> itemClickListener;

        public void setSubItemClickListener(IItemClickListener<RoomFunction> subItemClickListener) {
            itemClickListener = subItemClickListener;
        }

        @Override
        public ViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder1 viewHolder1 = new ViewHolder1(layoutToView(parent, R.layout.pop_room_func));
            // The forwarding listener reads itemClickListener when the click happens, so a
            // listener set after holders were created still receives the tap.
            viewHolder1.adapter2.setItemClickListener(new IItemClickListener<RoomFunction>() {
                @Override
                public void onClick(RoomFunction roomFunc, View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(roomFunc, view);
                    }
                }
            });
            return viewHolder1;
        }
    }

    static class ViewHolder1 extends BaseRcyViewHolder<RoomFunction[]> {

        private RecyclerView mRcyView;
        private Adapter2 adapter2;

        public ViewHolder1(View itemView) {
            super(itemView);
            mRcyView = (RecyclerView) itemView;
            adapter2 = new Adapter2();
            // Four columns, so a row of 10 functions lays out as lines of 4, 4 and 2.
            mRcyView.setLayoutManager(new GridLayoutManager(mRcyView.getContext(), 4));
            mRcyView.setAdapter(adapter2);
        }

        @Override
        public void dataToView(RoomFunction[] arr) {
            adapter2.setDataArr(arr);
        }
    }

    /**
     * Grid adapter: one holder per function, with clicks reported through the base class's
     * mItemClickListener.
     */
    static class Adapter2 extends BaseRcyAdapter<RoomFunction, ViewHolder2> {

        @Override
        public ViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder2 viewHolder2 = new ViewHolder2(layoutToView(parent, R.layout.it_room_func));

            viewHolder2.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // The holder's current item data is read when the click happens, so a
                        // recycled holder reports the function bound to it now rather than one
                        // from an earlier binding.
                        mItemClickListener.onClick(viewHolder2.mItemData, v);
                    }
                }
            });
            return viewHolder2;
        }
    }

    static class ViewHolder2 extends BaseRcyViewHolder<RoomFunction> {

        private ImageView mIvIcon;
        private TextView mTvName;

        public ViewHolder2(View itemView) {
            super(itemView);
            mIvIcon = (ImageView) findViewById(R.id.iv_icon);
            mTvName = (TextView) findViewById(R.id.tv_name);

        }

        @Override
        public void dataToView(RoomFunction data) {
            // Chooses the icon by ison. The label falls back to name when ison is false or nameOn
            // is null or empty; for example, ison true with an empty nameOn still shows name.
            mIvIcon.setImageResource(data.ison ? data.reson : data.resno);
            boolean settedon = data.ison && !StringUtil.isEmptyOrNull(data.nameOn);
            mTvName.setText(settedon ? data.nameOn : data.name);
        }
    }


}
