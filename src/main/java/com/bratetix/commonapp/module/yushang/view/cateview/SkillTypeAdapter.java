/*
 * Binds ProductCateItem cells, showing a category's icon and name, or a "more" entry when cate is
 * null. Tapping any cell opens the category products screen through the router and passes the
 * tapped category and the full list from setRealList. The "more" cell sends the first category of
 * that full list.
 */
package com.bratetix.commonapp.module.yushang.view.cateview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.yushang.YSCateItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.AntiShake;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class SkillTypeAdapter extends BaseAdapter<SKillTypeHolder, ProductCateItem> {
    private Activity mActivity;
    private ArrayList<YSCateItem> mRealList;

    public SkillTypeAdapter(Context context, ArrayList<ProductCateItem> datas) {
        super(context, datas);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_skilltype_view,parent,false);
    }

    @Override
    protected SKillTypeHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new SKillTypeHolder(itemView);
    }

    @Override
    protected void afterBindViewHolder(SKillTypeHolder holder, int position) {
        ProductCateItem item = getItem(position);
        YSCateItem cate = item.cate;
        if (cate != null) {
            // The stored icon path is turned into a full address by NetConfig before loading.
            ImageUtil.showUrl(getContext(),holder.iv_icon, NetConfig.getImageUrl(cate.ico_url));
            holder.tv_name.setText(cate.catename);
        } else {
            // 没有分类的项是"更多"入口
            holder.iv_icon.setImageResource(R.drawable.product_types_more);
            holder.tv_name.setText(getContext().getResources().getString(R.string.skilluser_type_more));
        }
        // A fresh listener per bind captures this position's category, or null for the "more"
        // cell.
        holder.itemView.setOnClickListener(new TypeClick(cate));
    }

    private class TypeClick implements View.OnClickListener {
        private YSCateItem mSkill;

        public TypeClick(YSCateItem skill) {
            mSkill = skill;
        }

        @Override
        public void onClick(View v) {
            // Taps do nothing until setActivity has supplied an activity to start from.
            if (mActivity == null) {
                return;
            }

            // A tap is dropped when AntiShake.check reports true for this view id, which stops
            // repeated rapid taps.
            if (AntiShake.check(v.getId())) {
                return;
            }
            // The "more" cell falls back to the first category, so mRealList must be set and
            // non-empty; ProductCatesView adds that cell only for a non-empty list.
            if (mSkill == null) {
                mSkill = mRealList.get(0);
            }
            Intent intent = new Intent();
            // The target screen reads the tapped category under "TAG" and the whole category list
            // under "TAGLIST".
            intent.putExtra("TAG", mSkill);
            intent.putExtra("TAGLIST", mRealList);
            RouterManager.getActivityRouter("CATESPRODUCTACTIVITY").startActivity(mActivity, intent);
        }
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setRealList(ArrayList<YSCateItem> mRealList) {
        this.mRealList = mRealList;
    }
}
