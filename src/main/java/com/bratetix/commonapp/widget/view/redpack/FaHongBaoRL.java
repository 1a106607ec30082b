/*
 * A panel for composing a red packet: amount, count, message and an optional service toggle. It
 * inflates one of three layouts: normal, private chat or group chat. With lazyLoad true, the
 * constructors hide the view and the content is inflated on the first show, which also stores the
 * Activity, tints the status bar and fills in the balance, while hide restores the status bar.
 * Confirm checks the inputs according to the layout, passes them to a Listener subclass and closes
 * the panel through iv_back's click path. EventBus events, subscribed in init and unsubscribed in
 * release, can hide the panel, update the balance and reset the one-shot confirm guard.
 */
package com.bratetix.commonapp.widget.view.redpack;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.pay.PriceCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.message.chat.event.ChatActivityResumeEvent;
import com.bratetix.commonapp.module.message.chat.event.HongBaoStatusChangeEvent;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.LogUtils;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaHongBaoRL extends LinearLayout implements View.OnClickListener {
    private static final int LAYOUT_TYPE_NORMAL = 0;//普通版布局 用于、个人等
    private static final int LAYOUT_TYPE_CHAT = 1;//私聊、群聊下的布局
    /**
     * Stays null until init inflates a layout; loadRealView uses it as the "already inflated"
     * flag, so init runs at most once through show.
     */
    private View realView;
    /**
     * Starts true and no shown code changes it, so the inflate-now branch in the constructors is
     * not taken here.
     */
    private boolean lazyLoad = true;
    private Listener listener;
    private Activity mActivity;
    private LinearLayout serviceLL;
    private TextView tvServerPercent;
    private TextView tvRule;
    private LinearLayout chargeLL;
    /**
     * Read when init chooses the chat layout and again on confirm, so it must be set through
     * isGroupChat before the first show.
     */
    private boolean isGroupChat;
    private LinearLayout parentLL;
    private ImageView iv_back;
    private TextView tv_confirm;
    private TextView tv_mintip;
    private TextView tv_totalunit;
    private TextView tv_current;
    private TextView tv_servicetip;


    private TextView tv_yue;
    private EditText et_msg;
    private EditText et_total;
    private EditText et_count;
    private UserCache mUserInfo;
    private int layoutType=LAYOUT_TYPE_NORMAL;
    /**
     * Starts at 10, but init sets it to 100 before the tip text or the confirm check uses it.
     */
    private int MIN_SEND_BALANCE = 10;
    /**
     * One-shot guard: it becomes true after a confirm that reached the listener and blocks further
     * sends until show or a ChatActivityResumeEvent resets it.
     */
    private boolean isConfirmClicked = false;

    /**
     * This constructor reads no attributes, so layoutType stays normal.
     */
    public FaHongBaoRL(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public FaHongBaoRL(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);

        if (lazyLoad) {
            setVisibility(GONE);
        } else {
            init();
        }
    }

    public FaHongBaoRL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);

        if (lazyLoad) {
            setVisibility(GONE);
        } else {
            init();
        }
    }

    public FaHongBaoRL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);

        if (lazyLoad) {
            setVisibility(GONE);
        } else {
            init();
        }

    }

    /**
     * Errors from init are logged rather than thrown, so show still makes the view visible even if
     * setup failed.
     */
    private void loadRealView() {
        if (realView == null) {
            try {
                init();
            } catch (Exception e) {
                LogUtils.e("FaHongBaoRL..." + e.toString());
            }
        }
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr,int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FaHongBaoRL, defStyleAttr, defStyleRes);

        layoutType = ta.getInteger(R.styleable.FaHongBaoRL_fahongbaorl_layout_type, LAYOUT_TYPE_NORMAL);


        ta.recycle();
    }

    private void init() {
        // Registration happens here rather than in a constructor, so a lazily loaded panel that is
        // never shown never subscribes.
        EventBus.getDefault().register(this);
        if (parentLL == null) {
            if(layoutType==LAYOUT_TYPE_CHAT){
                LinearLayout linearLayout;
                if(isGroupChat){//群聊
                    // Inflated with attachToRoot false and attached once by the addView below.
                    linearLayout=(LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_fahongbao_chat_group, this, false);
                    realView = linearLayout;
                }else{//私聊
                    linearLayout=(LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_fahongbao_chat, this, false);
                    realView = linearLayout;
                }
                parentLL=linearLayout;
            }else{
                LinearLayout linearLayout=(LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_fahongbao, this, false);
                parentLL = linearLayout;
                realView = linearLayout;
            }

            this.addView(parentLL);
        }
        // Only the inflate-now path hides itself here; the lazy path is made visible by show right
        // after this returns.
        if (!lazyLoad) {
            setVisibility(GONE);
        }

        tv_mintip = parentLL.findViewById(R.id.tv_mintip);
        tv_totalunit = parentLL.findViewById(R.id.tv_totalunit);
        tv_current = parentLL.findViewById(R.id.tv_current);
        tv_servicetip = parentLL.findViewById(R.id.tv_servicetip);

        iv_back = parentLL.findViewById(R.id.iv_back);
        tv_confirm = parentLL.findViewById(R.id.tv_confirm);
        tv_yue = parentLL.findViewById(R.id.tv_yue);
        tvServerPercent= parentLL.findViewById(R.id.tvServerPercent);
        serviceLL = parentLL.findViewById(R.id.serviceLL);
        chargeLL = parentLL.findViewById(R.id.chargeLL);

        et_msg = parentLL.findViewById(R.id.et_msg);
        et_total = parentLL.findViewById(R.id.et_total);
        et_count = parentLL.findViewById(R.id.et_count);
        tvRule = parentLL.findViewById(R.id.tvRule);
        if (et_count != null) {
            et_count.setTextAlignment(TEXT_ALIGNMENT_TEXT_END);
        }
        if (et_total != null) {
            et_total.setTextAlignment(TEXT_ALIGNMENT_TEXT_END);
        }


        // 100 becomes both the number in the minimum tip and the lower limit for the normal
        // layout's total.
        MIN_SEND_BALANCE = 100;
        TxtCache txtCache = TxtCache.getCache();

        if(tv_mintip!=null){
            // The tip is the HongBao_txt_13 text, then "100", then the balance name.
            tv_mintip.setText(getResources().getString(R.string.HongBao_txt_13) + MIN_SEND_BALANCE + txtCache.balance_name);
        }

        if(tv_totalunit!=null){
            tv_totalunit.setText(txtCache.balance_name);
        }

        if(tv_current!=null){
            tv_current.setText(String.format(getResources().getString(R.string.HongBao_txt_17), txtCache.balance_name));
        }


        if(tv_servicetip!=null){
            PriceCache priceCache = PriceCache.getCache(App.getApp());
            // The service-fee tip wraps the quanfu_hongbao_price value and the balance name in
            // parentheses.
            tv_servicetip.setText("(" + getResources().getString(R.string.HongBao_txt_11) + priceCache.quanfu_hongbao_price + txtCache.balance_name + getResources().getString(R.string.HongBao_txt_12)+ ")");
        }

        if (iv_back != null) {
            iv_back.setOnClickListener(this);
        }
        if (parentLL != null) {
            parentLL.setOnClickListener(this);
        }
        if (serviceLL != null) {
            serviceLL.setOnClickListener(this);
        }
        if (tv_confirm != null) {
            tv_confirm.setOnClickListener(this);
        }
        if (chargeLL != null) {
            chargeLL.setOnClickListener(this);
        }


        // et_total is used here without a null check, so every one of the three layouts must
        // contain it.
        et_total.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkTransABUServer(txtCache);
            }
        });


    }

    private void checkTransABUServer(TxtCache txtCache) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(et_msg);
                hide();
                break;
            // A tap on the panel background only hides the keyboard.
            case R.id.parentLL:
                KeyboardUtils.hideSoftInput(et_msg);
                break;
            case R.id.serviceLL:
                // The toggled selected state is read at confirm as pay_handel.
                serviceLL.setSelected(!serviceLL.isSelected());
                break;
            case R.id.chargeLL:
                RouterManager.getActivityRouter("BALANCEACTIVITY").startActivity(mActivity, null);
                // Closes the panel through the back handler, which also hides the keyboard and
                // restores the status bar.
                iv_back.callOnClick();
                break;
            case R.id.tv_confirm:
                if (isConfirmClicked) {
                    return;
                }
                // The guard becomes true only when the listener was actually called; a validation
                // failure leaves the button usable.
                isConfirmClicked = onClickConfirm();
                break;
        }
    }

    /**
     * Returns true only when a listener is set and one of its send methods was called; every
     * validation failure shows a toast and returns false.
     */
    private boolean onClickConfirm() {
        if (listener != null) {
            String count = "";
            String msg = "";
            String total = "";
            boolean pay_handel = false;



            total = et_total.getText().toString();
            if(layoutType==LAYOUT_TYPE_CHAT){
                //私聊或群聊
                if (StringUtil.isEmptyOrNull(total)) {
                    ToastUtils.showShort(getResources().getString(R.string.HongBao_tip_2));
                    return false;
                }
                // Values longer than nine digits are rejected before parsing, so the largest
                // accepted value, 999,999,999, still fits in an int.
                if(total.length()>9){
                    ToastUtils.showShort(getResources().getString(R.string.HongBao_tip_5));
                    return false;
                }
                int len = Integer.valueOf(total);
                if (len == 0) {
                    ToastUtils.showShort(getResources().getString(R.string.HongBao_tip_3));
                    return false;
                }
                msg = et_msg.getText().toString();
                // An empty message falls back to the default HongBao_txt_9 text.
                if(StringUtil.isEmptyOrNull(msg)){
                    //留言为空时使用默认留言
                    msg=getResources().getString(R.string.HongBao_txt_9);
                }


                try {
                    UserCache cache = UserCache.getInstance().getCache();
                    // The cached balance string is parsed as a double and compared with the total.
                    // For example, a balance of "150.5" with a total of "100" sends, and a total
                    // of "200" shows HongBao_txt_20. Parse errors are caught below and return
                    // false.
                    double b = Double.valueOf(cache.balance);
                    long a = Long.valueOf(total).longValue();
                    if (b >= a) {
                        //够发
                        if(isGroupChat){
                            //群发时，红包个数必填
                            count = et_count.getText().toString();
                            // A group packet needs a count; a private chat always sends a count of
                            // "1".
                            if(StringUtil.isEmptyOrNull(count)){
                                ToastUtils.showShort(getResources().getString(R.string.HongBao_tip_4));
                                return false;
                            }
                            listener.onSendPackChatGroup(count, total, msg);
                        }else{
                            //私聊时，只有一份红包
                            listener.onSendPackChat("1", total, msg);
                        }
                    } else {
                        //不够发红包
                        ToastUtils.showShort(getResources().getString(R.string.HongBao_txt_20));
                        return false;
                    }
                    // The panel closes only after a send was handed to the listener.
                    iv_back.callOnClick();
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                    return false;
                }

            }else{
                //普通布局
                count = et_count.getText().toString();
                msg = et_msg.getText().toString();
                pay_handel = serviceLL.isSelected();
                if (StringUtil.isEmptyOrNull(count) || StringUtil.isEmptyOrNull(total)) {
                    ToastUtils.showShort(getResources().getString(R.string.HongBao_tip_1));
                    return false;
                } else {
                    try {
                        long big = Long.parseLong(total);
                        // Totals below the minimum are raised to it in the field, the minimum tip
                        // is shown and false is returned, so the user must confirm again. For
                        // example, 50 becomes 100.
                        if (big < MIN_SEND_BALANCE) {
                            total = MIN_SEND_BALANCE + "";
                            et_total.setText(total);
                            ToastUtils.showShort(tv_mintip.getText().toString());
                            return false;
                        }
                    } catch (Exception e) {

                    }
                }

                if (StringUtil.isEmptyOrNull(msg)) {
                    // An empty message takes the field's hint text instead.
                    msg = et_msg.getHint().toString();
                }

                listener.onSendPack(count, total, pay_handel, msg);
                iv_back.callOnClick();
            }


            return true;
        }else{
            return false;
        }
    }

    /**
     * When the panel is visible, it hides the panel and returns false so the caller treats back as
     * consumed; otherwise it returns true.
     */
    public boolean canBackPress() {
        if (this.getVisibility() == VISIBLE) {
            hide();
            return false;
        } else {
            return true;
        }
    }
    public void isGroupChat(boolean isGroupChat){
        this.isGroupChat=isGroupChat;
    }
    /**
     * Resets the confirm guard, stores the Activity that hide and chargeLL later use, tints the
     * status bar, inflates on first use and shows the cached balance.
     */
    public void show(Activity activity) {
        isConfirmClicked = false;
        mActivity = activity;
        BarUtils.setStatusBarColor(activity, activity.getResources().getColor(R.color.redpack_title_bgcolor));
        BarUtils.setStatusBarLightMode(mActivity, false);
        loadRealView();
        mUserInfo = UserCache.getInstance().getCache();
        this.setVisibility(VISIBLE);
        if(tv_yue!=null){
            tv_yue.setText(mUserInfo.balance);
        }

    }

    /**
     * Uses mActivity, so it needs show to have run first, including when the
     * HongBaoStatusChangeEvent handler calls it.
     */
    private void hide() {
        BarUtils.setStatusBarColor(mActivity, mActivity.getResources().getColor(R.color.transparent));
        BarUtils.setStatusBarLightMode(mActivity, true);
        this.setVisibility(GONE);
    }

    public void release() {
        // Pairs with the registration in init.
        EventBus.getDefault().unregister(this);

    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A class with empty methods, not an interface, so callers override only the send method for
     * their layout.
     */
    public static class Listener {

        public void onSendPack(String count, String total, boolean pay_handel, String msg) {

        }

        public void onSendPackChat(String count, String total, String msg) {

        }
        public void onSendPackChatGroup(String count, String total, String msg) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBalanceEvent(HongBaoStatusChangeEvent event) {
        // Status 0 closes the panel; any other status is ignored.
        if (event.status == 0) {
            hide();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyUserData(NotifyUserData event) {
        // An empty balance is skipped so the shown value is never blanked.
        if (!StringUtil.isEmptyOrNull(event.userCache.balance) && tv_yue!=null) {
            tv_yue.setText(event.userCache.balance);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatFlutterResumeEvent(ChatActivityResumeEvent e) {
        // Returning to the chat screen re-enables confirm, so another packet can be sent without
        // reopening the panel.
        isConfirmClicked = false;
    }


}
