/*
 * Shows one category of face images as a nine-column grid and reports taps to a callback the
 * caller supplies. When the views are set up, the shared face cache is filtered down to the items
 * whose cate equals cateId. That filtered list backs an adapter whose cells load each image from
 * the server host. A tap looks the item up by position in the same list and hands it to callback.
 */
package com.bratetix.commonapp.module.room.viewer.normal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseBindingFragment;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.databinding.FragmentFaceListBinding;
import com.bratetix.commonapp.pojo.room.mpr.FaceCache;
import com.bratetix.commonapp.pojo.room.mpr.FaceItem;
import com.bratetix.commonapp.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import lib.util.ListUtil;

public class FaceListFragment extends BaseBindingFragment<FragmentFaceListBinding> {
    /**
     * Read when a tap happens, so it can be set after construction; when it is null, taps are
     * ignored.
     */
    public Callback callback;
    public String cateId;

    @Override
    protected FragmentFaceListBinding bindingView(LayoutInflater inflater, ViewGroup container) {
        // Inflates through the fragment's own inflater and does not attach to the container passed
        // in.
        return FragmentFaceListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initList();
    }

    public FaceListFragment() {
    }

    /**
     * The fields are set directly and nothing here stores them elsewhere, so the no-argument
     * constructor leaves both null.
     */
    public FaceListFragment(String cateId, Callback callback) {
        this.callback = callback;
        this.cateId = cateId;
    }

    private void initList() {
        // Built fresh on each call and shared by the adapter and the click handler, so a grid
        // position is the same as an index in this list.
        ArrayList<FaceItem> list = new ArrayList<>();
        ArrayList<FaceItem> cache = FaceCache.getFaceCache();
        // A null or empty cache gives an empty grid rather than an error.
        if (!ListUtil.isEmptyOrNull(cache)) {
            for (FaceItem faceItem : cache) {
                if (faceItem.cate.equals(cateId)) {
                    list.add(faceItem);
                }
            }
        }
        MyAdapter adapter = new MyAdapter(list);
        binding.rvList.setLayoutManager(new GridLayoutManager(getContext(), 9));
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (callback != null) {
                    callback.onItemClick(list.get(position));
                }
            }
        });
    }

    public interface Callback {
        void onItemClick(FaceItem faceItem);
    }

    private class MyAdapter extends BaseQuickAdapter<FaceItem, BaseViewHolder> {

        public MyAdapter(List<FaceItem> data) {
            super(R.layout.item_face_grid, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, FaceItem faceItem) {
            ImageView ivPic = baseViewHolder.findView(R.id.ivPic);
            // The image URL is the host, then img/face/, then the item's path.
            ImageUtil.showUrl(getContext(), ivPic, NetConfig.HOST + "img/face/" + faceItem.path);
        }
    }
}
