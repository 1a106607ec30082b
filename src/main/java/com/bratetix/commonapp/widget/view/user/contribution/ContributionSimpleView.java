/*
 * Shows up to three top contributors: the first three RankItems fill three fixed AvatarViews and
 * also a horizontal RecyclerView whose adapter was built on mRankItems. Every constructor calls
 * init, which inflates layout_simple_contribution into this view, finds the children and formats
 * the caption with the cached point_name. The adapter exists only when the layout contains
 * rv_simplelist, so setData checks mAdapter before notifying it.
 */
package com.bratetix.commonapp.widget.view.user.contribution;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.rank.list.RankItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.AutoMeasureLinearLayoutManager;
import lib.util.ListUtil;

public class ContributionSimpleView extends LinearLayout {

    /**
     * This is the object handed to the adapter in init; setData clears and refills it rather than
     * assigning a new list, then notifies the adapter.
     */
    private ArrayList<RankItem> mRankItems;
    private AvatarView avatarView1;
    private AvatarView avatarView2;
    private AvatarView avatarView3;
    private TextView tv_txt;
    private ContributionSimpleAdapter mAdapter;
    private MyRecyclerView rv_simplelist;

    public ContributionSimpleView(Context context) {
        super(context);
        init();
    }

    public ContributionSimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContributionSimpleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ContributionSimpleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // With attachToRoot true the children are added to this LinearLayout and inflate returns
        // this view itself, so the cast and the lookups act on this.
        LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_simple_contribution, this, true);
        rv_simplelist = view.findViewById(R.id.rv_simplelist);
        avatarView1 = view.findViewById(R.id.avatarView1);
        avatarView2 = view.findViewById(R.id.avatarView2);
        avatarView3 = view.findViewById(R.id.avatarView3);
        tv_txt = view.findViewById(R.id.tv_txt);
        String txt = getResources().getString(R.string.user_contribution_txt);
        // The string resource is a format pattern, and point_name is supplied as its argument.
        tv_txt.setText(String.format(txt, TxtCache.getCache(App.getApp()).point_name));
        mRankItems = new ArrayList<>();
        if (rv_simplelist != null) {
            mAdapter = new ContributionSimpleAdapter(getContext(), mRankItems);
            rv_simplelist.setLayoutManager(new AutoMeasureLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rv_simplelist.setAdapter(mAdapter);
        }
    }

    public void setData(ArrayList<RankItem> list) {
        // A null or empty list leaves mRankItems and the three avatars as they were, but the
        // adapter is still notified below.
        if (!ListUtil.isEmptyOrNull(list)) {
            mRankItems.clear();
            int size = list.size();
            // Caps the count at three: a list of 5 copies items 0 to 2; a list of 2 copies items 0
            // and 1 and leaves avatarView3 showing what it had before.
            size=size>3?3:size;
            for (int i = 0; i < size; i++) {
                RankItem item = list.get(i);
                mRankItems.add(item);
                if(i==0){
                    setUser(avatarView1,item);
                }else if(i==1){
                    setUser(avatarView2,item);
                }else if(i==2){
                    setUser(avatarView3,item);
                }
            }

        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does the same binding as the adapter's afterBindViewHolder; a view that findViewById did not
     * find is null and is skipped.
     */
    private void setUser(AvatarView avatarView,RankItem item){
        if(avatarView==null){
            return;
        }
        User consumer=item.getConsumer();
        avatarView.setAvatarUrl(NetConfig.getAvatar(consumer.id, consumer.update_avatar_time));
        avatarView.setGuiZuLevel(consumer.guizhu);
        avatarView.setVip(consumer.vip_util,consumer.viplevel);
    }
}
