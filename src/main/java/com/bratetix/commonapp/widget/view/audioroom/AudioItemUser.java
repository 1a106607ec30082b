/*
 * init inflates layout_audioitem and leaves the seat empty: default seat image, no avatar, blank
 * name, mute icon and gold ring gone, wave hidden. Callers size it with setLayout and fill it
 * through showAvatar, showNick and the mute and wave methods. The user id and number given to
 * setUser are only stored for lookup and do not change what is shown. A flag guards the wave so
 * start and stop can be called repeatedly, and the emoji player builds one parser per seat when it
 * is first needed.
 */
package com.bratetix.commonapp.widget.view.audioroom;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.util.ImageUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import lib.shapeview.xfer.XfermodeImageView;
import lib.util.StringUtil;

/**
 * One mic seat of AudioUserView (layout_audioitem). A null user id marks the seat as free;
 * AudioUserView.LOCKID and INVALIDID are marker ids that show the empty (locked) seat.
 */
public class AudioItemUser extends FrameLayout {
    private LinearLayout viewLL;
    private RelativeLayout avatarRL;
    private RelativeLayout shengboRL;
    private XfermodeImageView iv_avatar;
    private ImageView iv_novoice;
    private ImageView iv_seat;
    private ImageView iv_shengbo;
    private ImageView iv_zhuchi_quan;
    private TextView tv_name;
    private SVGAImageView svgaview;

    private String mUserId;
    private String mUserNumber;
    /**
     * True between startAnimate and stopAnimate; both check it so that repeated calls do nothing.
     */
    private boolean isShengBoAnimating = false;
    private SVGAParser mSVGAParser;

    public AudioItemUser(Context context) {
        super(context);
        init();
    }

    public AudioItemUser(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioItemUser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as the parent but not attached gives the child its layout's own
        // LayoutParams before addView adds it.
        View ret = LayoutInflater.from(getContext()).inflate(R.layout.layout_audioitem, this, false);
        this.addView(ret);
        viewLL = (LinearLayout) ret.findViewById(R.id.viewLL);
        avatarRL = (RelativeLayout) ret.findViewById(R.id.avatarRL);
        shengboRL = (RelativeLayout) ret.findViewById(R.id.shengboRL);
        iv_avatar = (XfermodeImageView) ret.findViewById(R.id.iv_avatar);
        iv_novoice = (ImageView) ret.findViewById(R.id.iv_novoice);
        iv_seat = (ImageView) ret.findViewById(R.id.iv_seat);
        iv_shengbo = (ImageView) ret.findViewById(R.id.iv_shengbo);
        iv_zhuchi_quan = (ImageView) ret.findViewById(R.id.iv_zhuchi_quan);
        tv_name = (TextView) ret.findViewById(R.id.tv_name);
        svgaview = (SVGAImageView) ret.findViewById(R.id.svgaview);

        iv_seat.setImageResource(R.drawable.de_seat);
        iv_novoice.setImageResource(R.drawable.novoice);
        iv_novoice.setVisibility(GONE);
        // INVISIBLE rather than GONE, so the wave keeps its space and showing it does not shift
        // the seat.
        iv_shengbo.setVisibility(INVISIBLE);
        iv_zhuchi_quan.setVisibility(GONE);
        hideAvatar();
        hideNick();
    }

    /**
     * The seat is w wide; the avatar is two thirds of it and the wave ring 1.2 times the avatar.
     */
    public void setLayout(int w) {
        viewLL.getLayoutParams().width = w;
        // For w = 90 the avatar box is 60 square and the wave ring 72 square; the integer division
        // rounds the avatar down.
        int avatar = w * 2 / 3;
        avatarRL.getLayoutParams().width = avatar;
        avatarRL.getLayoutParams().height = avatar;
        shengboRL.getLayoutParams().width = (int) (avatar * 1.2f);
        // The ring is kept square by copying its width into its height.
        shengboRL.getLayoutParams().height = shengboRL.getLayoutParams().width;
        iv_shengbo.getLayoutParams().width = shengboRL.getLayoutParams().width;
        iv_shengbo.getLayoutParams().height = shengboRL.getLayoutParams().height;
        // The layout params were changed in place, so a new layout pass is needed for them to take
        // effect.
        requestLayout();
    }

    /**
     * The gold seat shows the ring around its avatar.
     */
    public void setGlodenSeat(boolean glodenSeat) {
        iv_zhuchi_quan.setVisibility(glodenSeat ? VISIBLE : GONE);
    }

    public void setUser(String userId, String userNumber) {
        this.mUserId = userId;
        this.mUserNumber = userNumber;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserNumber() {
        return mUserNumber;
    }

    /**
     * Marker ids can arrive in place of a url or a nick; in both cases the seat shows as empty.
     */
    private static boolean isMarker(String s) {
        return AudioUserView.LOCKID.equals(s) || AudioUserView.INVALIDID.equals(s);
    }

    /**
     * An empty url or a marker id shows the empty seat (locked seat for LOCKID).
     */
    public void showAvatar(String avatarurl) {
        if (StringUtil.isEmptyOrNull(avatarurl) || isMarker(avatarurl)) {
            hideAvatar();
            // Set after hideAvatar, which always resets the seat to de_seat; INVALIDID and an
            // empty url keep that default image.
            if (AudioUserView.LOCKID.equals(avatarurl)) {
                iv_seat.setImageResource(R.drawable.mic_icon_lock);
            }
            return;
        }
        iv_seat.setVisibility(GONE);
        iv_avatar.setVisibility(VISIBLE);
        ImageUtil.showUrl(getContext(), iv_avatar, avatarurl);
    }

    public void hideAvatar() {
        // Clearing the drawable keeps the last user's avatar from reappearing if the view is shown
        // again before a new load.
        iv_avatar.setImageDrawable(null);
        iv_avatar.setVisibility(INVISIBLE);
        iv_seat.setImageResource(R.drawable.de_seat);
        iv_seat.setVisibility(VISIBLE);
    }

    public void showNick(String nick) {
        if (isMarker(nick)) {
            hideNick();
            return;
        }
        tv_name.setText(nick);
    }

    public void hideNick() {
        tv_name.setText("");
    }

    public void showNoVoice() {
        iv_novoice.setVisibility(VISIBLE);
    }

    public void hideNoVoice() {
        iv_novoice.setVisibility(GONE);
    }

    public boolean isMuteOn() {
        // The mute state has no field of its own; it is read back from the icon's visibility.
        return iv_novoice.getVisibility() == VISIBLE;
    }

    /**
     * Repeated calls do not restart the wave.
     */
    public void startAnimate() {
        if (isShengBoAnimating) {
            return;
        }
        isShengBoAnimating = true;
        // The wave drawable is set on the first start only and reused after that.
        if (iv_shengbo.getDrawable() == null) {
            iv_shengbo.setImageResource(R.drawable.dr_al_au_voice);
        }
        Drawable d = iv_shengbo.getDrawable();
        // Only an AnimationDrawable is started; any other drawable is just made visible.
        if (d instanceof AnimationDrawable) {
            ((AnimationDrawable) d).start();
        }
        iv_shengbo.setVisibility(VISIBLE);
    }

    public void stopAnimate() {
        if (!isShengBoAnimating) {
            return;
        }
        isShengBoAnimating = false;
        Drawable d = iv_shengbo.getDrawable();
        if (d instanceof AnimationDrawable) {
            ((AnimationDrawable) d).stop();
            ((AnimationDrawable) d).selectDrawable(0);
        }
        iv_shengbo.setVisibility(INVISIBLE);
    }

    /**
     * Plays the emoji effect three times over the seat, as AudioUserView does for the zhuchi slot.
     */
    public void playEmojiSvga(String assetspath) {
        // The parser is built on first use and kept for later effects on this seat.
        if (mSVGAParser == null) {
            mSVGAParser = new SVGAParser(getContext());
        }
        mSVGAParser.parse(assetspath, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                // A new effect replaces whatever drawable svgaview is still showing.
                svgaview.setImageDrawable(new SVGADrawable(svgaVideoEntity));
                svgaview.setLoops(3);
                svgaview.setClearsAfterStop(true);
                svgaview.startAnimation();
            }

            // A parse failure is ignored, and the seat shows nothing extra.
            @Override
            public void onError() {
            }
        });
    }
}
