package com.bratetix.commonapp.widget.view.roombottomicon;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bratetix.commonapp.R;

public class RoomBottomIconView extends RelativeLayout implements View.OnClickListener {
    /**
     * These values must match the integer type attribute given in XML; any other value gets the
     * default room layout.
     */
    private static final int TAG_ANCHOR = 0;
    private static final int TAG_VIEWER = 1;
    private static final int TAG_GAME = 2;
    // 语音
    private static final int TAG_VOICEANCHOR = 3;
    // 语音
    private static final int TAG_VOICEVIEWER = 4;
    private static final int TAG_MPR = 5;
    private int mUITag;


    private View iconLL;
    private View iv_edit;
    private ImageView iv_wan;
    private ImageView iv_arrow;
    private ImageView iv_gift;
    private ImageView iv_game;


    private RelativeLayout privateRL;
    private ImageView ivPrivate;
    private TextView tv_unread;

    private ImageView iv_share;
    private ImageView iv_more;
    private ImageView iv_wantlianmai;
    private ImageView iv_mic;
    private ImageView iv_video;
    private ImageView iv_laba;
    private TextView tv_bottom_waitser;
    private ImageView iv_bottom_adv;//广告位
    private ImageView iv_close_fun;//关闭功能按钮
    private ImageView iv_bottom_vc;//变声
    private ImageView iv_bottom_musicshare;//音乐分享
    private ImageView iv_bottom_dtbq;//表情列表
    private ImageView ivMicMute;//麦克风禁音按钮
    private ImageView iv_3pk;
    private ImageView iv_mall;
    private ImageView iv_mpr_more;


    private View vDivide;

    private boolean gamegiftChange = true;// 是否切换游戏/礼物图标
    private boolean isGiftIcon;
    private boolean isGameIcon;
    private boolean micWaitShow = false;
    private boolean isSelfMute;
    private boolean isBlockChat;
    private Listener listener;

    public RoomBottomIconView(Context context) {
        // No attributes here, so mUITag stays 0 (TAG_ANCHOR) and gamegiftChange keeps its field
        // default of true.
        super(context);
        init();
    }

    public RoomBottomIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public RoomBottomIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public RoomBottomIconView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoomBottomIconView, defStyleAttr, defStyleRes);
        // A missing type falls back to TAG_ANCHOR and the game/gift switch to true. This must run
        // before init, which picks the layout from mUITag.
        mUITag = typedArray.getInteger(R.styleable.RoomBottomIconView_roombottomiconview_uitag, TAG_ANCHOR);
        gamegiftChange = typedArray.getBoolean(R.styleable.RoomBottomIconView_roombottomiconview_gamegift_change, true);
        typedArray.recycle();
    }

    private void init() {
        // Voice types and unknown types share the default room layout; only game and MPR have
        // their own.
        if (mUITag == TAG_GAME) {
            // Inflating without attaching returns the layout root itself, which is kept as iconLL
            // and then added by hand.
            iconLL = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottomicon_room_game, this, false);
        } else if (mUITag == TAG_VOICEANCHOR) {
            iconLL = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottomicon_room, this, false);
        } else if (mUITag == TAG_VOICEVIEWER) {
            iconLL = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottomicon_room, this, false);
        } else if (mUITag == TAG_MPR) {
            iconLL = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottomicon_room_mpr, this, false);
        } else {
            iconLL = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottomicon_room, this, false);
        }
        addView(iconLL);
        // Views absent from the chosen layout come back null, hence the null checks below. The
        // edit, gift and more buttons are used without checks, so every layout must contain them.
        iv_edit = iconLL.findViewById(R.id.iv_bottom_edit);
        iv_wan = iconLL.findViewById(R.id.iv_bottom_wan);
        iv_arrow = iconLL.findViewById(R.id.iv_bottom_arrow);
        iv_gift = iconLL.findViewById(R.id.iv_bottom_gift);
        iv_game = iconLL.findViewById(R.id.iv_bottom_game);

        privateRL = iconLL.findViewById(R.id.bottom_privateRL);
        ivPrivate = iconLL.findViewById(R.id.iv_bottom_private);
        tv_unread = iconLL.findViewById(R.id.tv_bottom_unread);


        iv_share = iconLL.findViewById(R.id.iv_bottom_share);
        iv_more = iconLL.findViewById(R.id.iv_bottom_more);
        iv_wantlianmai = iconLL.findViewById(R.id.iv_bottom_wantlianmai);
        iv_mic = iconLL.findViewById(R.id.iv_bottom_mic);
        iv_video = iconLL.findViewById(R.id.iv_bottom_video);
        iv_laba = iconLL.findViewById(R.id.iv_bottom_laba);
        tv_bottom_waitser = iconLL.findViewById(R.id.tv_bottom_waitser);
        if (tv_bottom_waitser != null) {
            // Records the visibility the layout declares for the wait counter.
            micWaitShow = tv_bottom_waitser.getVisibility() == VISIBLE;
        }
        iv_bottom_adv = iconLL.findViewById(R.id.iv_bottom_adv);
        iv_close_fun = iconLL.findViewById(R.id.iv_close_fun);
        iv_bottom_vc = iconLL.findViewById(R.id.iv_bottom_vc);
        iv_bottom_musicshare = iconLL.findViewById(R.id.iv_bottom_musicshare);

        vDivide = iconLL.findViewById(R.id.divide);
        iv_bottom_dtbq = iconLL.findViewById(R.id.iv_bottom_dtbq);
        iv_mpr_more = iconLL.findViewById(R.id.iv_mpr_more);
        ivMicMute = iconLL.findViewById(R.id.ivMicMute);

        iv_edit.setOnClickListener(this);
        if (iv_wan != null) {
            iv_wan.setOnClickListener(this);
        }
        if (iv_arrow != null) {
            iv_arrow.setOnClickListener(this);
        }
        if (iv_mall != null) {
            iv_mall.setOnClickListener(this);
        }
        iv_gift.setOnClickListener(this);
        if (iv_game != null) {
            iv_game.setOnClickListener(this);
        }
        if (privateRL != null) {
            privateRL.setOnClickListener(this);
        }
        if (ivPrivate != null) {
            ivPrivate.setOnClickListener(this);
        }
        if (iv_share != null) {
            iv_share.setOnClickListener(this);
        }
        if (iv_bottom_dtbq != null) {
            iv_bottom_dtbq.setOnClickListener(this);
        }
        iv_more.setOnClickListener(this);
        if (iv_wantlianmai != null) {
            iv_wantlianmai.setOnClickListener(this);
        }
        if (iv_laba != null) {
            iv_laba.setOnClickListener(this);
        }
        if (iv_mic != null) {
            iv_mic.setOnClickListener(this);
        }

        if (iv_video != null) {
            iv_video.setOnClickListener(this);
        }

        if (tv_bottom_waitser != null) {
            tv_bottom_waitser.setOnClickListener(this);
        }
        if (iv_bottom_adv != null) {
            iv_bottom_adv.setOnClickListener(this);
        }
        if (iv_close_fun != null) {
            iv_close_fun.setOnClickListener(this);
        }
        if (iv_bottom_vc != null) {
            iv_bottom_vc.setOnClickListener(this);
        }

        if (iv_bottom_musicshare != null) {
            iv_bottom_musicshare.setOnClickListener(this);
        }
        if (iv_3pk != null) {
            iv_3pk.setOnClickListener(this);
        }
        if (iv_mpr_more != null) {
            iv_mpr_more.setOnClickListener(this);
        }

        if (ivMicMute != null) {
            ivMicMute.setOnClickListener(this);
        }

    }


    @Override
    public void onClick(View v) {
        // With no listener every click is dropped, including the mute toggle, so the mute button's
        // selection stays unchanged.
        if (listener == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.iv_bottom_edit:
                listener.onClickEdit();
                break;
            case R.id.iv_bottom_wan:
                listener.onClickWan();
                break;
            case R.id.iv_bottom_musicshare:
                listener.onMusicShare();
                break;
            case R.id.iv_bottom_vc:
                listener.onVoiceChanger();
                break;
            case R.id.iv_bottom_arrow:
                listener.onClickArrow();
                break;
            case R.id.iv_close_fun:
                listener.onClickClose();
                break;
            case R.id.iv_bottom_adv:
                listener.onClickLQAdv();
                break;
            case R.id.iv_bottom_gift:
                listener.onClickGift();
                break;
            case R.id.iv_bottom_game:
                listener.onClickGame();
                break;
            // The private container and its icon both open the same private chat callback.
            case R.id.bottom_privateRL:
            case R.id.iv_bottom_private:
                listener.onClickPrivate();
                break;

            case R.id.iv_bottom_share:
                listener.onClickShare();
                break;
            case R.id.iv_bottom_dtbq:
                listener.onShowDtbqList();
                break;
            case R.id.iv_bottom_more:
                listener.onClickMore();
                break;
            case R.id.iv_bottom_wantlianmai:
                listener.onClickWantLianMai();
                break;
            case R.id.iv_bottom_laba:
                listener.onClickLaba();
                break;
            case R.id.iv_bottom_mic:
                listener.onClickMic();
                break;
            case R.id.iv_bottom_video:
                listener.onClickVideo();
                break;
            case R.id.tv_bottom_waitser:
                listener.onClickMicWait();
                break;
            case R.id.iv_bottom_mall:
                listener.onClickMall();
                break;
            case R.id.iv_mpr_more:
                listener.onMprMore();
                break;
            case R.id.ivMicMute:
                // While chat is blocked the toast is shown and the mute selection and isSelfMute
                // are left untouched.
                if (isBlockChat) {
                    ToastUtils.showShort(getContext().getString(R.string.room_check_jinyan));
                    return;
                }
                // The button's selected state is the source of truth. isSelfMute is read from it
                // before the listener is told.
                ivMicMute.setSelected(!ivMicMute.isSelected());
                isSelfMute = ivMicMute.isSelected();
                listener.onMicMute(isSelfMute);
                break;

        }
    }

    public int getViewHeight() {
        int height = iconLL.getHeight();
        // Before the first layout pass the height is still 0, so the dimension resource is used
        // instead.
        if (height <= 0) {
            height = getResources().getDimensionPixelOffset(R.dimen.room_bottom_icons_h);
        }
        return height;
    }

    public void changeUnread(int unread) {
        if (tv_unread == null) {
            return;
        }
        if (unread > 0) {
            // An unread count of 0 or less hides the badge but keeps its space.
            tv_unread.setVisibility(VISIBLE);
            String.valueOf(unread);
        } else {
            tv_unread.setVisibility(INVISIBLE);
        }
    }

    public void changeArrow(boolean isShow) {
        if (isShow) {
            iv_arrow.setImageResource(R.drawable.room_arrow_up);
        } else {
            iv_arrow.setImageResource(R.drawable.room_arrow_down);
        }
    }

    public void changeMic(boolean open) {
        if (iv_mic == null) {
            return;
        }
        // Keeps the mute flag in step with the mic icon; this method always makes the icon
        // visible.
        isSelfMute = !open;
        if (open) {
            iv_mic.setImageResource(R.drawable.ic_room_mic_on);
        } else {
            iv_mic.setImageResource(R.drawable.ic_room_mic_off);
        }
        iv_mic.setVisibility(View.VISIBLE);
    }

    /**
     * @param show 是否显示(显示连麦按钮)
     */
    public void showMic(boolean show) {
        if (iv_mic == null) {
            return;
        }
        if (show) {
            iv_mic.setVisibility(VISIBLE);
        } else {
            iv_mic.setVisibility(GONE);
        }
        // The divider and the emoticon list follow the mic button's visibility.
        showDTBQ(show);
    }

    private void showDTBQ(boolean onMic) {
        if (vDivide != null) {
            vDivide.setVisibility(onMic ? VISIBLE : GONE);
        }
        if (iv_bottom_dtbq != null) {
            iv_bottom_dtbq.setVisibility(onMic ? VISIBLE : INVISIBLE);
        }
    }

    public void showVideoControl(boolean isVideo) {
        if (iv_video == null) {
            return;
        }
        if (isVideo) {
            iv_video.setVisibility(VISIBLE);
        } else {
            // The icon is reset to the "on" image before hiding, so it reappears in the on state.
            changeVideo(true);
            iv_video.setVisibility(INVISIBLE);
        }
    }

    public void changeVideo(boolean open) {
        if (iv_video == null) {
            return;
        }
        // Anchor and viewer rooms use the room_video images; every other type uses the
        // room_au_video images.
        if (mUITag == TAG_ANCHOR || mUITag == TAG_VIEWER) {
            if (open) {
                iv_video.setImageResource(R.drawable.room_video_on);
            } else {
                iv_video.setImageResource(R.drawable.room_video_off);
            }
        } else {
            if (open) {
                iv_video.setImageResource(R.drawable.room_au_video_on);
            } else {
                iv_video.setImageResource(R.drawable.room_au_video_off);
            }
        }
    }

    public void changeMicOnMic(boolean isOnMic) {
        if (iv_mic == null) {
            return;
        }
        if (isOnMic) {
            iv_mic.setImageResource(R.drawable.ic_room_mic_off);
            // Visibility is only changed when not GONE, so a button hidden by showMic(false) stays
            // hidden. An INVISIBLE button becomes VISIBLE here.
            if (iv_mic.getVisibility() != GONE) {
                iv_mic.setVisibility(VISIBLE);
            }
        } else {
            iv_mic.setImageResource(R.drawable.room_bottom_shangmai);
            // A VISIBLE or INVISIBLE button becomes GONE; one already GONE is left alone.
            if (iv_mic.getVisibility() != GONE) {
                iv_mic.setVisibility(GONE);
            }
        }
        showDTBQ(isOnMic);
    }

    public boolean isGiftIcon() {
        return isGiftIcon;
    }

    public boolean isGameIcon() {
        return isGameIcon;
    }

    public void showGift() {
        // With switching off, the game icon's visibility is untouched, but the gift/game flags
        // below still change.
        if (gamegiftChange) {
            if (iv_game != null) {
                iv_game.setVisibility(View.GONE);
            }
        }
        isGiftIcon = true;
        isGameIcon = false;
    }

    public void showGame() {
        if (gamegiftChange) {
            if (iv_game != null) {
                iv_game.setVisibility(View.VISIBLE);
            }
        }
        isGameIcon = true;
        isGiftIcon = false;
    }


    private void changeMicStatus(boolean open) {
        if (open) {
            iv_mic.setImageResource(R.drawable.room_mic_on);
        } else {
            iv_mic.setImageResource(R.drawable.room_mic_off);
        }
    }


    public void gameRoomInit() {
        // The wan and arrow buttons are used without null checks, so this must only be called with
        // a layout containing them.
        iv_wan.setVisibility(GONE);
        iv_arrow.setVisibility(GONE);
        // Gift and game are collapsed by zero-sized layout params rather than visibility. Editing
        // the params fields alone does not request a new layout.
        iv_gift.getLayoutParams().width = 0;
        iv_gift.getLayoutParams().height = 0;
        if (iv_game != null) {
            iv_game.getLayoutParams().width = 0;
            iv_game.getLayoutParams().height = 0;
        }
        if (privateRL != null) {
            privateRL.setVisibility(GONE);
        }
        if (iv_share != null) {
            iv_share.setVisibility(GONE);
        }
        iv_more.setVisibility(GONE);
    }

    public void show3pkIcon() {
    }

    public void hide3pkIcon() {
        if (iv_3pk != null) {
            iv_3pk.setVisibility(INVISIBLE);
        }
    }

    public void hideIcons() {
        // INVISIBLE keeps the row's space, so getViewHeight still returns a measured height.
        iconLL.setVisibility(INVISIBLE);
    }

    public void showIcons() {
        iconLL.setVisibility(VISIBLE);
    }

    public void changeWaitNum(int num) {
        changeWaitNum(num, false);
    }

    public void changeWaitNum(int num, boolean isShow) {
        if (tv_bottom_waitser != null) {
            tv_bottom_waitser.setText(String.valueOf(num));
            // isShow forces the counter visible even at zero. Otherwise a count of 0 or less hides
            // it but keeps its space. For example, (0, false) hides "0" and (0, true) shows "0".
            if (isShow) {
                tv_bottom_waitser.setVisibility(VISIBLE);
            } else if (num <= 0) {
                tv_bottom_waitser.setVisibility(INVISIBLE);
            } else {
                tv_bottom_waitser.setVisibility(VISIBLE);
            }
        }
    }

    public void isSelfOnMic(boolean isSelfOnMic) {
        if (ivMicMute != null) {
            // The mute button takes no space when the user is not on mic.
            ivMicMute.setVisibility(isSelfOnMic ? VISIBLE : GONE);
        }
    }

    public void isBlockChat(boolean isBlockChat) {
        this.isBlockChat = isBlockChat;
    }

    public void onSelfMicMute(boolean selfMicMute) {
        this.isSelfMute = selfMicMute;
        // This only syncs the button with an outside mute state; unlike a click, the listener is
        // not notified.
        if (ivMicMute != null) {
            ivMicMute.setSelected(isSelfMute);
        }
    }

    public boolean isSelfMute() {
        return this.isSelfMute;
    }

    public void hidePrivate() {
        if (privateRL != null) {
            privateRL.setVisibility(INVISIBLE);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        if (ivMicMute != null) {
            // Clicking programmatically runs the normal mute path once the listener is set. This
            // flips the mute button's selection and reports the new state through onMicMute, or
            // shows the chat-blocked toast instead.
            ivMicMute.callOnClick();
        }
    }

    public void transIconsX(float transx) {
        iconLL.setTranslationX(transx);
    }

    /**
     * 设置 move 到哪个值，由于没有关闭或打开操作，移动需要一个方向，所以需要知道移动到哪个值
     */
    public void animateIconsX(float transx, long viewanitime) {
        // Starting a new translationX animation replaces one already running on the same property.
        iconLL.animate().translationX(transx).setDuration(viewanitime);
    }

    public void transIconsY(float transY) {
        iconLL.setTranslationY(transY);
        // The cancel runs after the direct set, so a running slide cannot overwrite this value on
        // its next frame.
        iconLL.animate().cancel();
    }

    /**
     * 设置 move 到哪个值，由于没有关闭或打开操作，移动需要一个方向，所以需要知道移动到哪个值
     */
    public void animateIconsY(float moveY, long viewanitime) {
        iconLL.animate().translationY(moveY).setDuration(viewanitime);
        // The arrow switches as soon as the slide starts: up when the icons return to 0, down for
        // any other offset.
        if (moveY == 0) {
            changeArrow(true);
        } else {
            changeArrow(false);
        }
    }


    /**
     * Every callback has an empty default, so callers override only the ones they need.
     */
    public static class Listener {

        public void onClickArrow() {
        }

        public void onClickClose() {

        }

        public void onClickEdit() {
        }

        public void onRoomExit() {

        }

        public void onClickWan() {
        }

        public void onClickGame() {
        }

        public void onClickGift() {
        }

        public void onClickMall() {
        }

        public void onClickPrivate() {
        }

        public void onMicMute(boolean isMute) {
        }

        public void onMuteRemote(boolean mute) {
        }

        public void onClickLQAdv() {

        }

        public void onClickShare() {

        }

        public void onShowDtbqList() {

        }

        public void onClickMore() {

        }

        public void onClickWantLianMai() {

        }

        public void onClickLaba() {
        }

        public void onClickMic() {
        }

        public void onVoiceChanger() {
        }

        public void onMusicShare() {

        }

        public void onClickVideo() {
        }

        public void onClickMicWait() {

        }

        public void on3pk() {

        }

        public void onMprMore() {

        }
    }
}
