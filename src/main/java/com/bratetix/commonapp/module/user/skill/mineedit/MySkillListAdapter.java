/*
 * Binds skill items into a grouped list with two header sections and sends taps on a skill to the
 * next screen. getHeaderId and onBindHeaderViewHolder both split items on whether pass equals "1",
 * so a section's id and its title always agree. An item row shows a placeholder for isEmpty
 * entries, or else the skill's icon, name and price info. Taps go through ClickListener, which
 * does nothing until setActivity has been called.
 */
package com.bratetix.commonapp.module.user.skill.mineedit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.user.skill.SkillEditItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseGroupAdapter;

import java.util.ArrayList;

public class MySkillListAdapter extends BaseGroupAdapter<SkillHeadHolder, SkillHolder, SkillEditItem> {

    /**
     * Fetched lazily on the first non-empty bind and reused for every later row; only its
     * k_balance_name is read.
     */
    private TxtCache txtCache;
    /**
     * Set through setActivity; while it is null, ClickListener ignores all taps.
     */
    private Activity mActivity;

    public MySkillListAdapter(Context context, ArrayList<SkillEditItem> datas) {
        super(context, datas);

    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_skilledit_content, parent, false);
    }

    @Override
    public View createGroupItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_skilledit_head, parent, false);
    }

    @Override
    protected SkillHeadHolder createGroupHolder(ViewGroup parent, View headerView, int viewType) {
        return new SkillHeadHolder(headerView);
    }

    @Override
    protected SkillHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new SkillHolder(itemView);
    }

    /**
     * Holders are recycled, so each branch resets every view it touches. The empty branch hides
     * the icon, blanks the info and removes any click listener an earlier skill row left on the
     * holder.
     */
    @Override
    protected void afterBindViewHolder(SkillHolder holder, int position) {
        SkillEditItem item = getItem(position);
        if (item.isEmpty) {
            holder.iv_icon.setVisibility(View.GONE);
            holder.tv_info.setText("");
            holder.tv_skill.setText(getContext().getResources().getString(R.string.skill_edit_none));
            holder.itemView.setOnClickListener(null);
        } else {
            holder.iv_icon.setVisibility(View.VISIBLE);
            ImageUtil.showUrl(getContext(), holder.iv_icon, NetConfig.getImageUrl(item.skill_icon));
            if (txtCache == null) {
                txtCache = TxtCache.getCache(App.getApp());
            }

            holder.tv_info.setText(item.getSkillInfo(getContext().getResources(), txtCache.k_balance_name));
            holder.tv_skill.setText(item.skill_name);
            holder.itemView.setOnClickListener(new ClickListener(item));
        }
    }

    /**
     * The title follows the same pass test as getHeaderId: "1" gives the skill_edit_mine string,
     * and any other value gives skill_edit_other.
     */
    @Override
    public void onBindHeaderViewHolder(SkillHeadHolder holder, int headerPosition) {
        SkillEditItem dayGroup = getItem(headerPosition);
        if ("1".equals(dayGroup.pass)) {
            holder.tv_name.setText(getContext().getResources().getString(R.string.skill_edit_mine));
        } else {
            holder.tv_name.setText(getContext().getResources().getString(R.string.skill_edit_other));
        }

    }

    /**
     * Items with pass "1" get header id 0. Every other value, including "-1", "2" or null, gets 1,
     * because "1".equals(null) is false. For example, pass values "1", "1", "2" give ids 0, 0, 1.
     */
    @Override
    public long getHeaderId(int position) {
        SkillEditItem item = getItem(position);
        if ("1".equals(item.pass)) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Holds the item from the bind that created it; a new listener is made on every non-empty
     * bind, so a recycled row never keeps an older item.
     */
    private class ClickListener implements View.OnClickListener {
        public SkillEditItem mItem;

        public ClickListener(SkillEditItem mItem) {
            this.mItem = mItem;
        }

        @Override
        public void onClick(View v) {
            if (mActivity == null) {
                return;
            }
            // Dispatch on pass: "1" opens the price screen, "2" opens the upload screen directly,
            // and "-1" opens it only for a verified user. Any other value does nothing.
            if ("1".equals(mItem.pass)) {
                Intent intent = new Intent();
                intent.putExtra("SKILLTYPE", mItem);
                RouterManager.getActivityRouter("SKILLPRICEACTIVITY").startActivity(mActivity, intent);
            } else if ("-1".equals(mItem.pass)) {
                // Users who are not verified get a toast instead: one message while verification
                // is in progress and another otherwise. The toast call casts mActivity to
                // BaseActivity, so the activity given to setActivity must be one.
                UserCache userCache=UserCache.getInstance().getCache();
                if(userCache.isVerified())//已认证，直接去认证
                {
                    Intent intent = new Intent();
                    intent.putExtra("SKILLTYPE", mItem);
                    RouterManager.getActivityRouter("SKILLUPACTIVITY").startActivity(mActivity, intent);
                }
                else if(userCache.isVerifing())
                {
                    ((BaseActivity) mActivity).showToastShort(mActivity.getResources().getString(R.string.default_iden_ing));
                }
                else {
                    ((BaseActivity) mActivity).showToastShort(mActivity.getResources().getString(R.string.default_iden_no));
                }

            } else if ("2".equals(mItem.pass)) {
                Intent intent = new Intent();
                intent.putExtra("SKILLTYPE", mItem);
                RouterManager.getActivityRouter("SKILLUPACTIVITY").startActivity(mActivity, intent);
            }
        }
    }

}
