/*
 * Renders one category row of a live list: a header and up to three live-room cards, each with
 * cover, title, icons, status, room type, audience count, gender and host name. setData picks the
 * category at the given position from the full list. The action string chooses the mode:
 * "live_skillcatelist" shows the skill name and a price line, and any other action shows the
 * category name and the room title. onClick maps taps on the header, covers and host areas to slot
 * indexes and forwards them to a Listener. The header branch also receives a tag list built from
 * every category, and the click handlers rely on state that setData sets.
 */
package com.bratetix.commonapp.module.hot.spectag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.room.extra.audio.type.VoiceTypeView;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.pojo.livelist.SpecTagItem;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.view.live.CoverIconsView;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.live.LiveTitleView;
import com.bratetix.commonapp.widget.view.live.StatusView;

import java.util.ArrayList;

import lib.util.ListUtil;
import lib.util.StringUtil;

public class SpecTagLineView extends LinearLayout implements View.OnClickListener {
    private LinearLayout cateLL;
    private TextView tv_cate;

    private LinearLayout user1PLL;
    private RelativeLayout cover1RL;
    private ImageView iv_cover1;
    private CoverIconsView coverIconsView1;
    private StatusView statusView1;
    private RelativeLayout user1RL;
    private LiveTitleView livetitleView1;
    private TextView tv_num1;

    private LinearLayout user2PLL;
    private RelativeLayout cover2RL;
    private ImageView iv_cover2;

    private RelativeLayout user3RL;
    private LinearLayout user3PLL;
    private TextView tv_num3;
    private GenderView iv_gender1;
    private GenderView iv_gender2;
    private GenderView iv_gender3;
    private TextView tv_name1;
    private TextView tv_name2;
    private TextView tv_name3;

    /**
     * Live items of the current category; only the first three are ever shown.
     */
    private ArrayList<LiveItem> mDatas;
    private LiveTitleView livetitleView2;
    private TextView tv_num2;
    private CoverIconsView coverIconsView2;
    private RelativeLayout cover3RL;
    private ImageView iv_cover3;
    private CoverIconsView coverIconsView3;
    private StatusView statusView3;
    private StatusView statusView2;
    private VoiceTypeView voiceTypeView2;
    private VoiceTypeView voiceTypeView3;
    private VoiceTypeView voiceTypeView1;
    private RelativeLayout user2RL;
    private LiveTitleView livetitleView3;
    private Listener listener;
    /**
     * Index of mCateData within mOrList, passed back through onClickMore.
     */
    private int mPosition;
    /**
     * Holds one TagItem per category in mOrList, copying its id and name, and is rebuilt on every
     * non-empty setData.
     */
    private ArrayList<TagItem> mFixTags;
    private ArrayList<SpecTagItem> mOrList;
    /**
     * The action passed to setData; the value "live_skillcatelist" switches the header text, card
     * titles and click callbacks to skill mode.
     */
    private String mAction;

    public SpecTagLineView(Context context) {
        super(context);
        init();
    }

    public SpecTagLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpecTagLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SpecTagLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_spec_tagline, this, true);
        cateLL = rootView.findViewById(R.id.cateLL);
        tv_cate = rootView.findViewById(R.id.tv_cate);

        user1PLL = rootView.findViewById(R.id.user1PLL);
        cover1RL = rootView.findViewById(R.id.cover1RL);
        iv_cover1 = rootView.findViewById(R.id.iv_cover1);
        coverIconsView1 = rootView.findViewById(R.id.coverIconsView1);
        statusView1 = rootView.findViewById(R.id.statusView1);
        user1RL = rootView.findViewById(R.id.user1RL);
        livetitleView1 = rootView.findViewById(R.id.livetitleView1);
        tv_num1 = rootView.findViewById(R.id.tv_num1);
        voiceTypeView1 = rootView.findViewById(R.id.voiceTypeView1);

        user2PLL = rootView.findViewById(R.id.user2PLL);
        cover2RL = rootView.findViewById(R.id.cover2RL);
        iv_cover2 = rootView.findViewById(R.id.iv_cover2);
        coverIconsView2 = rootView.findViewById(R.id.coverIconsView2);
        statusView2 = rootView.findViewById(R.id.statusView2);
        user2RL = rootView.findViewById(R.id.user2RL);
        livetitleView2 = rootView.findViewById(R.id.livetitleView2);
        tv_num2 = rootView.findViewById(R.id.tv_num2);
        voiceTypeView2 = rootView.findViewById(R.id.voiceTypeView2);

        user3PLL = rootView.findViewById(R.id.user3PLL);
        cover3RL = rootView.findViewById(R.id.cover3RL);
        iv_cover3 = rootView.findViewById(R.id.iv_cover3);
        coverIconsView3 = rootView.findViewById(R.id.coverIconsView3);
        statusView3 = rootView.findViewById(R.id.statusView3);
        user3RL = rootView.findViewById(R.id.user3RL);
        livetitleView3 = rootView.findViewById(R.id.livetitleView3);
        tv_num3 = rootView.findViewById(R.id.tv_num3);
        voiceTypeView3 = rootView.findViewById(R.id.voiceTypeView3);

        iv_gender1 = rootView.findViewById(R.id.iv_gender1);
        iv_gender2 = rootView.findViewById(R.id.iv_gender2);
        iv_gender3 = rootView.findViewById(R.id.iv_gender3);
        tv_name1 = rootView.findViewById(R.id.tv_name1);
        tv_name2 = rootView.findViewById(R.id.tv_name2);
        tv_name3 = rootView.findViewById(R.id.tv_name3);

        // Each listener is attached only if that view exists in the inflated layout, so a missing
        // view simply gets no click handling.
        if (cover1RL != null) {
            cover1RL.setOnClickListener(this);
        }
        if (cover2RL != null) {
            cover2RL.setOnClickListener(this);
        }
        if (cover3RL != null) {
            cover3RL.setOnClickListener(this);
        }

        if (user1RL != null) {
            user1RL.setOnClickListener(this);
        }

        if (user2RL != null) {
            user2RL.setOnClickListener(this);
        }

        if (user3RL != null) {
            user3RL.setOnClickListener(this);
        }

        if (cateLL != null) {
            cateLL.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        // The host areas and covers map to slots 0 to 2, the same order setContentData uses to
        // fill the cards.
        switch (v.getId()) {
            case R.id.user1RL:
                onClickUser(0);
                break;
            case R.id.user2RL:
                onClickUser(1);
                break;
            case R.id.user3RL:
                onClickUser(2);
                break;
            case R.id.cover1RL:
                onClickCover(0);
                break;
            case R.id.cover2RL:
                onClickCover(1);
                break;
            case R.id.cover3RL:
                onClickCover(2);
                break;
            case R.id.cateLL:
                if (listener != null) {
                    // In skill mode the header passes the current category's background, skill
                    // name and skill id. Otherwise the listener gets the tag list for all
                    // categories plus this row's position.
                    if (mAction.equals("live_skillcatelist")) {
                        listener.onClickSkillMore(mCateData.cover_bg, mCateData.skill_name, mCateData.skill_cateid);
                    } else {
                        listener.onClickMore(mFixTags, mPosition);
                    }
                }
                break;
        }
    }

    private void onClickCover(int position) {
        // A tap on a slot with no item is ignored. For example, with two items, slot 2 fails the
        // size check because 2 >= 2.
        if (ListUtil.isEmptyOrNull(mDatas)) {
            return;
        }
        if (position >= mDatas.size()) {
            return;
        }
        if (listener != null) {
            // Skill mode passes only the anchor id and the category's skill id instead of the
            // whole item.
            if (mAction.equals("live_skillcatelist")) {
                listener.onClickSkillCover(mDatas.get(position).anchor.id, mCateData.skill_cateid);
            } else {
                listener.onClickCover(mDatas.get(position));
            }
        }
    }

    private void onClickUser(int position) {
        if (ListUtil.isEmptyOrNull(mDatas)) {
            return;
        }
        if (position >= mDatas.size()) {
            return;
        }
        if (listener != null) {
            listener.onClickUser(mDatas.get(position));
        }
    }


    /**
     * The category chosen by setData; the header and cover handlers read its skill fields.
     */
    private SpecTagItem mCateData;

    /**
     * position must be a valid index into orlist, or orlist.get throws before any state changes.
     */
    public void setData(ArrayList<SpecTagItem> orlist, int position,String action) {
        mOrList = orlist;
        mCateData = orlist.get(position);
        mDatas = mCateData.data;
        mAction=action;
        // An empty category hides the row and returns before mPosition and mFixTags are updated,
        // so both keep their values from any earlier call while the row is hidden.
        if (ListUtil.isEmptyOrNull(mDatas)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (tv_cate != null) {
            if (mAction.equals("live_skillcatelist")){
                tv_cate.setText(mCateData.skill_name);
            }else {
                tv_cate.setText(mCateData.catename);
            }

        }
        setContentData();
        mPosition = position;
        // The list is built from every category, not just this one, so onClickMore receives the
        // whole tag list alongside this row's index.
        mFixTags = new ArrayList<>();
        for (SpecTagItem item : mOrList) {
            TagItem tag = new TagItem();
            tag.id = item.cateid;
            tag.name = item.catename;
            mFixTags.add(tag);
        }
    }


    private void setContentData() {

        // At most three slots are filled, and items past the third are skipped.
        int size = mDatas.size();
        for (int i = 0; i < size; i++) {
            if (i >= 3) {
                break;
            }
            LiveItem item = mDatas.get(i);

            // A missing balance2 falls back to a string resource. It is computed for every item
            // but used only in the skill-mode price text.
            String balancs2=item.anchor.balance2;
            if (StringUtil.isEmptyOrNull(balancs2)){
                balancs2=getResources().getString(R.string.default_balance2);
            }
            if (i == 0) {
                // The slot is set VISIBLE again because an earlier call with fewer items may have
                // left it INVISIBLE.
                user1PLL.setVisibility(VISIBLE);
                ImageUtil.showUrl(getContext(), iv_cover1, NetConfig.getImageUrl(item.getAnchor().live_banner));
                if (mAction.equals("live_skillcatelist")){
                    // The price text is plain concatenation. For example, skill_price "20",
                    // balance "B", unit_num "1" and skill_price_unit "h" give "20B/1h".
                    livetitleView1.setLiveTitle(item.anchor.skill_price+balancs2+"/"+item.anchor.unit_num+item.anchor.skill_price_unit);
                }else {
                    livetitleView1.setLiveTitle(item.showtitle);
                }
                coverIconsView1.setImages(0, item.img1, item.img2, item.img3, item.img4);
                statusView1.setData(item);
                // The room-type view is optional in the layout and becomes VISIBLE whenever its
                // slot is filled.
                if (voiceTypeView1 != null) {
                    voiceTypeView1.setVoiceType(item.voice_type);
                    voiceTypeView1.setRoomCate(item.showcatename, item.cate_bg_color);
                    voiceTypeView1.setVisibility(VISIBLE);
                }
                if (tv_num1 != null) {
                    tv_num1.setText(item.people_num);
                }
                if (iv_gender1 != null) {
                    iv_gender1.setGender(item.getAnchor().gender);
                }
                if (tv_name1 != null) {
                    tv_name1.setText(item.getAnchor().nickname);
                }

            } else if (i == 1) {
                // The second slot repeats the steps of the first with the second set of views,
                // including the skill-mode title switch.
                user2PLL.setVisibility(VISIBLE);
                ImageUtil.showUrl(getContext(), iv_cover2, NetConfig.getImageUrl(item.getAnchor().live_banner));
                if (mAction.equals("live_skillcatelist")){
                    livetitleView2.setLiveTitle(item.anchor.skill_price+balancs2+"/"+item.anchor.unit_num+item.anchor.skill_price_unit);
                }else {
                    livetitleView2.setLiveTitle(item.showtitle);
                }
                coverIconsView2.setImages(0, item.img1, item.img2,item.img3, item.img4);
                statusView2.setData(item);
                if (voiceTypeView2 != null) {
                    voiceTypeView2.setVoiceType(item.voice_type);
                    voiceTypeView2.setRoomCate(item.showcatename, item.cate_bg_color);
                    voiceTypeView2.setVisibility(VISIBLE);
                }
                if (tv_num2 != null) {
                    tv_num2.setText(item.people_num);
                }
                if (iv_gender2 != null) {
                    iv_gender2.setGender(item.getAnchor().gender);
                }
                if (tv_name2 != null) {
                    tv_name2.setText(item.getAnchor().nickname);
                }
            } else if (i == 2) {
                // The third slot follows the same steps with the third set of views.
                user3PLL.setVisibility(VISIBLE);
                ImageUtil.showUrl(getContext(), iv_cover3, NetConfig.getImageUrl(item.getAnchor().live_banner));
                if (mAction.equals("live_skillcatelist")){
                    livetitleView3.setLiveTitle(item.anchor.skill_price+balancs2+"/"+item.anchor.unit_num+item.anchor.skill_price_unit);
                }else {
                    livetitleView3.setLiveTitle(item.showtitle);
                }
                coverIconsView3.setImages(0, item.img1, item.img2, item.img3, item.img4);
                statusView3.setData(item);
                if (voiceTypeView3 != null) {
                    voiceTypeView3.setVoiceType(item.voice_type);
                    voiceTypeView3.setRoomCate(item.showcatename, item.cate_bg_color);
                    voiceTypeView3.setVisibility(VISIBLE);
                }
                if (tv_num3 != null) {
                    tv_num3.setText(item.people_num);
                }
                if (iv_gender3 != null) {
                    iv_gender3.setGender(item.getAnchor().gender);
                }
                if (tv_name3 != null) {
                    tv_name3.setText(item.getAnchor().nickname);
                }
            }
        }

        // hide the slots that have no item
        for (int i = size; i < 6; i++) {
            // The loop runs from size up to 5, but only indexes 0 to 2 do anything. Size 1 hides
            // slots two and three, and size 3 or more hides nothing. INVISIBLE keeps each card's
            // space, so the cards that remain stay in place.
            if (i == 0) {
                user1PLL.setVisibility(INVISIBLE);
            } else if (i == 1) {
                user2PLL.setVisibility(INVISIBLE);
            } else if (i == 2) {
                user3PLL.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * With no listener set, every tap is a no-op.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A concrete class with empty methods, so a caller overrides only the callbacks it needs and
     * the rest do nothing.
     */
    public static class Listener {
        public void onClickUser(LiveItem item) {

        }

        public void onClickCover(LiveItem item) {

        }


        /**
         * Called from the header outside skill mode, with tags for all categories and this row's
         * index.
         */
        public void onClickMore(ArrayList<TagItem> list, int position) {

        }

        /**
         * Called in skill mode instead of onClickCover, with the anchor id and the category's
         * skill id.
         */
        public void onClickSkillCover(String user_id, String skill_cateid) {

        }

        /**
         * Called in skill mode instead of onClickMore, with the current category's background,
         * skill name and skill id.
         */
        public void onClickSkillMore(String cover_bg, String skill_name, String skill_cateid) {

        }
    }
}
