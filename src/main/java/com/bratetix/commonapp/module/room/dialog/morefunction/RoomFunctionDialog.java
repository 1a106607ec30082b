/*
 * Builds a bottom-sheet grid of live-room actions, four per row, and passes taps on them to a
 * Listener supplied by the caller. Each build takes a list from RoomFunctionLocalData for either
 * the anchor or the viewer, based on room type and single-anchor mode. It keeps a typed reference
 * to each known item, then drops entries according to role and flags. The boolean m* fields hold
 * toggle state that outlives a rebuild; the public updateStatus methods set those fields and, when
 * the matching item exists, its ison flag, then redraw the grid. Role and mode setters must be
 * called before show(), which rebuilds the list every time; onShow then refreshes four toggles
 * from UserCache and SaveCache.
 */
package com.bratetix.commonapp.module.room.dialog.morefunction;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.SaveCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.flavors.RoomFunctionLocalData;
import com.bratetix.commonapp.pojo.game.GameItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.commonbase.dialog.base.BaseDialog;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.util.DisplayUtil;
import lib.util.StringUtil;

/**
 * Registers itself as its own OnShowListener in onSetListener, so onShow runs each time the dialog
 * appears.
 */
public class RoomFunctionDialog extends BaseDialog implements DialogInterface.OnShowListener {

    /**
     * Grid that displays mFunctions; it is looked up in onFindView and gets its adapter and layout
     * manager only on the first build.
     */
    private MyRecyclerView rv_functions;

    /**
     * When false, the music-background item is removed on the next build, so set it before show().
     */
    private boolean mIsShowMusicBg = true;

    public RoomFunctionDialog(Context context) {
        super(context);
    }

    public void setIsShowMusicBg(boolean isShowMusicBg) {
        this.mIsShowMusicBg = isShowMusicBg;
    }

    public RoomFunctionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RoomFunctionDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_room_function);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Pushes the pay-mode, password and mirror flags into their items, since those flags may
        // have been set before the dialog existed; each call touches an item and the adapter only
        // if that item is in the list.
        updateStatusPayMode(mPayMode);
        updateStatusPwd(mPwdOn);
        updateStatusMirror(mMirroron);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rv_functions = (MyRecyclerView) findViewById(R.id.rv_functions);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Builds the grid during view setup; show() rebuilds it again on every display.
        initFunctions();
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // Registering here makes onShow run on every display, after show() has rebuilt the list.
        setOnShowListener(this);
    }

    /**
     * Items currently displayed, in display order; initFunctions clears and refills this list in
     * place and never replaces it.
     */
    private ArrayList<RoomFunction> mFunctions;
    private Adapter mAdapter;
    /**
     * Receives item taps; while it is null, a tap does nothing except dismiss where the case calls
     * dismiss(), and toggle flags are not flipped.
     */
    private Listener listener;

    /**
     * Columns per grid row; it also divides the screen width to give itemW.
     */
    private int spanSize = 4;
    /**
     * Pixel width forced onto each cell in afterBindViewHolder, e.g. a 1080 px wide screen / 4 =
     * 270 px.
     */
    private int itemW;
    private int room_type = ROOM_TYPE_NORMAL;//0普通直播间，1电台
    private boolean isAnchor;//是不是主播的功能
    private boolean isRoomOwner;//是不是房主
    private boolean isAdmin = false;//是不是管理员

    /**
     * Stored toggle states that survive rebuilds; updateStatus methods and some clicks write them,
     * and initFunctions or afterOnCreate copy some of them into the items.
     */
    private boolean mVideo = true;
    private boolean mBeauty = true;
    private boolean mLight = false;
    private boolean mIsFace = false;
    private boolean mMusicon = true;
    private boolean mAnimate = true;
    private boolean mMirroron = false;
    private boolean mPayMode = false;
    private boolean mPwdOn = false;
    private boolean mMicOn = true;
    private boolean mLxgbOn = false;
    private boolean mSysMsgOn = true;
    private boolean mFlyMsgShow = true;

    private boolean mMuteOn = true;
    private boolean mAnimateCar = true;
    private boolean mGiftMsgOn = true;
    private int mUserRole = 0;
    private boolean isSingleLive;//是否单主播

    /**
     * References to the items of the last build, one per known function type, so updateStatus
     * methods can change an item's ison without searching mFunctions; each stays null until a
     * build contains that function.
     */
    private RoomFunction videoFunction;
    private RoomFunction beautyFunction;
    private RoomFunction animateFunction;
    private RoomFunction cameraFunction;
    private RoomFunction lightFunction;
    private RoomFunction beautyopFunction;
    private RoomFunction beautyarFunction;
    private RoomFunction giftmusicFunction;
    private RoomFunction mirrorFunction;
    private RoomFunction paymodeFunction;
    private RoomFunction pwdFunction;
    private RoomFunction gameFunction;
    private RoomFunction pkFunction;
    private RoomFunction musicbgFunction;
    private RoomFunction micFunction;
    private RoomFunction redpackFunction;
    private RoomFunction teamPkFunction;
    private RoomFunction pkluandouFunction;
    private RoomFunction marryFunction;
    private RoomFunction lxgbFunction;
    private RoomFunction sysmsgFunction;
    private RoomFunction zadanFunction;
    private RoomFunction gztjFunction;
    private RoomFunction msgRecordFunction;
    private RoomFunction flyMsgFunction;
    private RoomFunction productPkFunction;
    private RoomFunction settingFunction;
    private RoomFunction volumeFunction;
    private RoomFunction shareFunction;
    private RoomFunction muteFunction;
    private RoomFunction animateCarFunction;
    private RoomFunction giftMsgFunction;
    private RoomFunction adminFunction;
    private RoomFunction backgroundPicFunction;


    /**
     * Takes ROOM_TYPE_NORMAL or ROOM_TYPE_AUDIO; it is read only when the list is built, so it
     * takes effect at the next show().
     */
    public void setRoomType(int room_type) {
        this.room_type = room_type;
    }

    /**
     * Chooses between the anchor and viewer item sets, and an anchor keeps the settings item at
     * the next build.
     */
    public void setAnchor(boolean isanchor) {
        this.isAnchor = isanchor;
    }

    /**
     * Read by the background-picture rule in initFunctions.
     */
    public void isRoomOwner(boolean isRoomOwner) {
        this.isRoomOwner = isRoomOwner;
    }

    /**
     * Only stores the flag; unlike updateFlyMsgMode it leaves an existing item and the grid
     * untouched until the next build copies the flag in.
     */
    public void setFlyMsgShow(boolean isShow) {
        mFlyMsgShow = isShow;
    }

    /**
     * Passed to RoomFunctionLocalData, and it also allows the background-picture item to stay.
     */
    public void isSingleLive(boolean isSingleLive) {
        this.isSingleLive = isSingleLive;
    }

    /**
     * Admins keep the settings item and, like owners, keep the first item when the
     * background-picture rule applies.
     */
    public void setAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    /**
     * Values for room_type, passed through to RoomFunctionLocalData.
     */
    public final static int ROOM_TYPE_NORMAL = 0;
    public final static int ROOM_TYPE_AUDIO = 1;


    /**
     * Rebuilds mFunctions from local data, captures typed references, applies the removal rules,
     * then sizes the cells and attaches the adapter on first use. It uses getActivity() resources
     * and rv_functions.
     */
    private void initFunctions() {
        if (mFunctions == null) {
            mFunctions = new ArrayList<>();
        }
        // Clearing first lets show() rebuild the list without duplicating items.
        mFunctions.clear();
        // Anchor and viewer sets come from separate local lists, and both vary by room type and
        // single-anchor mode.
        if (isAnchor) {
            mFunctions.addAll(RoomFunctionLocalData.localAnchorFunctions(getActivity().getResources(), room_type, isSingleLive));
        } else {
            mFunctions.addAll(RoomFunctionLocalData.localViewerFunctions(getActivity().getResources(), room_type, isSingleLive));
        }
        // Captures one reference per function type; if a type appears twice, the later item wins.
        // Types with no case here, such as channel or emoji, are still shown and clickable but
        // cannot be updated through a field.
        for (RoomFunction item : mFunctions) {
            switch (item.function) {
                case RoomFunction.FUNCTION_CAMERA:
                    cameraFunction = item;
                    break;
                case RoomFunction.FUNCTION_LIGHT:
                    lightFunction = item;
                    break;
                case RoomFunction.FUNCTION_BEAUTY:
                    beautyFunction = item;
                    break;
                case RoomFunction.FUNCTION_BEAUTYOP:
                    beautyopFunction = item;
                    break;
                case RoomFunction.FUNCTION_MIRROR:
                    mirrorFunction = item;
                    // Mirror, pay-mode, password, mic, fly-message and mute items take their state
                    // from the stored flags at build time. For the other typed items, ison comes
                    // from the local data or from onShow.
                    item.ison = mMirroron;
                    break;
                case RoomFunction.FUNCTION_ANCHORVIDEO:
                    videoFunction = item;
                    break;
                case RoomFunction.FUNCTION_GIFTMUSIC:
                    giftmusicFunction = item;
                    break;
                case RoomFunction.FUNCTION_ANIMATE:
                    animateFunction = item;
                    break;
                case RoomFunction.FUNCTION_PAYMODE:
                    paymodeFunction = item;
                    item.ison = mPayMode;
                    break;
                case RoomFunction.FUNCTION_PASSWORD:
                    pwdFunction = item;
                    item.ison = mPwdOn;
                    break;
                case RoomFunction.FUNCTION_GAME:
                    gameFunction = item;
                    break;
                case RoomFunction.FUNCTION_MARRY:
                    marryFunction = item;
                    break;
                case RoomFunction.FUNCTION_PK:
                    pkFunction = item;
                    break;
                case RoomFunction.FUNCTION_PK_LUANDOU:
                    pkluandouFunction = item;
                    break;
                case RoomFunction.FUNCTION_MUSICBACK:
                    musicbgFunction = item;
                    break;
                case RoomFunction.FUNCTION_ANCHORMIC:
                    micFunction = item;
                    item.ison = mMicOn;
                    break;
                case RoomFunction.FUNCTION_LXGB:
                    lxgbFunction = item;
                    break;
                case RoomFunction.FUNCTION_BEAUTYAR:
                    beautyarFunction = item;
                    break;
                case RoomFunction.FUNCTION_SYSMSG:
                    sysmsgFunction = item;
                    break;
                case RoomFunction.FUNCTION_REDPACK:
                    redpackFunction = item;
                    break;
                case RoomFunction.FUNCTION_TEAMPK:
                    teamPkFunction = item;
                    break;
                case RoomFunction.FUNCTION_ZADAN:
                    zadanFunction = item;
                    break;
                case RoomFunction.FUNCTION_GZTJ:
                    gztjFunction = item;
                    break;
                case RoomFunction.FUNCTION_MSG_HISTORY:
                    msgRecordFunction = item;
                    break;
                case RoomFunction.FUNCTION_FLY_MSG:
                    flyMsgFunction = item;
                    item.ison = mFlyMsgShow;
                    break;
                case RoomFunction.FUNCTION_PK_PRODUCT:
                    productPkFunction = item;
                    break;
                case RoomFunction.FUNCTION_SETTING:
                    settingFunction = item;
                    break;
                case RoomFunction.FUNCTION_VOLUME:
                    volumeFunction = item;
                    break;
                case RoomFunction.FUNCTION_SHARE:
                    shareFunction = item;
                    break;
                case RoomFunction.FUNCTION_MUTE:
                    muteFunction = item;
                    item.ison = mMuteOn;
                    break;
                case RoomFunction.FUNCTION_ANIMATE_CAR:
                    animateCarFunction = item;
                    break;
                case RoomFunction.FUNCTION_GIFT_MSG:
                    giftMsgFunction = item;
                    break;
                case RoomFunction.FUNCTION_ADMIN:
                    adminFunction = item;
                    break;
                case RoomFunction.FUNCTION_BACKGROUND_PIC:
                    backgroundPicFunction = item;
                    break;
            }
        }
        // Removal is by reference, so it works wherever the item sits in the list.
        if (mIsShowMusicBg == false && musicbgFunction != null) {
            mFunctions.remove(musicbgFunction);
        }
        // Viewers who are not admins lose the settings item.
        if (isAnchor == false && isAdmin == false) {
            if (settingFunction != null) {
                mFunctions.remove(settingFunction);
            }
        }
        /*
         * 设置背景图的功能只在单主播或有频道功能时保留
         *
         * 不是房主也不是房管时去掉第一项
         */

        if (backgroundPicFunction != null) {
            // Looks for a channel item, because having one keeps the background-picture feature
            // even when the room is not single-anchor.
            boolean have=false;
            for (RoomFunction functionFunction : mFunctions) {
                if (functionFunction.function== RoomFunction.FUNCTION_CHANNEL){
                    have=true;
                    break;
                }
            }
            if (isSingleLive || have==true){//可以有设置背景图的功能
                // Removes by position, not backgroundPicFunction by reference: whichever item sits
                // at index 0 goes. Example: a single-anchor viewer who is neither owner nor admin
                // loses the first item, while an owner keeps the full list.
                if (isRoomOwner == false && isAdmin == false) {//不是房主，也不是房管，就去掉第一项
                    mFunctions.remove(0);
                }
            }else{
                // Not single-anchor and no channel item: only the background-picture item is
                // removed.
                mFunctions.remove(backgroundPicFunction);
            }


        }


        // Cell width is the screen width split evenly among the columns; afterBindViewHolder
        // applies it to every cell.
        itemW = DisplayUtil.getDisplayMetrics(getContext()).widthPixels / spanSize;
        int num = mFunctions.size() % spanSize;
        int line = mFunctions.size() / spanSize;
        int itemH = DisplayUtil.dip2px(20f, getContext());
        int height = DisplayUtil.getScreenHeight(getContext());
        initWindow(1f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // The adapter and grid layout are created once; later builds only refill mFunctions and
        // rely on onShow's notifyDataSetChanged to redraw.
        if (mAdapter == null) {
            mAdapter = new Adapter(getActivity(), mFunctions);
            rv_functions.setLayoutManager(new GridLayoutManager(getContext(), spanSize));
            rv_functions.setAdapter(mAdapter);
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        for (RoomFunction item : mFunctions) {
            if (item.function == RoomFunction.FUNCTION_ANIMATE) {
                item.ison = UserCache.getInstance().getCache().isgift_ani_on;
            }
            if (item.function == RoomFunction.FUNCTION_GIFTMUSIC) {
                item.ison = SaveCache.getGiftMusicEnable();
            }
            if (item.function == RoomFunction.FUNCTION_ANIMATE_CAR) {
                item.ison = UserCache.getInstance().getCache().isCargift_ani_on;
            }
            if (item.function == RoomFunction.FUNCTION_GIFT_MSG) {
                item.ison = SaveCache.getGiftMsgEnable();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void show() {
        // super.show() runs first, so the dialog and its views exist before this rebuild, which
        // applies any role or mode setters called since the last show.
        super.show();
        initFunctions();
    }

    /**
     * Binds RoomFunction items to item_room_function cells.
     */
    private class Adapter extends BaseAdapter<Holder, RoomFunction> {

        public Adapter(Context mContext, ArrayList<RoomFunction> mDataCollection) {
            super(mContext, mDataCollection);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_room_function, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View convertView, int viewType) {
            return new Holder(convertView);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, int position) {

            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Forces the cell width to itemW so four cells fill the screen width.
            layoutParams.width = itemW;
            RoomFunction item = getItem(position);
            // ison chooses between the on icon reson and the off icon resno.
            if (item.ison) {
                holder.iv_icon.setImageResource(item.reson);
            } else {
                holder.iv_icon.setImageResource(item.resno);
            }
            // nameOn is used only when the item is on and nameOn is non-empty; otherwise the plain
            // name shows.
            if (item.ison && !StringUtil.isEmptyOrNull(item.nameOn)) {
                holder.tv_name.setText(item.nameOn);
            } else {
                holder.tv_name.setText(item.name);
            }
            // The lambda captures this position's item, so a rebind replaces the listener with the
            // current item.
            holder.itemView.setOnClickListener(v -> onItemClick(item));
        }

    }

    private class Holder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public ImageView iv_icon;

        public Holder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
        }
    }

    /**
     * Dispatches a tap to the listener by function type. Entry points such as games, PK, share or
     * settings dismiss the dialog, while in-place toggles like beauty, mirror, video, pay mode,
     * mic, sound, animations and messages leave it open. Cases that flip no local flag leave the
     * item unchanged until an updateStatus method is called; types without a case do nothing.
     */
    private void onItemClick(RoomFunction item) {
        switch (item.function) {
            case RoomFunction.FUNCTION_ADMIN:
                if (listener != null) {
                    listener.onClickAdmin();
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_CAMERA:
                if (listener != null) {
                    listener.onClickCamera();
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_BEAUTY:
                if (listener != null) {
                    listener.onClickBeauty();
                }
                break;
            case RoomFunction.FUNCTION_LIGHT:
                if (listener != null) {
                    // While face mode is on (set by updateStatusFaceLight), light taps are
                    // ignored, and the item already shows as off.
                    if (!mIsFace) {
                        listener.onClickLight();
                    }
                }
                break;
            case RoomFunction.FUNCTION_GIFTMUSIC:
                if (listener != null) {
                    listener.onClickGiftMusic();
                }
                break;
            case RoomFunction.FUNCTION_ANIMATE:
                if (listener != null) {
                    listener.onClickAnimate();
                }
                break;
            case RoomFunction.FUNCTION_BEAUTYOP:
                if (listener != null) {
                    listener.onClickBeautyOP();
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_MIRROR:
                if (listener != null) {
                    listener.onClickMirror();
                }
                break;
            case RoomFunction.FUNCTION_ANCHORVIDEO:
                if (listener != null) {
                    listener.onClickVideo();
                }
                break;
            case RoomFunction.FUNCTION_PAYMODE:
                if (listener != null) {
                    listener.onClickPayMode();
                }
                break;
            case RoomFunction.FUNCTION_GAME:
                if (listener != null) {
                    listener.onClickGame();
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_PK:
                if (listener != null) {
                    listener.onClickPK();
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_ANCHORMIC:
                if (listener != null) {
                    // Flips the stored flag and redraws the item before telling the listener the
                    // new state; with no listener nothing flips. Example: mMicOn true, tap, now
                    // false, the icon switches to resno and the listener gets false.
                    mMicOn = !mMicOn;
                    updateStatusMic(mMicOn);
                    listener.onClickAnchorMic(mMicOn);
                }
                break;
            case RoomFunction.FUNCTION_MUSICBACK:
                if (listener != null) {
                    listener.onClickMusicBG();
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_REDPACK:
                if (listener != null) {
                    listener.onClickRedPack();
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_TEAMPK:
                if (listener != null) {
                    listener.onClickTeamPK();
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_PK_LUANDOU:
                if (listener != null) {
                    listener.onClickLuanDouPK();
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_MARRY:
                if (listener != null) {
                    listener.onClickMarryFriend();
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_LXGB:
                if (listener != null) {
                    // Same flip, redraw and notify order as the mic case, for the lxgb flag; the
                    // system-message case below follows it too.
                    mLxgbOn = !mLxgbOn;
                    updateStatusLxgb(mLxgbOn);
                    listener.onClickLxgb(mLxgbOn);
                }
                break;
            case RoomFunction.FUNCTION_BEAUTYAR:
                if (listener != null) {
                    listener.onClickAR();
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_SYSMSG:
                if (listener != null) {
                    mSysMsgOn = !mSysMsgOn;
                    updateStatusSysMsg(mSysMsgOn);
                    listener.onClickSysMsg(mSysMsgOn);
                }
                break;
            case RoomFunction.FUNCTION_WISH:
                if (listener != null) {
                    listener.onClickWish();
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_PASTER:
                if (listener != null) {
                    listener.onClickPaster();
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_ZADAN:
                if (listener != null) {
                    // Builds a GameItem for the zadan page with height set to the fixed string
                    // "1.17" and an address made from NetConfig.HOST and the path through
                    // UrlHelper.checkHttp.
                    GameItem temp = new GameItem();
                    temp.height = "1.17";
                    temp.http_address = UrlHelper.checkHttp(NetConfig.HOST, "game/zadan?");
                    listener.onClickGame(temp);
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_GZTJ:
                if (listener != null) {
                    listener.onClickGZTJ();
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_MSG_HISTORY:
                if (listener != null) {
                    listener.onClickMSGHistory();
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_PASSWORD:
                if (listener != null) {
                    listener.onClickPwd();
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_FLY_MSG:
                if (listener != null) {
                    listener.onClickFlyMSG();
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_PK_PRODUCT:
                if (listener != null) {
                    listener.onProductPK();
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_SETTING:
                if (listener != null) {
                    listener.onSettingFunction();
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_VOLUME:
                if (listener != null) {
                    listener.onVolumeFunction();
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_SHARE:
                if (listener != null) {
                    listener.onShare();
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_CHANNEL:
                if (listener != null) {
                    listener.onChannel();

                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_MUTE:
                if (listener != null) {
                    // Flips mMuteOn and passes the new value, but unlike the mic case it does not
                    // refresh the item; the dialog closes, and the next build copies mMuteOn into
                    // the item.
                    mMuteOn = !mMuteOn;
                    listener.onMuteSelf(mMuteOn);
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_ANIMATE_CAR:
                if (listener != null) {
                    listener.onClickAnimateCar();
                }
                break;
            case RoomFunction.FUNCTION_GIFT_MSG:
                if (listener != null) {
                    listener.onClickGiftMsg();
                }
                break;
            case RoomFunction.FUNCTION_EMOJI:
                if (listener != null) {
                    listener.onEmojiFunction();
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_WDDJ:
                if (listener != null) {
                    listener.onClickMyDaoJu();
                }
                dismiss();
                break;
            case RoomFunction.FUNCTION_BACKGROUND_PIC:
                if (listener != null) {
                    listener.onSetBackgroundPic();
                }
                dismiss();
                break;
        }
    }

    /**
     * Concrete class with empty methods, so a caller overrides only the callbacks it needs;
     * onItemClick invokes them when an instance is set through setListener.
     */
    public static class Listener {

        public void onVolumeFunction() {

        }

        public void onSettingFunction() {

        }

        public void onShareFunction() {

        }

        public void onClickCamera() {

        }

        public void onClickAnimate() {

        }

        public void onClickGiftMusic() {

        }

        public void onClickLight() {

        }

        public void onClickBeauty() {

        }

        public void onClickBeautyOP() {

        }

        public void onClickPayMode() {

        }

        public void onClickPwd() {

        }

        public void onClickAR() {

        }

        public void onClickMirror() {

        }

        public void onClickWish() {

        }

        public void onClickPaster() {

        }

        public void onClickVideo() {

        }

        public void onClickPK() {

        }

        public void onClickGame() {

        }

        /**
         * Receives the GameItem built by the zadan case; the overload with no argument is used by
         * the game item.
         */
        public void onClickGame(GameItem temp) {

        }

        public void onClickMusicBG() {

        }

        /**
         * isOpen is the flag value after the flip in onItemClick; the same holds for
         * onClickAnchorMic and onClickSysMsg.
         */
        public void onClickLxgb(boolean isOpen) {

        }

        public void onClickAnchorMic(boolean isOpen) {

        }

        public void onClickRedPack() {

        }

        public void onClickTeamPK() {

        }

        public void onClickLuanDouPK() {

        }

        public void onClickMarryFriend() {

        }

        public void onClickSysMsg(boolean isOpen) {

        }

        public void onClickGZTJ() {

        }

        public void onClickMSGHistory() {

        }

        public void onClickFlyMSG() {

        }

        public void onProductPK() {

        }

        public void onShare() {

        }

        public void onChannel() {

        }

        /**
         * isMute is the value of mMuteOn after the flip.
         */
        public void onMuteSelf(boolean isMute) {

        }

        public void onClickAnimateCar() {

        }

        public void onClickGiftMsg() {

        }

        public void onClickAdmin() {

        }

        public void onEmojiFunction() {

        }

        public void onClickMyDaoJu() {

        }

        public void onSetBackgroundPic() {

        }
    }

    /**
     * Like the other updateStatus methods, it stores the flag even when the item is absent, so a
     * later build that copies it picks it up; it redraws only when the item is present.
     */
    public void updateStatusMute(boolean muteOn) {
        mMuteOn = muteOn;
        if (muteFunction != null) {
            muteFunction.ison = muteOn;
            mAdapter.notifyDataSetChanged();
        }
    }

    public void updateStatusVideo(boolean videoOn) {
        mVideo = videoOn;
        if (videoFunction != null) {
            videoFunction.ison = videoOn;
            mAdapter.notifyDataSetChanged();
        }
    }

    public void updateStatusBeauty(boolean beautyOn) {
        mBeauty = beautyOn;
        if (beautyFunction != null) {
            beautyFunction.ison = beautyOn;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With isFace true the item is forced off whatever v is, yet mLight keeps v. Example: (true,
     * true) shows off, and a later (true, false) shows on. mIsFace also blocks light clicks.
     */
    public void updateStatusFaceLight(boolean v, boolean isFace) {
        mLight = v;
        mIsFace = isFace;
        if (lightFunction != null) {
            if (isFace) {
                lightFunction.ison = false;
            } else {
                lightFunction.ison = mLight;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Persists to SaveCache only when the item exists, and onShow reads SaveCache back, so a call
     * made while no gift-sound item is present changes only mMusicon.
     */
    public void updateStatusMusic(boolean v) {
        mMusicon = v;
        if (giftmusicFunction != null) {
            giftmusicFunction.ison = v;

            SaveCache.setGiftMusicEnable(v);

            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same rule: SaveCache is written only with an item present, and onShow reads the value back.
     */
    public void updateStatusGiftMsg(boolean v) {
        mGiftMsgOn = v;
        if (giftMsgFunction != null) {
            giftMsgFunction.ison = v;

            SaveCache.setGiftMsgEnable(mGiftMsgOn);

            mAdapter.notifyDataSetChanged();
        }
    }

    public void updateStatusMirror(boolean v) {
        mMirroron = v;
        if (mirrorFunction != null) {
            mirrorFunction.ison = v;
            mAdapter.notifyDataSetChanged();
        }
    }

    public void updateStatusPayMode(boolean v) {
        mPayMode = v;
        if (paymodeFunction != null) {
            paymodeFunction.ison = v;
            mAdapter.notifyDataSetChanged();
        }
    }

    public void updateStatusPwd(boolean v) {
        mPwdOn = v;
        if (pwdFunction != null) {
            pwdFunction.ison = v;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes the gift-animation flag into the user cache, which onShow reads back on each display;
     * the write is skipped when no item exists.
     */
    public void updateStatusAnimate(boolean v) {
        mAnimate = v;
        if (animateFunction != null) {
            animateFunction.ison = v;
            UserCache.getInstance().getCache().isgift_ani_on = v;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same as updateStatusAnimate, for the car-animation flag.
     */
    public void updateStatusAnimateCar(boolean v) {
        mAnimateCar = v;
        if (animateCarFunction != null) {
            animateCarFunction.ison = v;
            UserCache.getInstance().getCache().isCargift_ani_on = v;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Private: the mic state changes only through its own click case.
     */
    private void updateStatusMic(boolean isOpen) {
        mMicOn = isOpen;
        if (micFunction != null) {
            micFunction.ison = isOpen;
            mAdapter.notifyDataSetChanged();
        }
    }

    public void updateStatusLxgb(boolean isOpen) {
        mLxgbOn = isOpen;
        if (lxgbFunction != null) {
            lxgbFunction.ison = isOpen;
            mAdapter.notifyDataSetChanged();
        }
    }

    public void updateStatusSysMsg(boolean isOpen) {
        mSysMsgOn = isOpen;
        if (sysmsgFunction != null) {
            sysmsgFunction.ison = isOpen;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike setFlyMsgShow, it also updates an existing item and redraws the grid.
     */
    public void updateFlyMsgMode(boolean v) {
        mFlyMsgShow = v;
        if (flyMsgFunction != null) {
            flyMsgFunction.ison = v;
            mAdapter.notifyDataSetChanged();
        }
    }


    public void setUserRole(int role) {
        mUserRole = role;
    }

    /**
     * Replaces the receiver of taps; while none is set, a tap only dismisses where its case calls
     * dismiss().
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
