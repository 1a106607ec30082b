/*
 * Builds the incoming-call page by inflating its layout into itself. It shows the caller's avatar,
 * a blurred copy of the avatar, the name, a hint line and an optional price row. Hang-up, answer
 * and camera taps go to a Listener. Those taps do nothing while no Listener is set, and that
 * includes flipping the camera state. isCameraOn holds the camera state, and updateCameraStatus
 * keeps it in step with the icon. A default background bitmap is decoded when the view is built
 * and is recycled on the first child removal.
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

//视频接听页
public class ReceiveView extends RelativeLayout implements View.OnClickListener {

    private RelativeLayout parentRL;
    private XfermodeImageView iv_avatar;
    private TextView tv_name;
    private ImageView iv_hungup;
    private ImageView iv_jietong;
    private ImageView iv_camera;
    private Bitmap mBGBM;
    private ImageView iv_default;
    private TextView tv_hint;
    private TextView tv_price;
    private TextView tv_price_pre;
    private ImageView iv_photo;
    /**
     * Only written by setIsCall; nothing in this class reads it.
     */
    private boolean isCall = false;
    private LinearLayout tipLL;
    private boolean isCameraOn = true;

    public ReceiveView(Context context) {
        super(context);
        init();
    }

    public ReceiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReceiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ReceiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // inflate with attachToRoot true returns this view, so the cast holds and parentRL is this
        // ReceiveView.
        parentRL = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_1v1_receive, this, true);
        tv_hint = parentRL.findViewById(R.id.tv_hint);
        iv_avatar = parentRL.findViewById(R.id.iv_avatar);
        tv_name = parentRL.findViewById(R.id.tv_name);
        iv_hungup = parentRL.findViewById(R.id.iv_hungup);
        iv_jietong = parentRL.findViewById(R.id.iv_jietong);
        iv_photo = parentRL.findViewById(R.id.iv_photo);
        iv_default = parentRL.findViewById(R.id.iv_default);
        tv_price = parentRL.findViewById(R.id.tv_price);
        tv_price_pre = parentRL.findViewById(R.id.tv_price_pre);
        iv_camera = parentRL.findViewById(R.id.iv_camera);
        tipLL = parentRL.findViewById(R.id.tipLL);

        iv_hungup.setOnClickListener(this);
        iv_jietong.setOnClickListener(this);
        // The camera button may be missing from the layout, so it is null-checked here and in
        // updateCameraStatus.
        if (iv_camera != null) {
            iv_camera.setOnClickListener(this);
        }
        // This view owns the decoded bitmap and releases it in onViewRemoved.
        mBGBM = BitmapUtil.resToBitmap(getResources(), R.drawable.oto_default_bg);
        iv_default.setImageBitmap(mBGBM);
        // Taps on empty areas reach onClick, match no case, and are absorbed.
        setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The whole switch is guarded, so with no listener a camera tap does not flip isCameraOn
        // or change the icon.
        if (listener != null) {
            switch (v.getId()) {
                case R.id.iv_hungup:
                    listener.onHungUp();
                    break;
                case R.id.iv_jietong:
                    // The answer button reports through onHoldUp.
                    listener.onHoldUp();
                    break;
                case R.id.iv_camera:
                    // Flip, then redraw the icon, then report the new value, so the listener
                    // receives the state now on screen.
                    isCameraOn = !isCameraOn;
                    updateCameraStatus(isCameraOn);
                    if (listener != null) {
                        listener.onToggleCamera(isCameraOn);
                    }
                    break;
            }
        }
    }

    /**
     * Only true changes the price prefix; false leaves the current text.
     */
    public void setIsCall(boolean b) {
        this.isCall = b;
        if (b) {
            tv_price_pre.setText(getResources().getString(R.string.OTO_txt_9));
        }
    }

    /**
     * user must not be null. A null or empty price hides the price row with INVISIBLE, which keeps
     * its layout space.
     */
    public void showInfo(User user, String price) {
        ImageUtil.showUrl(getContext(), iv_avatar, NetConfig.getAvatar(user.id, user.update_avatar_time));
        ImageUtil.showBlurUrl(getContext(), iv_photo, NetConfig.getAvatar(user.id, user.update_avatar_time));
        tv_name.setText(user.nickname);
        if (tv_hint != null) {
            String hint = String.format(getResources().getString(R.string.oto_video_calling_hint), user.nickname);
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
     * Stores the flag as well, so the next camera tap flips from the state the caller set.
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
        super.onViewRemoved(child);
        // Runs on the first removal of any child, not only iv_default. Setting mBGBM to null means
        // it is recycled at most once and later removals skip this block.
        if (mBGBM != null) {
            if (!mBGBM.isRecycled()) {
                mBGBM.recycle();
            }
            mBGBM = null;
        }
    }

    /**
     * All three callbacks must be implemented; the answer tap arrives as onHoldUp.
     */
    public interface Listener {
        void onHungUp();

        void onHoldUp();

        void onToggleCamera(boolean turnOn);
    }

    /**
     * Optional; checked before every callback in onClick.
     */
    private ReceiveView.Listener listener;

    public void setListener(ReceiveView.Listener listener) {
        this.listener = listener;
    }
}
