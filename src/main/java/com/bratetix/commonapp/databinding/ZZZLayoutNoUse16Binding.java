/*
 * Wraps one inflated layout whose root is a RelativeLayout and exposes its child views as typed
 * final fields, so callers skip repeated lookups. Control enters through either inflate overload,
 * which inflates the layout and hands the root to bind, or through bind directly with a view that
 * already exists. bind looks up every required child in a fixed order and stops at the first one
 * that is absent, turning its id into an error message. Only when every lookup succeeds does it
 * call the private constructor, which stores each reference once; the binding never changes
 * afterwards.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.hot.bannerview.CardNoticeView;
import com.bratetix.commonapp.module.hot.recommendview_c.HotRecItemView;
import com.bratetix.commonapp.module.personalfunc.balance.view.ChargeCloseView;
import com.bratetix.commonapp.module.room.anchor.start.share.KaiBoShareView;
import com.bratetix.commonapp.module.room.extra.audio.type.VoiceTypeView;
import com.bratetix.commonapp.widget.view.roommsg.RoomHIndexView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgFullRL;
import com.bratetix.commonapp.widget.view.user.LivingGifView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

/**
 * Implements ViewBinding, so code written against that interface can reach the root through
 * getRoot without knowing this class; all other views are reached through the public final fields
 * below.
 */
public final class ZZZLayoutNoUse16Binding implements ViewBinding {
    /**
     * The root given to bind, already cast to RelativeLayout there; getRoot returns this exact
     * instance, so callers can pass it to setContentView or add it to a container.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed only as View, so any method specific to a subclass needs an explicit cast by the
     * caller; bind checks only that a view with this id exists, not its concrete class.
     */
    @NonNull
    public final View balanceViewCL;

    @NonNull
    public final View bgitemView;

    @NonNull
    public final CardNoticeView cardNoticeView;

    @NonNull
    public final LinearLayout changebgLL;

    @NonNull
    public final ChargeCloseView chargeCLoseView;

    /**
     * This field and etPwdRegist are the only EditText fields, so they are the only views here
     * that take typed input through the binding without a cast.
     */
    @NonNull
    public final EditText etMobileRegist;

    @NonNull
    public final EditText etPwdRegist;

    @NonNull
    public final View grouptag;

    @NonNull
    public final View guizuline;

    /**
     * hriv3 and hriv4 share the HotRecItemView type but come from separate ids, so each refers to
     * its own independent instance.
     */
    @NonNull
    public final HotRecItemView hriv3;

    @NonNull
    public final HotRecItemView hriv4;

    @NonNull
    public final View incomeLL;

    @NonNull
    public final ImageView ivBottomDtbq;

    @NonNull
    public final ImageView ivBottomMusicshare;

    @NonNull
    public final View ivChoose;

    @NonNull
    public final ImageView ivClearChat;

    @NonNull
    public final ImageView ivContactsFlow;

    @NonNull
    public final ImageView ivCreatQun;

    @NonNull
    public final ImageView ivFullBg;

    @NonNull
    public final ImageView ivId1;

    @NonNull
    public final ImageView ivId2;

    @NonNull
    public final ImageView ivLikers;

    @NonNull
    public final ImageView ivPlusMore;

    @NonNull
    public final ImageView ivRankEmpty;

    /**
     * The six ivTop3Bor fields are declared as plain View, so callers must cast them before using
     * any image-specific method.
     */
    @NonNull
    public final View ivTop3BorLeftOne;

    @NonNull
    public final View ivTop3BorLeftThree;

    @NonNull
    public final View ivTop3BorLeftTwo;

    @NonNull
    public final View ivTop3BorRightOne;

    @NonNull
    public final View ivTop3BorRightThree;

    @NonNull
    public final View ivTop3BorRightTwo;

    @NonNull
    public final ImageView ivZhuchiStatus;

    @NonNull
    public final KaiBoShareView kaiboShareViewStartview;

    @NonNull
    public final LinearLayout likersLL;

    @NonNull
    public final LinearLayout listLL;

    @NonNull
    public final LivingGifView livingGifView;

    @NonNull
    public final LinearLayout loginViewLL;

    @NonNull
    public final RelativeLayout previewRL;

    @NonNull
    public final LinearLayout qqLL;

    @NonNull
    public final LinearLayout qzoneLL;

    @NonNull
    public final LinearLayout recContent1LL;

    @NonNull
    public final LinearLayout registViewLL;

    @NonNull
    public final RelativeLayout rlBefriendMore2;

    @NonNull
    public final RoomHIndexView roomIndexView;

    @NonNull
    public final RoomMsgFullRL roomMsgFullRL;

    /**
     * A MyRecyclerView from the commonbase module; the binding only holds the reference, and any
     * adapter or layout manager has to be attached by the caller.
     */
    @NonNull
    public final MyRecyclerView rvShouhulist;

    @NonNull
    public final LinearLayout shouhulistLL;

    @NonNull
    public final TextView tvBefriendMoreList2;

    @NonNull
    public final TextView tvBefriendMoreList3;

    @NonNull
    public final TextView tvBossValue;

    @NonNull
    public final TextView tvCanPoint;

    @NonNull
    public final TextView tvCantPoint;

    @NonNull
    public final TextView tvChangeLogin;

    @NonNull
    public final TextView tvChangeRegist;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvDayGuizu;

    @NonNull
    public final TextView tvDayVip;

    @NonNull
    public final TextView tvDesPart1;

    @NonNull
    public final TextView tvFilterOnOff;

    @NonNull
    public final TextView tvGuizu;

    @NonNull
    public final TextView tvHb;

    /**
     * Declared as View although its name begins with tv; go by the declared type when calling
     * methods on it, and cast before treating it as a TextView.
     */
    @NonNull
    public final View tvIncome;

    @NonNull
    public final View tvIncomeOk;

    @NonNull
    public final TextView tvKaishouhu;

    @NonNull
    public final TextView tvLanVPrince;

    @NonNull
    public final TextView tvNear;

    @NonNull
    public final TextView tvNewface;

    @NonNull
    public final TextView tvRegistRegist;

    @NonNull
    public final TextView tvShouhulist;

    @NonNull
    public final TextView tvStartLive;

    @NonNull
    public final TextView tvTimeDate;

    @NonNull
    public final TextView tvYxtProductFb;

    @NonNull
    public final TextView tvZhuchiValue;

    @NonNull
    public final View vDhhb;

    @NonNull
    public final LinearLayout vipLL;

    @NonNull
    public final View vipline;

    @NonNull
    public final VoiceTypeView voiceTypeView;

    /**
     * The last field in declaration order, and whv_income is also the last id bind checks, so a
     * layout missing only this view fails after every other lookup has succeeded.
     */
    @NonNull
    public final View whvIncome;

    /**
     * Private so that instances come only from bind, which guarantees each argument is non-null
     * before it gets here; the parameter order must match the argument list in bind exactly,
     * because several adjacent parameters share a type and a swap would still compile.
     */
    private ZZZLayoutNoUse16Binding(@NonNull RelativeLayout rootView, @NonNull View balanceViewCL,
            @NonNull View bgitemView, @NonNull CardNoticeView cardNoticeView,
            @NonNull LinearLayout changebgLL, @NonNull ChargeCloseView chargeCLoseView,
            @NonNull EditText etMobileRegist, @NonNull EditText etPwdRegist, @NonNull View grouptag,
            @NonNull View guizuline, @NonNull HotRecItemView hriv3, @NonNull HotRecItemView hriv4,
            @NonNull View incomeLL, @NonNull ImageView ivBottomDtbq,
            @NonNull ImageView ivBottomMusicshare, @NonNull View ivChoose,
            @NonNull ImageView ivClearChat, @NonNull ImageView ivContactsFlow,
            @NonNull ImageView ivCreatQun, @NonNull ImageView ivFullBg, @NonNull ImageView ivId1,
            @NonNull ImageView ivId2, @NonNull ImageView ivLikers, @NonNull ImageView ivPlusMore,
            @NonNull ImageView ivRankEmpty, @NonNull View ivTop3BorLeftOne,
            @NonNull View ivTop3BorLeftThree, @NonNull View ivTop3BorLeftTwo,
            @NonNull View ivTop3BorRightOne, @NonNull View ivTop3BorRightThree,
            @NonNull View ivTop3BorRightTwo, @NonNull ImageView ivZhuchiStatus,
            @NonNull KaiBoShareView kaiboShareViewStartview, @NonNull LinearLayout likersLL,
            @NonNull LinearLayout listLL, @NonNull LivingGifView livingGifView,
            @NonNull LinearLayout loginViewLL, @NonNull RelativeLayout previewRL,
            @NonNull LinearLayout qqLL, @NonNull LinearLayout qzoneLL,
            @NonNull LinearLayout recContent1LL, @NonNull LinearLayout registViewLL,
            @NonNull RelativeLayout rlBefriendMore2, @NonNull RoomHIndexView roomIndexView,
            @NonNull RoomMsgFullRL roomMsgFullRL, @NonNull MyRecyclerView rvShouhulist,
            @NonNull LinearLayout shouhulistLL, @NonNull TextView tvBefriendMoreList2,
            @NonNull TextView tvBefriendMoreList3, @NonNull TextView tvBossValue,
            @NonNull TextView tvCanPoint, @NonNull TextView tvCantPoint,
            @NonNull TextView tvChangeLogin, @NonNull TextView tvChangeRegist,
            @NonNull TextView tvContact, @NonNull TextView tvDayGuizu, @NonNull TextView tvDayVip,
            @NonNull TextView tvDesPart1, @NonNull TextView tvFilterOnOff,
            @NonNull TextView tvGuizu, @NonNull TextView tvHb, @NonNull View tvIncome,
            @NonNull View tvIncomeOk, @NonNull TextView tvKaishouhu,
            @NonNull TextView tvLanVPrince, @NonNull TextView tvNear, @NonNull TextView tvNewface,
            @NonNull TextView tvRegistRegist, @NonNull TextView tvShouhulist,
            @NonNull TextView tvStartLive, @NonNull TextView tvTimeDate,
            @NonNull TextView tvYxtProductFb, @NonNull TextView tvZhuchiValue,
            @NonNull View vDhhb, @NonNull LinearLayout vipLL, @NonNull View vipline,
            @NonNull VoiceTypeView voiceTypeView, @NonNull View whvIncome) {
        // Plain field assignments with no checks or copies; the object keeps references to views
        // owned by the layout, so the binding lives only as long as that view tree is wanted.
        this.rootView = rootView;
        this.balanceViewCL = balanceViewCL;
        this.bgitemView = bgitemView;
        this.cardNoticeView = cardNoticeView;
        this.changebgLL = changebgLL;
        this.chargeCLoseView = chargeCLoseView;
        this.etMobileRegist = etMobileRegist;
        this.etPwdRegist = etPwdRegist;
        this.grouptag = grouptag;
        this.guizuline = guizuline;
        this.hriv3 = hriv3;
        this.hriv4 = hriv4;
        this.incomeLL = incomeLL;
        this.ivBottomDtbq = ivBottomDtbq;
        this.ivBottomMusicshare = ivBottomMusicshare;
        this.ivChoose = ivChoose;
        this.ivClearChat = ivClearChat;
        this.ivContactsFlow = ivContactsFlow;
        this.ivCreatQun = ivCreatQun;
        this.ivFullBg = ivFullBg;
        this.ivId1 = ivId1;
        this.ivId2 = ivId2;
        this.ivLikers = ivLikers;
        this.ivPlusMore = ivPlusMore;
        this.ivRankEmpty = ivRankEmpty;
        this.ivTop3BorLeftOne = ivTop3BorLeftOne;
        this.ivTop3BorLeftThree = ivTop3BorLeftThree;
        this.ivTop3BorLeftTwo = ivTop3BorLeftTwo;
        this.ivTop3BorRightOne = ivTop3BorRightOne;
        this.ivTop3BorRightThree = ivTop3BorRightThree;
        this.ivTop3BorRightTwo = ivTop3BorRightTwo;
        this.ivZhuchiStatus = ivZhuchiStatus;
        this.kaiboShareViewStartview = kaiboShareViewStartview;
        this.likersLL = likersLL;
        this.listLL = listLL;
        this.livingGifView = livingGifView;
        this.loginViewLL = loginViewLL;
        this.previewRL = previewRL;
        this.qqLL = qqLL;
        this.qzoneLL = qzoneLL;
        this.recContent1LL = recContent1LL;
        this.registViewLL = registViewLL;
        this.rlBefriendMore2 = rlBefriendMore2;
        this.roomIndexView = roomIndexView;
        this.roomMsgFullRL = roomMsgFullRL;
        this.rvShouhulist = rvShouhulist;
        this.shouhulistLL = shouhulistLL;
        this.tvBefriendMoreList2 = tvBefriendMoreList2;
        this.tvBefriendMoreList3 = tvBefriendMoreList3;
        this.tvBossValue = tvBossValue;
        this.tvCanPoint = tvCanPoint;
        this.tvCantPoint = tvCantPoint;
        this.tvChangeLogin = tvChangeLogin;
        this.tvChangeRegist = tvChangeRegist;
        this.tvContact = tvContact;
        this.tvDayGuizu = tvDayGuizu;
        this.tvDayVip = tvDayVip;
        this.tvDesPart1 = tvDesPart1;
        this.tvFilterOnOff = tvFilterOnOff;
        this.tvGuizu = tvGuizu;
        this.tvHb = tvHb;
        this.tvIncome = tvIncome;
        this.tvIncomeOk = tvIncomeOk;
        this.tvKaishouhu = tvKaishouhu;
        this.tvLanVPrince = tvLanVPrince;
        this.tvNear = tvNear;
        this.tvNewface = tvNewface;
        this.tvRegistRegist = tvRegistRegist;
        this.tvShouhulist = tvShouhulist;
        this.tvStartLive = tvStartLive;
        this.tvTimeDate = tvTimeDate;
        this.tvYxtProductFb = tvYxtProductFb;
        this.tvZhuchiValue = tvZhuchiValue;
        this.vDhhb = vDhhb;
        this.vipLL = vipLL;
        this.vipline = vipline;
        this.voiceTypeView = voiceTypeView;
        this.whvIncome = whvIncome;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored root rather than looking it up again, so repeated calls cost nothing
        // and always yield the same object.
        return rootView;
    }

    @NonNull
    public static ZZZLayoutNoUse16Binding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: with a null parent and attachToParent false, the root is inflated
        // without layout parameters from any container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because the method calls parent.addView
     * on it with no null check.
     */
    @NonNull
    public static ZZZLayoutNoUse16Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent fixed to false even when the caller asked for attachment;
        // passing parent still lets LayoutInflater build matching layout params for the root,
        // while the actual attachment is done explicitly below.
        View root = inflater.inflate(R.layout.z_z_z_layout_no_use_16, parent, false);
        // Attaching here instead of inside LayoutInflater.inflate keeps root pointing at the
        // inflated layout itself, because inflate with attachment returns the parent instead, and
        // bind needs the layout root to cast it to RelativeLayout.
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflate paths and bind share the same checking logic, so a layout that lacks a
        // required id fails the same way whichever entry point is used.
        return bind(root);
    }

    /**
     * Fails in two ways: a NullPointerException naming the first missing id, or a
     * ClassCastException if a found view is not the type declared for its local variable, or if
     * rootView itself is not a RelativeLayout.
     */
    @NonNull
    public static ZZZLayoutNoUse16Binding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        // A labeled block rather than a loop: each failed lookup jumps past the constructor call
        // with break, leaving id set to the id that was not found. The String local of the same
        // name below is legal because Java keeps labels and variables in separate namespaces.
        missingId: {
            // id is assigned before each lookup, not after, so that at any break it holds exactly
            // the id being searched for and never the previous one.
            id = R.id.balanceViewCL;
            // ViewBindings.findChildViewById searches the children of rootView, so these ids are
            // expected on descendants of the root rather than on the root view itself.
            View balanceViewCL = ViewBindings.findChildViewById(rootView, id);
            // A null here means the layout has no view with this id below the root, for example a
            // different layout passed to bind; the break skips every remaining lookup.
            if (balanceViewCL == null) {
                break missingId;
            }

            id = R.id.bgitemView;
            View bgitemView = ViewBindings.findChildViewById(rootView, id);
            if (bgitemView == null) {
                break missingId;
            }

            id = R.id.cardNoticeView;
            // findChildViewById is generic and infers its return type from this assignment, so a
            // view with this id that is not a CardNoticeView fails with a ClassCastException at
            // this line, not with the missing-view error.
            CardNoticeView cardNoticeView = ViewBindings.findChildViewById(rootView, id);
            if (cardNoticeView == null) {
                break missingId;
            }

            id = R.id.changebgLL;
            LinearLayout changebgLL = ViewBindings.findChildViewById(rootView, id);
            if (changebgLL == null) {
                break missingId;
            }

            id = R.id.chargeCLoseView;
            ChargeCloseView chargeCLoseView = ViewBindings.findChildViewById(rootView, id);
            if (chargeCLoseView == null) {
                break missingId;
            }

            // Resource ids use snake_case while the locals and fields use camelCase, for example
            // et_mobile_regist maps to etMobileRegist; the id constant, not the field name, is
            // what must exist in the layout.
            id = R.id.et_mobile_regist;
            EditText etMobileRegist = ViewBindings.findChildViewById(rootView, id);
            if (etMobileRegist == null) {
                break missingId;
            }

            id = R.id.et_pwd_regist;
            EditText etPwdRegist = ViewBindings.findChildViewById(rootView, id);
            if (etPwdRegist == null) {
                break missingId;
            }

            id = R.id.grouptag;
            View grouptag = ViewBindings.findChildViewById(rootView, id);
            if (grouptag == null) {
                break missingId;
            }

            id = R.id.guizuline;
            View guizuline = ViewBindings.findChildViewById(rootView, id);
            if (guizuline == null) {
                break missingId;
            }

            // Trailing numbers are carried over into the field names without separators: hriv_3
            // becomes hriv3, and rec_content_1LL further down becomes recContent1LL.
            id = R.id.hriv_3;
            HotRecItemView hriv3 = ViewBindings.findChildViewById(rootView, id);
            if (hriv3 == null) {
                break missingId;
            }

            id = R.id.hriv_4;
            HotRecItemView hriv4 = ViewBindings.findChildViewById(rootView, id);
            if (hriv4 == null) {
                break missingId;
            }

            id = R.id.incomeLL;
            View incomeLL = ViewBindings.findChildViewById(rootView, id);
            if (incomeLL == null) {
                break missingId;
            }

            id = R.id.iv_bottom_dtbq;
            ImageView ivBottomDtbq = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomDtbq == null) {
                break missingId;
            }

            id = R.id.iv_bottom_musicshare;
            ImageView ivBottomMusicshare = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomMusicshare == null) {
                break missingId;
            }

            id = R.id.iv_choose;
            View ivChoose = ViewBindings.findChildViewById(rootView, id);
            if (ivChoose == null) {
                break missingId;
            }

            id = R.id.iv_clear_chat;
            ImageView ivClearChat = ViewBindings.findChildViewById(rootView, id);
            if (ivClearChat == null) {
                break missingId;
            }

            id = R.id.iv_contacts_flow;
            ImageView ivContactsFlow = ViewBindings.findChildViewById(rootView, id);
            if (ivContactsFlow == null) {
                break missingId;
            }

            id = R.id.iv_creat_qun;
            ImageView ivCreatQun = ViewBindings.findChildViewById(rootView, id);
            if (ivCreatQun == null) {
                break missingId;
            }

            id = R.id.iv_full_bg;
            ImageView ivFullBg = ViewBindings.findChildViewById(rootView, id);
            if (ivFullBg == null) {
                break missingId;
            }

            id = R.id.iv_id_1;
            ImageView ivId1 = ViewBindings.findChildViewById(rootView, id);
            if (ivId1 == null) {
                break missingId;
            }

            id = R.id.iv_id_2;
            ImageView ivId2 = ViewBindings.findChildViewById(rootView, id);
            if (ivId2 == null) {
                break missingId;
            }

            id = R.id.iv_likers;
            ImageView ivLikers = ViewBindings.findChildViewById(rootView, id);
            if (ivLikers == null) {
                break missingId;
            }

            id = R.id.iv_plus_more;
            ImageView ivPlusMore = ViewBindings.findChildViewById(rootView, id);
            if (ivPlusMore == null) {
                break missingId;
            }

            id = R.id.iv_rank_empty;
            ImageView ivRankEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivRankEmpty == null) {
                break missingId;
            }

            // The six iv_top3_bor lookups run in alphabetical order of their ids (left one, left
            // three, left two, then the same for right), not in the order the names suggest; this
            // order only decides which id is reported when more than one is missing.
            id = R.id.iv_top3_bor_left_one;
            View ivTop3BorLeftOne = ViewBindings.findChildViewById(rootView, id);
            if (ivTop3BorLeftOne == null) {
                break missingId;
            }

            id = R.id.iv_top3_bor_left_three;
            View ivTop3BorLeftThree = ViewBindings.findChildViewById(rootView, id);
            if (ivTop3BorLeftThree == null) {
                break missingId;
            }

            id = R.id.iv_top3_bor_left_two;
            View ivTop3BorLeftTwo = ViewBindings.findChildViewById(rootView, id);
            if (ivTop3BorLeftTwo == null) {
                break missingId;
            }

            id = R.id.iv_top3_bor_right_one;
            View ivTop3BorRightOne = ViewBindings.findChildViewById(rootView, id);
            if (ivTop3BorRightOne == null) {
                break missingId;
            }

            id = R.id.iv_top3_bor_right_three;
            View ivTop3BorRightThree = ViewBindings.findChildViewById(rootView, id);
            if (ivTop3BorRightThree == null) {
                break missingId;
            }

            id = R.id.iv_top3_bor_right_two;
            View ivTop3BorRightTwo = ViewBindings.findChildViewById(rootView, id);
            if (ivTop3BorRightTwo == null) {
                break missingId;
            }

            id = R.id.iv_zhuchi_status;
            ImageView ivZhuchiStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivZhuchiStatus == null) {
                break missingId;
            }

            // Checks run in a fixed order, so with both this id and tv_hb absent, the error names
            // kaiboShareView_startview, because the walk breaks here before reaching tv_hb.
            id = R.id.kaiboShareView_startview;
            KaiBoShareView kaiboShareViewStartview = ViewBindings.findChildViewById(rootView, id);
            if (kaiboShareViewStartview == null) {
                break missingId;
            }

            id = R.id.likersLL;
            LinearLayout likersLL = ViewBindings.findChildViewById(rootView, id);
            if (likersLL == null) {
                break missingId;
            }

            id = R.id.listLL;
            LinearLayout listLL = ViewBindings.findChildViewById(rootView, id);
            if (listLL == null) {
                break missingId;
            }

            id = R.id.livingGifView;
            LivingGifView livingGifView = ViewBindings.findChildViewById(rootView, id);
            if (livingGifView == null) {
                break missingId;
            }

            id = R.id.loginViewLL;
            LinearLayout loginViewLL = ViewBindings.findChildViewById(rootView, id);
            if (loginViewLL == null) {
                break missingId;
            }

            id = R.id.previewRL;
            RelativeLayout previewRL = ViewBindings.findChildViewById(rootView, id);
            if (previewRL == null) {
                break missingId;
            }

            id = R.id.qqLL;
            LinearLayout qqLL = ViewBindings.findChildViewById(rootView, id);
            if (qqLL == null) {
                break missingId;
            }

            id = R.id.qzoneLL;
            LinearLayout qzoneLL = ViewBindings.findChildViewById(rootView, id);
            if (qzoneLL == null) {
                break missingId;
            }

            id = R.id.rec_content_1LL;
            LinearLayout recContent1LL = ViewBindings.findChildViewById(rootView, id);
            if (recContent1LL == null) {
                break missingId;
            }

            id = R.id.registViewLL;
            LinearLayout registViewLL = ViewBindings.findChildViewById(rootView, id);
            if (registViewLL == null) {
                break missingId;
            }

            id = R.id.rl_befriend_more_2;
            RelativeLayout rlBefriendMore2 = ViewBindings.findChildViewById(rootView, id);
            if (rlBefriendMore2 == null) {
                break missingId;
            }

            id = R.id.roomIndexView;
            RoomHIndexView roomIndexView = ViewBindings.findChildViewById(rootView, id);
            if (roomIndexView == null) {
                break missingId;
            }

            id = R.id.roomMsgFullRL;
            RoomMsgFullRL roomMsgFullRL = ViewBindings.findChildViewById(rootView, id);
            if (roomMsgFullRL == null) {
                break missingId;
            }

            // The lookup is typed as MyRecyclerView, so a plain RecyclerView carrying this id in
            // the layout would pass the null check but fail the implicit cast.
            id = R.id.rv_shouhulist;
            MyRecyclerView rvShouhulist = ViewBindings.findChildViewById(rootView, id);
            if (rvShouhulist == null) {
                break missingId;
            }

            id = R.id.shouhulistLL;
            LinearLayout shouhulistLL = ViewBindings.findChildViewById(rootView, id);
            if (shouhulistLL == null) {
                break missingId;
            }

            id = R.id.tv_befriend_more_list_2;
            TextView tvBefriendMoreList2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBefriendMoreList2 == null) {
                break missingId;
            }

            id = R.id.tv_befriend_more_list_3;
            TextView tvBefriendMoreList3 = ViewBindings.findChildViewById(rootView, id);
            if (tvBefriendMoreList3 == null) {
                break missingId;
            }

            id = R.id.tv_boss_value;
            TextView tvBossValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBossValue == null) {
                break missingId;
            }

            id = R.id.tv_can_point;
            TextView tvCanPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvCanPoint == null) {
                break missingId;
            }

            id = R.id.tv_cant_point;
            TextView tvCantPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvCantPoint == null) {
                break missingId;
            }

            id = R.id.tv_change_login;
            TextView tvChangeLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeLogin == null) {
                break missingId;
            }

            id = R.id.tv_change_regist;
            TextView tvChangeRegist = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeRegist == null) {
                break missingId;
            }

            id = R.id.tv_contact;
            TextView tvContact = ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tv_day_guizu;
            TextView tvDayGuizu = ViewBindings.findChildViewById(rootView, id);
            if (tvDayGuizu == null) {
                break missingId;
            }

            id = R.id.tv_day_vip;
            TextView tvDayVip = ViewBindings.findChildViewById(rootView, id);
            if (tvDayVip == null) {
                break missingId;
            }

            id = R.id.tv_des_part1;
            TextView tvDesPart1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesPart1 == null) {
                break missingId;
            }

            id = R.id.tv_filter_on_off;
            TextView tvFilterOnOff = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterOnOff == null) {
                break missingId;
            }

            id = R.id.tv_guizu;
            TextView tvGuizu = ViewBindings.findChildViewById(rootView, id);
            if (tvGuizu == null) {
                break missingId;
            }

            id = R.id.tv_hb;
            TextView tvHb = ViewBindings.findChildViewById(rootView, id);
            if (tvHb == null) {
                break missingId;
            }

            // Looked up as View rather than TextView, so this id can sit on any view class without
            // a cast failure; the same applies to tv_income_ok just after.
            id = R.id.tv_income;
            View tvIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvIncome == null) {
                break missingId;
            }

            id = R.id.tv_income_ok;
            View tvIncomeOk = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomeOk == null) {
                break missingId;
            }

            id = R.id.tv_kaishouhu;
            TextView tvKaishouhu = ViewBindings.findChildViewById(rootView, id);
            if (tvKaishouhu == null) {
                break missingId;
            }

            id = R.id.tv_lan_v_prince;
            TextView tvLanVPrince = ViewBindings.findChildViewById(rootView, id);
            if (tvLanVPrince == null) {
                break missingId;
            }

            id = R.id.tv_near;
            TextView tvNear = ViewBindings.findChildViewById(rootView, id);
            if (tvNear == null) {
                break missingId;
            }

            id = R.id.tv_newface;
            TextView tvNewface = ViewBindings.findChildViewById(rootView, id);
            if (tvNewface == null) {
                break missingId;
            }

            id = R.id.tv_regist_regist;
            TextView tvRegistRegist = ViewBindings.findChildViewById(rootView, id);
            if (tvRegistRegist == null) {
                break missingId;
            }

            id = R.id.tv_shouhulist;
            TextView tvShouhulist = ViewBindings.findChildViewById(rootView, id);
            if (tvShouhulist == null) {
                break missingId;
            }

            id = R.id.tv_start_live;
            TextView tvStartLive = ViewBindings.findChildViewById(rootView, id);
            if (tvStartLive == null) {
                break missingId;
            }

            id = R.id.tv_time_date;
            TextView tvTimeDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeDate == null) {
                break missingId;
            }

            id = R.id.tv_yxt_product_fb;
            TextView tvYxtProductFb = ViewBindings.findChildViewById(rootView, id);
            if (tvYxtProductFb == null) {
                break missingId;
            }

            id = R.id.tv_zhuchi_value;
            TextView tvZhuchiValue = ViewBindings.findChildViewById(rootView, id);
            if (tvZhuchiValue == null) {
                break missingId;
            }

            id = R.id.v_dhhb;
            View vDhhb = ViewBindings.findChildViewById(rootView, id);
            if (vDhhb == null) {
                break missingId;
            }

            id = R.id.vipLL;
            LinearLayout vipLL = ViewBindings.findChildViewById(rootView, id);
            if (vipLL == null) {
                break missingId;
            }

            id = R.id.vipline;
            View vipline = ViewBindings.findChildViewById(rootView, id);
            if (vipline == null) {
                break missingId;
            }

            id = R.id.voiceTypeView;
            VoiceTypeView voiceTypeView = ViewBindings.findChildViewById(rootView, id);
            if (voiceTypeView == null) {
                break missingId;
            }

            // The final check; when this passes, every local has been assigned a non-null view,
            // which is what allows the constructor call below to satisfy all its NonNull
            // parameters.
            id = R.id.whv_income;
            View whvIncome = ViewBindings.findChildViewById(rootView, id);
            if (whvIncome == null) {
                break missingId;
            }

            // This cast is the only check on the root's type; passing a root that is not a
            // RelativeLayout throws ClassCastException here, after all child lookups have already
            // succeeded.
            return new ZZZLayoutNoUse16Binding((RelativeLayout) rootView, balanceViewCL, bgitemView,
                    cardNoticeView, changebgLL, chargeCLoseView, etMobileRegist, etPwdRegist,
                    grouptag, guizuline, hriv3, hriv4, incomeLL, ivBottomDtbq, ivBottomMusicshare,
                    ivChoose, ivClearChat, ivContactsFlow, ivCreatQun, ivFullBg, ivId1, ivId2,
                    ivLikers, ivPlusMore, ivRankEmpty, ivTop3BorLeftOne, ivTop3BorLeftThree,
                    ivTop3BorLeftTwo, ivTop3BorRightOne, ivTop3BorRightThree, ivTop3BorRightTwo,
                    ivZhuchiStatus, kaiboShareViewStartview, likersLL, listLL, livingGifView,
                    loginViewLL, previewRL, qqLL, qzoneLL, recContent1LL, registViewLL,
                    rlBefriendMore2, roomIndexView, roomMsgFullRL, rvShouhulist, shouhulistLL,
                    tvBefriendMoreList2, tvBefriendMoreList3, tvBossValue, tvCanPoint, tvCantPoint,
                    tvChangeLogin, tvChangeRegist, tvContact, tvDayGuizu, tvDayVip, tvDesPart1,
                    tvFilterOnOff, tvGuizu, tvHb, tvIncome, tvIncomeOk, tvKaishouhu, tvLanVPrince,
                    tvNear, tvNewface, tvRegistRegist, tvShouhulist, tvStartLive, tvTimeDate,
                    tvYxtProductFb, tvZhuchiValue, vDhhb, vipLL, vipline, voiceTypeView, whvIncome);
        }
        // Reached only through a break, so id is the first missing one; getResourceName turns it
        // into a readable name of the form package:id/entry, for example a name ending in id/tv_hb
        // when tv_hb is the first id not found.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers of bind and both
        // inflate overloads never get a partly filled binding; one whose layout may lack these ids
        // must catch this exception or use another binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
