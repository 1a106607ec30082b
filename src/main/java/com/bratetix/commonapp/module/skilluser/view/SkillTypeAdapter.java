/*
 * Binds a grid of skill cells. Each SkillTypeItem that carries a skill shows that skill's icon,
 * loaded from a URL, and its name; an item with no skill becomes a fixed "more" cell. A click
 * opens one of two router destinations: the tapped skill goes to one, and the full list given
 * through setRealList goes to the other. No click does anything until an activity has been
 * supplied through setActivity.
 */
package com.bratetix.commonapp.module.skilluser.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.user.skill.SkillEditItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.AntiShake;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

/**
 * SkillTypesView fills the items and appends one skill-less item as the last cell.
 */
public class SkillTypeAdapter extends BaseAdapter<SKillTypeHolder, SkillTypeItem> {
    private Activity mActivity;
    /**
     * Uncapped source list: the grid may show only some of these skills, but the "more" screen
     * receives all of them.
     */
    private ArrayList<SkillEditItem> mRealList;

    public SkillTypeAdapter(Context context, ArrayList<SkillTypeItem> datas) {
        super(context, datas);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_skilltype_view, parent, false);
    }

    @Override
    protected SKillTypeHolder createViewHolder(ViewGroup parent, View item, int viewType) {
        return new SKillTypeHolder(item);
    }

    @Override
    protected void afterBindViewHolder(SKillTypeHolder holder, int position) {
        // A null skill marks the "more" cell; otherwise the icon URL is built from cate_icon by
        // NetConfig.
        final SkillEditItem skill = getItem(position).skill;
        if (skill != null) {
            ImageUtil.showUrl(getContext(), holder.iv_icon, NetConfig.getImageUrl(skill.cate_icon));
            holder.tv_name.setText(skill.skill_name);
        } else {
            holder.iv_icon.setImageResource(R.drawable.skill_types_more);
            holder.tv_name.setText(getContext().getResources().getString(R.string.skilluser_type_more));
        }
        // A new listener is made on each bind because holders are recycled, so a reused holder
        // never opens the skill of the position it showed before.
        holder.itemView.setOnClickListener(new TypeClick(skill));
    }


    private class TypeClick implements View.OnClickListener {

        private SkillEditItem mSkill;

        public TypeClick(SkillEditItem skill) {
            mSkill = skill;
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored until setActivity has been called; SkillTypesView.setActivity
            // forwards its activity here.
            if (mActivity == null) {
                return;
            }
            // When AntiShake.check returns true for this view's id, the click is dropped.
            if (AntiShake.check(v.getId())) {
                return;
            }
            if (mSkill == null) {
                // 更多
                Intent intent = new Intent();
                // The "more" cell passes the full list under "SKILLTYPES", not only the skills
                // shown in the grid.
                intent.putExtra("SKILLTYPES", mRealList);
                RouterManager.getActivityRouter("SKILLTYPESMOREACTIVITY").startActivity(mActivity, intent);
            } else {
                Intent intent = new Intent();
                // A skill cell passes just its own SkillEditItem under "SKILLINFO".
                intent.putExtra("SKILLINFO", mSkill);
                RouterManager.getActivityRouter("SKILLTYPEUSERSACTIVITY").startActivity(mActivity, intent);
            }
        }
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setRealList(ArrayList<SkillEditItem> realList) {
        mRealList = realList;
    }
}
