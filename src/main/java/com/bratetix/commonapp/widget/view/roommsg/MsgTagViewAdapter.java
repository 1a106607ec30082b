/*
 * Shows the tags of one room message in a RecyclerView. Each ItemTag type becomes a view type
 * through its ordinal, and that picks the layout. The holder binds according to the class of its
 * root view: image views are resized once their image loads, text views are measured and capped to
 * 78% of the screen width, and level views get a level. An optional layout-change listener is kept
 * only on the item bound last, so a caller can react when the end of the tag row changes layout.
 */
package com.bratetix.commonapp.widget.view.roommsg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.base.BaseRcyAdapter;
import com.bratetix.commonapp.base.BaseRcyViewHolder;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.glide.ImageUtils2;

import lib.util.DisplayUtil;

public class MsgTagViewAdapter extends BaseRcyAdapter<ItemTag, MsgTagViewAdapter.ViewHolder> {
    @Override
    public int getItemViewType(int position) {
        // The enum ordinal is the view type, so onCreateViewHolder compares it against the same
        // ordinals.
        return getItem(position).type.ordinal();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TEXT, and any type without a branch below, uses this layout. GUIZU and TIETIAO share
        // tag4.
        int layout = R.layout.it_live_msg_tag2;//普通文本
        if (viewType == ItemTag.Type.GUIZU.ordinal()) {
            layout = R.layout.it_live_msg_tag4;
        }else if (viewType == ItemTag.Type.TIETIAO.ordinal()) {
            layout = R.layout.it_live_msg_tag4;
        }else if (viewType == ItemTag.Type.LEVEL.ordinal()) {
            layout = R.layout.it_live_msg_tag3;
        }else if (viewType == ItemTag.Type.LANCHOR_LEVEL.ordinal()) {
            layout = R.layout.it_live_msg_tag5;
        } else if (viewType == ItemTag.Type.UIMG.ordinal()) {
            layout = R.layout.it_live_msg_tag;
        }

        return new ViewHolder(layoutToView(parent, layout));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        // Holders are recycled, so a holder that was last before and is now bound elsewhere has
        // the listener removed, which keeps it on a single item only.
        if (listener !=null){
            //只在最后一个item上监听布局变化
            if (i == getItemCount()-1){
                viewHolder.itemView.addOnLayoutChangeListener(listener);
            }else{
                viewHolder.itemView.removeOnLayoutChangeListener(listener);
            }
        }

    }

    private View.OnLayoutChangeListener listener;

    public void setListener(View.OnLayoutChangeListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends BaseRcyViewHolder<ItemTag> {
        /**
         * Both are static caches filled by the first holder created. dp1 below 1 and max_width
         * below 10 count as not yet set, e.g. a 1080 px wide screen gives max_width 842.
         */
        public static float dp1;
        private static int max_width;

        public ViewHolder(View itemView) {
            super(itemView);
            if (dp1<1){
                dp1 = DisplayUtil.dp2px(itemView.getContext(),1);
            }
            if (max_width <10){
                max_width = (int) ((ScreenUtils.getScreenWidth())*0.78);
            }
        }

        @Override
        public void dataToView(ItemTag itemData) {
            if (itemView instanceof ImageView) {
                //图片加载完成后按图片宽高调整尺寸，宽图限制在 38.4dp * 72dp
                ImageUtils2.showImg((ImageView) itemView, itemData.data, (path, w, h) -> {

                    ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();

                    // A W below 10 means "width not fixed", and the width then follows the image
                    // aspect from H.
                    float H, W;
                    if (itemData.type == ItemTag.Type.UIMG){
                        // Example with dp1=3 and a 100x50 image: H=54, and the width becomes
                        // 54*100/50 = 108.
                        H = 18*dp1;
                        W = 0;
                    }else {
                        // Wider than 200 px gets a fixed 38.4dp x 72dp box. A narrow 150x60 image
                        // with dp1=3 gets H=32.4, so height 32 and width 81.
                        if (w > 200) {
                            H = 38.4F * dp1;
                            W = 72 * dp1;
                        } else {
                            H = 0.18F * (dp1 * h);
                            W = 0;
                        }
                    }
                    layoutParams.height = (int) H;
                    layoutParams.width = W < 10 ? ((int) ((H * w) / h)) : (int) W;
                    itemView.setLayoutParams(layoutParams);
                });
            } else if (itemView instanceof TextView) {
                // Width is the drawn text width, so short text is not stretched, and long text is
                // limited to max_width.
                float width = ((TextView) itemView).getPaint()
                        .measureText(mItemData.content.toString());
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.width = Math.min((int) width, max_width);
                itemView.setLayoutParams(layoutParams);
                ((TextView) itemView).setText(mItemData.content);
            } else if (itemView instanceof LevelView) {
                ((LevelView) itemView).setScaleType(ImageView.ScaleType.FIT_END);
                ((LevelView) itemView).setLevel(itemData.data);
            }
        }
    }

}
