/*
 * Provides an overlay form for creating or editing one wish item: a name, a balance amount and a
 * description capped at 40 characters. It stays hidden until show is called. show fills the fields
 * from the given item, or clears them for a new one, and shows the delete button only when
 * editing. Save requires all three fields to be non-empty and passes them to a WanListHelper
 * created on first use, with the item's id when editing. It then hides the view without waiting
 * for the server; delete does the same for the current item. canBackPress lets a host close this
 * view on back before handling back itself.
 */
package com.bratetix.commonapp.module.room.extra.wan.anchor;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.module.room.extra.wan.WanListHelper;
import com.bratetix.commonapp.pojo.room.wan.WanItem;
import com.bratetix.commonbase.activity.base.BaseActivity;

import lib.textview.ClearEditText;
import lib.util.StringUtil;

public class WanEditView extends RelativeLayout implements View.OnClickListener, TextWatcher {
    /**
     * Taken from show and handed to WanListHelper, which reports save and delete results through
     * it; null until show has been called.
     */
    private BaseActivity mActivity;
    private RelativeLayout parentRL;
    private ImageView iv_back;
    private TextView tv_save;
    private ClearEditText et_name;
    /*balance_name*/
    private TextView tv_balancename;//余额名称
    private ClearEditText et_balance;//余额值
    private ClearEditText et_desc;//愿望描述
    private TextView tv_count;//计数
    private TextView tv_delete;
    private WanListHelper wanListHelper;
    /**
     * Null means the form is creating a new item; otherwise its id goes with save and delete.
     */
    private WanItem mItem;

    public WanEditView(Context context) {
        super(context);
        init();
    }

    public WanEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WanEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    public WanEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        if (parentRL == null) {
            // With attachToRoot true, inflate returns the root passed in, so parentRL is this view
            // itself with the layout added as children.
            parentRL = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_wan_edit, this, true);
        }
        iv_back = (ImageView) parentRL.findViewById(R.id.iv_back);
        tv_save = (TextView) parentRL.findViewById(R.id.tv_save);
        tv_delete = (TextView) parentRL.findViewById(R.id.tv_delete);
        et_name = (ClearEditText) parentRL.findViewById(R.id.et_name);
        et_balance = (ClearEditText) parentRL.findViewById(R.id.et_balance);
        et_desc = (ClearEditText) parentRL.findViewById(R.id.et_desc);
        tv_count = (TextView) parentRL.findViewById(R.id.tv_count);
        tv_balancename = (TextView) parentRL.findViewById(R.id.tv_balancename);

        // Starts hidden; only show makes it visible.
        setVisibility(GONE);

        // Making the root clickable takes taps on the overlay background so they don't reach views
        // underneath; its id matches no case in onClick, so such taps do nothing.
        setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        et_desc.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String txt = et_desc.getText().toString();
        int count = txt.length();
        // Example: pasting text up to 45 characters cuts it to 40 and moves the cursor to the end.
        // The setText call runs this watcher again with 40 characters, which takes the else branch
        // and updates the counter.
        if (count > 40) {
            et_desc.setText(txt.substring(0, 40));
            et_desc.setSelection(40);
        } else {
            tv_count.setText(count + "");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                hide();
                break;
            case R.id.tv_save:
                //保存操作
                String name = et_name.getText().toString();
                // Any empty field makes save do nothing silently: the view stays open and no
                // message is shown.
                if (StringUtil.isEmptyOrNull(name)) {
                    return;
                }
                String balance = et_balance.getText().toString();
                if (StringUtil.isEmptyOrNull(balance)) {
                    return;
                }
                String desc = et_desc.getText().toString();
                if (StringUtil.isEmptyOrNull(desc)) {
                    return;
                }
                save(name, balance, desc);
                // Hides right after the request is sent, so the view closes before the result
                // arrives; the result is shown through the activity instead.
                hide();
                break;
            case R.id.tv_delete:
                // For a new item, delete returns without a request, but the view is still hidden.
                delete();
                hide();
                break;
        }
    }

    /**
     * Returns false when it handled the back press by hiding itself, and true when the caller
     * should handle back as usual.
     */
    public boolean canBackPress() {
        if (getVisibility() == VISIBLE) {
            hide();
            return false;
        }
        return true;
    }

    public void show(BaseActivity activity, WanItem item) {
        mActivity = activity;
        mItem = item;
        TxtCache mTxtCache = TxtCache.getCache(App.getApp());
        // The balance label is read from the cached balance_name text each time the form opens.
        tv_balancename.setText(mTxtCache.balance_name);
        if (item == null) {//新增
            tv_delete.setVisibility(GONE);
            et_name.setText("");
            et_balance.setText("");
            et_desc.setText("");
        } else {//编辑
            tv_delete.setVisibility(VISIBLE);
            // Clearing first keeps values from a previously shown item when the new item has empty
            // fields.
            et_name.setText("");
            et_balance.setText("");
            et_desc.setText("");
            // Empty values leave the field blank.
            if (!StringUtil.isEmptyOrNull(mItem.title)) {
                et_name.setText(mItem.title);
            }
            // A money value of "-1" is handled like an empty one and leaves the balance field
            // blank.
            if (!StringUtil.isEmptyOrNull(mItem.money) && !"-1".equals(mItem.money)) {
                et_balance.setText(mItem.money);
            }
            if (!StringUtil.isEmptyOrNull(mItem.introduce)) {
                et_desc.setText(mItem.introduce);
            }
        }
        setVisibility(VISIBLE);
    }

    private void hide() {
        setVisibility(GONE);
    }

    private void save(String name, String balance, String desc) {
        // Created once and shared by save and delete.
        if (wanListHelper == null) {
            wanListHelper = new WanListHelper(App.getApp());
        }
        if (mItem == null) {
            // saveWan takes desc before balance, the reverse of this method's parameter order.
            wanListHelper.saveWan(mActivity, name, desc, balance, null);
        } else {
            wanListHelper.saveWan(mActivity, name, desc, balance, mItem.id);
        }
    }

    private void delete() {
        if (mItem == null) {
            return;
        }
        if (wanListHelper == null) {
            wanListHelper = new WanListHelper(App.getApp());
        }
        wanListHelper.deleteWan(mActivity, mItem.id);
    }
}
