/*
 * A compact card that shows the avatars of the top three entries of either the charm list or the
 * contribution list, and opens the full rank list when tapped. mType is fixed at construction and
 * drives four things: the label, the background, which query refreshData sends and the RANKINDEX
 * passed on click. regist stores the Activity and subscribes the view to EventBus, so it must run
 * before refreshData or the result event is never delivered. Results come back as TotalRankData
 * events, and release unsubscribes.
 */
package com.bratetix.commonapp.widget.view.rank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.rank.RankListHelper;
import com.bratetix.commonapp.module.rank.data.TotalRankData;
import com.bratetix.commonapp.pojo.rank.list.RankItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 魅力榜\贡献榜的前3名
 */
public class MiniRankView extends ConstraintLayout implements View.OnClickListener{
    /**
     * mType comes from the minirankview_type attribute and defaults to 1 (charm list). Built from
     * code, it stays 0, so every check falls to the else branch and shows the contribution list.
     */
    private static final int TYPE_MEILI=1;
    private static final int TYPE_CONTRI=2;
    private int mType;
    /**
     * Created lazily by the first query and then reused, so later refreshes send their requests
     * through the same helper.
     */
    private RankListHelper listHelper;
    private ImageView iv_avatar1;
    private ImageView iv_avatar2;
    private ImageView iv_avatar3;
    /**
     * Set only by regist; until then onClick returns without doing anything.
     */
    private Activity mActivity;
    public MiniRankView(Context context) {
        super(context);
        init();
    }

    public MiniRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init because init picks the label and background from mType;
        // in the reverse order every view would use the contribution setup.
        obtainStyledAttributes(context,attrs,0,0);
        init();
    }

    public MiniRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context,attrs,defStyleAttr,0);
        init();
    }

    public MiniRankView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context,attrs,defStyleAttr,defStyleRes);
        init();
    }
    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr,int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MiniRankView, defStyleAttr, defStyleRes);
        // The TypedArray is recycled right after this single read.
        mType = ta.getInteger(R.styleable.MiniRankView_minirankview_type,1);
        ta.recycle();
    }

    private void init() {
        // With attachToRoot true the layout's children are added to this view, and the returned
        // view is this view itself, so the lookups below search this card.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_meili_rank_mini,this,true);
        TextView tv_rank=layout.findViewById(R.id.tv_rank);
        ImageView iv_bg=layout.findViewById(R.id.iv_bg);
        if(mType==TYPE_MEILI){
            tv_rank.setText(getResources().getString(R.string.mini_rank_name_meili));
            ImageUtil.showRes(getContext(),iv_bg,R.drawable.rank_mini_bg_1);
        }else{
            tv_rank.setText(getResources().getString(R.string.mini_rank_name_gongxian));
            ImageUtil.showRes(getContext(),iv_bg,R.drawable.rank_mini_bg_2);
        }
        iv_avatar1=layout.findViewById(R.id.iv_avatar1);
        iv_avatar2=layout.findViewById(R.id.iv_avatar2);
        iv_avatar3=layout.findViewById(R.id.iv_avatar3);
        // The whole card is the click target, not a single child view.
        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(mActivity==null){
            return;
        }
        Intent intent = new Intent();
        if(mType==TYPE_MEILI){
            // The RANKINDEX value is 1 for the charm list and 2 otherwise; the same rank list
            // route is used in both cases.
            intent.putExtra("RANKINDEX",1);
            RouterManager.getActivityRouter("RANKLISTACTIVITY").startActivity(mActivity,intent);
        }else{
            intent.putExtra("RANKINDEX",2);
            RouterManager.getActivityRouter("RANKLISTACTIVITY").startActivity(mActivity,intent);
        }
    }


    public void regist(Activity activity) {
        this.mActivity=activity;
        try {
            // EventBus throws if the same subscriber is registered twice, so the exception is
            // swallowed and a repeated regist is harmless.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    public void release() {
        try {
            // Unregistering a view that was never registered is also tolerated by the empty catch.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }

    public void refreshData() {
        if(mType==TYPE_MEILI){
            queryMeili();
        }else{
            queryContri();
        }
    }


    private void queryMeili(){
        if(listHelper==null){
            listHelper=new RankListHelper(App.getApp());
        }
        // The helper is given this view's hashCode so the result event carries it back and
        // onRankListResult can drop results that other instances asked for.
        listHelper.setCallbackHashCode(this.hashCode());
        // Requests with arguments 0 and 3, matching the three avatar slots.
        listHelper.queryTotalZhuBo(0,3);
    }

    private void queryContri(){
        if(listHelper==null){
            listHelper=new RankListHelper(App.getApp());
        }
        listHelper.setCallbackHashCode(this.hashCode());
        listHelper.queryTotalTuHao(0,3);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankListResult(TotalRankData e) {
        // Events whose hashCode differs belong to another requester, since every query from this
        // view is tagged with its own hashCode.
        if (this.hashCode() != e.hashCode) {
            return;
        }
        ArrayList<RankItem> list=e.list;
        // A null list counts as empty, so all three slots fall back to the placeholder.
        int size= 0;
        if (list != null) {
            size = list.size();
        }
        // Each index maps to one avatar slot. For example, with size 2, slots 1 and 2 get avatars
        // and slot 3 gets place_loading, which also clears an avatar left from an earlier result.
        for(int i=0;i<3;i++){
            ImageView imageView = null;
            if(i==0){
                imageView=iv_avatar1;
            }else if(i==1){
                imageView=iv_avatar2;
            }if(i==2){
                imageView=iv_avatar3;
            }
            if(i<size){
                User user=list.get(i).getUser();
                if(imageView!=null){
                    // The URL is built from the user id and update_avatar_time, so a new avatar
                    // time gives a new URL.
                    ImageUtil.showUrl(getContext(),imageView,NetConfig.getAvatar(user.id,user.update_avatar_time));
                }
            }else{
                if(imageView!=null){
                    ImageUtil.showRes(getContext(),imageView,R.drawable.place_loading);
                }
            }
        }

    }

}
