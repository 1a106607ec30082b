/*
 * Plays queued KaiShouHuInfo items one after another, each showing sender and receiver names and
 * avatars over a single-loop SVGA animation decoded from an asset. Callers add items with
 * addShouHuLux and then call startPlay. play takes the head of the queue, playSvga decodes the
 * animation, the parse completion starts it, and its finish callback calls play again. The
 * isPlaying flag keeps startPlay from starting a second chain while one is running. When the queue
 * empties, the view hides and the decoded animation is released.
 */
package com.bratetix.commonapp.module.room.extra.shouhu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.live.entity.KaiShouHuInfo;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;

public class ShouHuLuxView extends RelativeLayout {

    private ImageView iv_shouhulux_sender;
    private ImageView iv_shouhulux_receiver;
    private TextView tv_shouhulux_sender;
    private TextView tv_shouhulux_receiver;
    private SVGAImageView shouhu_svga;

    /**
     * A FIFO queue, created on the first add; play removes items from the front.
     */
    private ArrayList<KaiShouHuInfo> mLists;

    private SVGAParser mSVGAParser;
    /**
     * The last decoded animation, kept so it can be released when replaced or when the queue runs
     * out.
     */
    private SVGAVideoEntity mShowingSvgaEntity;
    /**
     * The completion and the callback are each built once and reused for every item.
     */
    private SVGAParser.ParseCompletion parseCompletion;
    private SVGACallback svgaCallback;
    /**
     * True from the first play until play finds the queue empty; startPlay checks it so that only
     * one chain runs.
     */
    private boolean isPlaying = false;

    public ShouHuLuxView(Context context) {
        super(context);
        init();
    }

    public ShouHuLuxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShouHuLuxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ShouHuLuxView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_shouhu_lux, this, true);
        shouhu_svga = view.findViewById(R.id.shouhu_svga);
        iv_shouhulux_sender = view.findViewById(R.id.iv_shouhulux_sender);
        iv_shouhulux_receiver = view.findViewById(R.id.iv_shouhulux_receiver);
        tv_shouhulux_sender = view.findViewById(R.id.tv_shouhulux_sender);
        tv_shouhulux_receiver = view.findViewById(R.id.tv_shouhulux_receiver);
        // Hidden until the first animation has decoded.
        setVisibility(INVISIBLE);
    }

    public void addShouHuLux(KaiShouHuInfo info) {
        if (mLists == null) {
            mLists = new ArrayList<>();
        }
        // Adding does not start playback. A running chain picks this item up when the current one
        // finishes.
        mLists.add(info);
    }

    public void startPlay() {
        if (!isPlaying) {
            play();
        }
    }

    /**
     * Empties the queue, stops the animation with its frame cleared, and frees the decoded entity.
     */
    public void release() {
        if (mLists != null) {
            mLists.clear();
        }
        shouhu_svga.stopAnimation(true);
        if (mShowingSvgaEntity != null) {
            mShowingSvgaEntity.release();
            mShowingSvgaEntity = null;
        }
    }

    private void play() {
        isPlaying = true;
        // An empty queue ends the chain: the entity is freed, the flag is cleared so the next
        // startPlay begins a new chain, and the view is hidden.
        if (mLists == null || mLists.size() == 0) {
            if (mShowingSvgaEntity != null) {
                mShowingSvgaEntity.release();
                mShowingSvgaEntity = null;
            }
            isPlaying = false;
            setVisibility(INVISIBLE);
            return;
        }
        // Items are shown in the order they were added.
        KaiShouHuInfo info = mLists.remove(0);
        tv_shouhulux_sender.setText(info.fromnickname);
        tv_shouhulux_receiver.setText(info.tonickname);
        ImageUtil.showUrl(getContext(), iv_shouhulux_sender, NetConfig.getAvatar(info.fromuserid, info.fromavatarupdatetime));
        ImageUtil.showUrl(getContext(), iv_shouhulux_receiver, NetConfig.getAvatar(info.touserid, info.toavatarupdatetime));

        playSvga();
    }

    private void playSvga() {
        if (mSVGAParser == null) {
            mSVGAParser = new SVGAParser(getContext());
        }
        // Every item uses the same asset; only the names and avatars differ.
        mSVGAParser.decodeFromAssets("marry/marry_wedding.svga", newParseCompletion());
    }

    private SVGAParser.ParseCompletion newParseCompletion() {
        if (parseCompletion == null) {
            parseCompletion = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    setVisibility(VISIBLE);
                    shouhu_svga.setVisibility(VISIBLE);
                    // The previous item's entity is released unless the parser returned that same
                    // object.
                    if (mShowingSvgaEntity != null && mShowingSvgaEntity != svgaVideoEntity) {
                        mShowingSvgaEntity.release();
                    }
                    mShowingSvgaEntity = svgaVideoEntity;
                    shouhu_svga.setVideoItem(svgaVideoEntity);
                    // With one loop, onFinished fires once per item and moves the queue forward.
                    shouhu_svga.setLoops(1);
                    shouhu_svga.setClearsAfterStop(true);
                    shouhu_svga.startAnimation();
                    shouhu_svga.setCallback(newSvgaCallback());
                }

                @Override
                public void onError() {
                    // A failed decode skips to the next item, so the chain does not stall.
                    play();
                }
            };
        }
        return parseCompletion;
    }

    private SVGACallback newSvgaCallback() {
        if (svgaCallback == null) {
            svgaCallback = new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    // Hiding the animation and calling play again moves to the next item, or ends
                    // the chain if no item is left.
                    shouhu_svga.setVisibility(INVISIBLE);
                    play();
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int i, double v) {

                }
            };
        }
        return svgaCallback;
    }
}
