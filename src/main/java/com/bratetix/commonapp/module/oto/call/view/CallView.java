/*
 * Builds the outgoing-call page by inflating its layout into itself. It shows the other user's
 * avatar, a blurred copy of the avatar as a backdrop, the name, a hint line and an optional price
 * row. Taps on the hang-up and camera buttons go to a Listener. The camera state lives in
 * isCameraOn: a tap flips it, and updateCameraStatus lets callers set it from outside, so the icon
 * and the flag stay in step. A default background bitmap is decoded when the view is built and is
 * recycled once the image view that shows it is removed from this view.
 */
package com.bratetix.commonapp.module.oto.call.view;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.ImageUtil;

import lib.shapeview.xfer.XfermodeImageView;
import lib.util.BitmapUtil;
import lib.util.StringUtil;

//视频中间页
public class CallView extends RelativeLayout implements View.OnClickListener {

    private RelativeLayout parentRL;
    private XfermodeImageView iv_avatar;
    private TextView tv_name;
    private ImageView iv_hungup;
    private ImageView iv_camera;
    private ImageView iv_default;
    private Bitmap mBGBM;
    private TextView tv_hint;
    private TextView tv_price;
    private TextView tv_price_pre;
    private ImageView iv_photo;
    /**
     * Only written by setIsReceive; nothing in this class reads it.
     */
    private boolean isReceive = false;
    private LinearLayout tipLL;
    /**
     * Starts true; a camera tap flips it before the icon is updated and the listener is told.
     */
    private boolean isCameraOn = true;

    public CallView(Context context) {
        super(context);
        init();
    }

    public CallView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns the root passed in, which is this view, so the
        // cast holds and parentRL is this CallView.
        parentRL = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_1v1_call, this, true);
        iv_avatar = parentRL.findViewById(R.id.iv_avatar);
        tv_name = parentRL.findViewById(R.id.tv_name);
        tv_hint = parentRL.findViewById(R.id.tv_hint);
        iv_hungup = parentRL.findViewById(R.id.iv_hungup);
        iv_camera = parentRL.findViewById(R.id.iv_camera);
        tv_price = parentRL.findViewById(R.id.tv_price);
        iv_photo = parentRL.findViewById(R.id.iv_photo);
        iv_default = parentRL.findViewById(R.id.iv_default);
        tv_price_pre = parentRL.findViewById(R.id.tv_price_pre);
        tipLL = parentRL.findViewById(R.id.tipLL);

        iv_hungup.setOnClickListener(this);
        // The camera button may be missing from the layout, so it is null-checked here and in
        // updateCameraStatus.
        if (iv_camera != null) {
            iv_camera.setOnClickListener(this);
        }

        // This view owns the decoded bitmap and releases it in onViewRemoved.
        mBGBM = BitmapUtil.resToBitmap(getResources(), R.drawable.oto_default_bg);
        iv_default.setImageBitmap(mBGBM);
        // Taps on empty areas also reach onClick, match no case, and are absorbed without any
        // action.
        setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_hungup:
                if (listener != null) {
                    listener.onHungUp();
                }
                break;
            case R.id.iv_camera:
                // Flip, then redraw the icon, then report the new value, so the listener always
                // receives the state now on screen.
                isCameraOn = !isCameraOn;
                updateCameraStatus(isCameraOn);
                if (listener != null) {
                    listener.onToggleCamera(isCameraOn);
                }
                break;
        }
    }

    /**
     * Only true changes the price prefix; false leaves the text as it already was.
     */
    public void setIsReceive(boolean b) {
        this.isReceive = b;
        if (b) {
            tv_price_pre.setText(getResources().getString(R.string.OTO_txt_9_extra));
        }
    }

    /**
     * user must not be null. A null or empty price hides the price row with INVISIBLE, so the row
     * still takes up layout space.
     */
    public void showInfo(User user, String price) {

        ImageUtil.showUrl(getContext(), iv_avatar, NetConfig.getAvatar(user.id, user.update_avatar_time));
        ImageUtil.showBlurUrl(getContext(), iv_photo, NetConfig.getAvatar(user.id, user.update_avatar_time));
        tv_name.setText(user.nickname);
        if (tv_hint != null) {
            String hint = String.format(getResources().getString(R.string.oto_video_hint), user.nickname);
            tv_hint.setText(hint);
        }
        if (StringUtil.isEmptyOrNull(price)) {
            tipLL.setVisibility(INVISIBLE);
        } else {
            tipLL.setVisibility(VISIBLE);
            tv_price.setText(price);
        }

    }

    /**
     * Also stores the flag, so the next camera tap flips from the state the caller set rather than
     * from a stale one.
     */
    public void updateCameraStatus(boolean isOn) {
        isCameraOn = isOn;
        if (iv_camera != null) {
            if (isOn) {
                iv_camera.setImageResource(R.drawable.ic_1v1_camera);
            } else {
                iv_camera.setImageResource(R.drawable.ic_1v1_camera_off);
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        // Runs when any child is removed, but the bitmap is only recycled once the default image
        // view has gone with it. It is recycled at most once, and nulling it makes later removals
        // skip this.
        super.onViewRemoved(child);
        // The check matters because this callback runs for every child removal; once mBGBM is
        // null, later removals skip the block.
        if (mBGBM != null && holdsDefaultImage(child)) {
            if (!mBGBM.isRecycled()) {
                mBGBM.recycle();
            }
            mBGBM = null;
        }
    }


    /**
     * Walks from iv_default up through its parents and returns true if child is iv_default itself
     * or any of its ancestors. The walk stops when getParent returns something that is not a View,
     * or null. For example, removing a layout that contains iv_default returns true, and removing
     * a sibling returns false.
     */
    private boolean holdsDefaultImage(View child) {
        for (Object v = iv_default; v instanceof View; v = ((View) v).getParent()) {
            if (v == child) {
                return true;
            }
        }
        return false;
    }

    public interface Listener {
        void onHungUp();

        void onToggleCamera(boolean turnOn);
    }

    /**
     * Optional; each callback is null-checked before it is used.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
