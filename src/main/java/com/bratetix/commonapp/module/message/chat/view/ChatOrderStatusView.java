/*
 * Shows one order as a card inside a chat: the skill icon, a formatted summary line, a status
 * image and an optional action button. setOrderInfo fills the card and picks the button text by
 * comparing the order's showerid with the cached user id, and clearOrderInfo hides the card again.
 * A tap on the button is passed to the Listener given through setListener, and is ignored while no
 * listener is set.
 */
package com.bratetix.commonapp.module.message.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.paidan.OrderInfo;
import com.bratetix.commonapp.util.ImageUtil;

public class ChatOrderStatusView extends RelativeLayout implements View.OnClickListener {

    private TextView tv_order_op;
    private TextView tv_order_info;
    private ImageView iv_order_icon;
    private ImageView iv_order_status;
    private Listener listener;
    /**
     * Recomputed on every setOrderInfo call: true only when the order's showerid equals the cached
     * user's userid.
     */
    private boolean isSelfShower = false;

    public ChatOrderStatusView(Context context) {
        super(context);
        init();
    }

    public ChatOrderStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatOrderStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ChatOrderStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor calls this, so the card gets the same children however it is created.
     * Inflating with attachToRoot true adds the layout's children to this view, so the lookups
     * find them here. The button starts INVISIBLE, which keeps its space, until setOrderInfo
     * decides whether to show it.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.item_chat_order, this, true);
        tv_order_op = view.findViewById(R.id.tv_order_op);
        tv_order_info = view.findViewById(R.id.tv_order_info);
        iv_order_icon = view.findViewById(R.id.iv_order_icon);
        iv_order_status = view.findViewById(R.id.iv_order_status);
        tv_order_op.setVisibility(INVISIBLE);
        tv_order_op.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_order_op) {
            // The listener is optional, so button taps do nothing until setListener is called.
            if (listener != null) {
                listener.onClickOrderOP();
            }
        }
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        UserCache userCache = UserCache.getInstance().getCache();
        ImageUtil.showUrl(getContext(), iv_order_icon, NetConfig.getImageUrl(orderInfo.skill_icon));
        String infoFormat = getResources().getString(R.string.chat_order_info_format);
        // The arguments are skill, start time, num, unit_num and unit, in that order, and they
        // must line up with the placeholders in chat_order_info_format.
        String formatStr = String.format(infoFormat, orderInfo.skill, orderInfo.getFixedStartTime(getResources()), orderInfo.num, orderInfo.unit_num, orderInfo.unit);
        tv_order_info.setText(formatStr);

        // orderInfo.showerid must be non-null here, because equals is called on it.
        if (orderInfo.showerid.equals(userCache.userid)) {
            isSelfShower = true;
        } else {
            isSelfShower = false;
        }

        // A viewer who is the shower sees op_1 when the order needs JieDan, and any other viewer
        // sees op_2 when it needs done. For example, a shower whose order needs done but not
        // JieDan gets no button.
        if (isSelfShower && orderInfo.isNeedJieDan()) {
            tv_order_op.setText(getResources().getString(R.string.chat_order_op_1));
            tv_order_op.setVisibility(VISIBLE);
        } else if (!isSelfShower && orderInfo.isNeedDone()) {
            tv_order_op.setText(getResources().getString(R.string.chat_order_op_2));
            tv_order_op.setVisibility(VISIBLE);
        } else {
            tv_order_op.setVisibility(INVISIBLE);
        }

        // Only the statuses "2" and "3" set an image. Any other status keeps the image from the
        // previous call, so clearOrderInfo resets it.
        if ("2".equals(orderInfo.status)) {
            iv_order_status.setImageResource(R.drawable.chat_order_status_1);
        } else if ("3".equals(orderInfo.status)) {
            iv_order_status.setImageResource(R.drawable.chat_order_status_2);
        }

        this.setVisibility(VISIBLE);
    }

    public void clearOrderInfo() {
        // The status image is reset here because setOrderInfo leaves it alone for statuses other
        // than "2" and "3".
        iv_order_status.setImageBitmap(null);
        this.setVisibility(GONE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The Listener is a class with an empty default, so callers subclass it and override only the
     * callback they need.
     */
    public static class Listener {
        public void onClickOrderOP() {
        }
    }
}
