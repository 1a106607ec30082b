package com.bratetix.commonapp.widget.view.audioroom;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.util.ImageUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import lib.shapeview.xfer.XfermodeImageView;

/**
 * One seat of AudioUserView: the user on it (a null id marks the seat free), the avatar, the nick,
 * the speaking wave, the muted mark and emoji animations.
 */
public class AudioItemUser extends FrameLayout {
    private View viewLL;
    private View avatarRL;
    private View shengboRL;
    private ImageView iv_seat;
    private ImageView iv_novoice;
    private ImageView iv_shengbo;
    private XfermodeImageView iv_avatar;
    private TextView tv_name;
    private SVGAImageView svgaview;

    private String mUserId;
    private String mUserNumber;
    private boolean isMuteOn = false;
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
        View ret = LayoutInflater.from(getContext()).inflate(R.layout.layout_audioitem, this, false);
        this.addView(ret);
        viewLL = ret.findViewById(R.id.viewLL);
        avatarRL = ret.findViewById(R.id.avatarRL);
        shengboRL = ret.findViewById(R.id.shengboRL);
        iv_seat = ret.findViewById(R.id.iv_seat);
        iv_novoice = ret.findViewById(R.id.iv_novoice);
        iv_shengbo = ret.findViewById(R.id.iv_shengbo);
        iv_avatar = ret.findViewById(R.id.iv_avatar);
        tv_name = ret.findViewById(R.id.tv_name);
        svgaview = ret.findViewById(R.id.svgaview);
        iv_seat.setImageResource(R.drawable.de_seat);
        iv_novoice.setImageResource(R.drawable.novoice);
        iv_novoice.setVisibility(INVISIBLE);
        iv_shengbo.setVisibility(INVISIBLE);
        hideAvatar();
    }

    /**
     * Seat width in pixels; the avatar and the wave take 0.7 and 0.84 of it.
     */
    public void setLayout(int w) {
        viewLL.getLayoutParams().width = w;
        avatarRL.getLayoutParams().width = (int) (w * 0.7f);
        avatarRL.getLayoutParams().height = avatarRL.getLayoutParams().width;
        shengboRL.getLayoutParams().width = (int) (w * 0.84f);
        shengboRL.getLayoutParams().height = shengboRL.getLayoutParams().width;
        requestLayout();
    }

    public void setGlodenSeat(boolean gold) {
        iv_seat.setImageResource(gold ? R.drawable.icon_audio_boss : R.drawable.de_seat);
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
     * The empty seat picture shows while there is no avatar.
     */
    public void showAvatar(String avatarurl) {
        iv_avatar.setVisibility(VISIBLE);
        iv_seat.setVisibility(INVISIBLE);
        ImageUtil.showUrl(getContext(), iv_avatar, avatarurl);
    }

    public void hideAvatar() {
        iv_avatar.setVisibility(INVISIBLE);
        iv_seat.setVisibility(VISIBLE);
    }

    public void showNick(String nick) {
        tv_name.setText(nick);
    }

    public void hideNick() {
        tv_name.setText("");
    }

    public void showNoVoice() {
        isMuteOn = true;
        iv_novoice.setVisibility(VISIBLE);
    }

    public void hideNoVoice() {
        isMuteOn = false;
        iv_novoice.setVisibility(INVISIBLE);
    }

    public boolean isMuteOn() {
        return isMuteOn;
    }

    /**
     * Shows the speaking wave; a frame animation set on it runs while it shows.
     */
    public void startAnimate() {
        if (isShengBoAnimating) {
            return;
        }
        isShengBoAnimating = true;
        Drawable d = iv_shengbo.getDrawable();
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
     * Plays an emoji animation from the assets three times over the avatar.
     */
    public void playEmojiSvga(String assetspath) {
        if (mSVGAParser == null) {
            mSVGAParser = new SVGAParser(getContext());
        }
        mSVGAParser.parse(assetspath, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                svgaview.setImageDrawable(new SVGADrawable(svgaVideoEntity));
                svgaview.setLoops(3);
                svgaview.setClearsAfterStop(true);
                svgaview.startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }
}
