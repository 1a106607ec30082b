/*
 * Runs a chat input bar for a room: tabs pick a message type, the user types text, and the send
 * button passes that text to the Listener method for the current type. If showKeyBoard was given a
 * user id, sending goes to onSendPrivate instead. The face panel pairs a horizontal category list
 * with a ViewPager2 of FaceListFragment pages, and selectCate keeps the two in step. Tapping a
 * face appends a bracketed token to the text. The hosting Context must be a FragmentActivity, and
 * release should be called when the view is discarded.
 */
package com.bratetix.commonapp.widget.view.roomedit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.pay.PriceCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.module.room.viewer.normal.FaceListFragment;
import com.bratetix.commonapp.pojo.room.mpr.FaceCache;
import com.bratetix.commonapp.pojo.room.mpr.FaceCateItem;
import com.bratetix.commonapp.pojo.room.mpr.FaceItem;
import com.bratetix.commonbase.util.SysUtil;

import java.util.ArrayList;
import java.util.List;

import lib.util.ListUtil;
import lib.util.StringUtil;

public class RoomEditView extends RelativeLayout implements View.OnClickListener {

    private View editRL;
    private EditText et_content;
    private TextView tv_send;
    private TextView tv_pub;
    private TextView tv_skip;
    private TextView tv_danmu;
    private TextView tv_laba;
    private View clFace;
    private ViewPager2 vpFace;
    private RecyclerView rvFace;

    private Listener listener;
    /**
     * These values equal the indices that onClick passes to typeSelected for the same tab, so
     * msgType and the highlighted tab agree.
     */
    private final int MSG_TYPE_PUB = 0;
    private final int MSG_TYPE_DANMU = 1;
    private final int MSG_TYPE_LABA = 2;
    private final int MSG_TYPE_SKIP = 3;
    private final int MSG_TYPE_FACE = 4;
    /**
     * Starts as the public type, which matches the typeSelected(0) call at the end of init.
     */
    private int msgType = MSG_TYPE_PUB;
    private String pub;
    private String danmu;
    private String laba;
    private String skip;
    private String face;
    private TextView tv_msgtype;
    private String skiphint;
    private String skipprice;
    private String labaprice;
    private String danmuprice;
    private View editLL;
    private View layoutEditView;
    /**
     * Set by showKeyBoard. While it is non-empty, sending goes to onSendPrivate whatever msgType
     * is.
     */
    private String toUserid;
    private String toName;
    private TextView tvFace;
    private ArrayList<FaceCateItem> cateList;
    private MyAdapter cateAdapter;

    public RoomEditView(Context context) {
        super(context);
        init();
    }

    public RoomEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoomEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RoomEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Prices and labels are read once, here, so later changes in PriceCache or TxtCache are not
     * shown in the hints.
     */
    private void init() {
        pub = getResources().getString(R.string.ROOM_txt_7);
        danmu = getResources().getString(R.string.ROOM_txt_8);
        laba = getResources().getString(R.string.ROOM_txt_9);
        skip = getResources().getString(R.string.ROOM_txt_10);
        face = getResources().getString(R.string.ROOM_txt_11);
        skiphint = getResources().getString(R.string.ROOM_SKIP_ET_HINT);
        PriceCache priceCache = PriceCache.getCache(App.getApp());
        TxtCache txtCache = TxtCache.getCache(App.getApp());
        // With no hint resource, the skip hint joins the label, announce_price and balance_name
        // with no separators. For example, "Skip", "10" and "coins" give "Skip10coins".
        if (StringUtil.isEmptyOrNull(skiphint)) {
            skipprice = skip + priceCache.announce_price + txtCache.balance_name;
        } else {
            skipprice = skiphint;
        }
        labaprice = laba + priceCache.announce_price + txtCache.balance_name;
        danmuprice = danmu + priceCache.flymsg_price + txtCache.balance_name;
        // The layout is inflated with attachToRoot false and then added, so it gets RelativeLayout
        // params; setEditBottom casts to that type.
        editRL = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_edit, this, false);
        addView(editRL);
        editLL = editRL.findViewById(R.id.editLL);
        tv_msgtype = (TextView) editRL.findViewById(R.id.tv_msgtype);
        et_content = (EditText) editRL.findViewById(R.id.et_content);
        et_content.clearFocus();
        tv_send = (TextView) editRL.findViewById(R.id.tv_send);
        tv_pub = (TextView) editRL.findViewById(R.id.tv_pub);
        tv_danmu = (TextView) editRL.findViewById(R.id.tv_danmu);
        tv_laba = (TextView) editRL.findViewById(R.id.tv_laba);
        tv_skip = (TextView) editRL.findViewById(R.id.tv_skip);

        clFace = editRL.findViewById(R.id.clFace);
        vpFace = editRL.findViewById(R.id.vpFace);
        rvFace = editRL.findViewById(R.id.rvFace);
        tvFace = editRL.findViewById(R.id.tvFace);

        layoutEditView = editRL.findViewById(R.id.layoutEditView);

        // INVISIBLE rather than GONE keeps the bar laid out, so getViewHeight can still measure it
        // while hidden.
        hide();
        editRL.setOnClickListener(this);
        // This listener has no case in onClick, so taps inside the input area are consumed instead
        // of reaching editRL and hiding the bar.
        layoutEditView.setOnClickListener(this);
        tv_pub.setOnClickListener(this);
        if (tv_danmu != null) {
            tv_danmu.setOnClickListener(this);
        }
        if (tv_laba != null) {
            tv_laba.setOnClickListener(this);
        }
        tv_skip.setOnClickListener(this);
        tvFace.setOnClickListener(this);

        tv_msgtype.setOnClickListener(this);
        tv_send.setOnClickListener(this);

        initFaceCateList();
        // Marks the public tab and hides the face panel.
        typeSelected(0);
    }

    /**
     * Highlights the tab for the given index, and shows the face panel only at index 4. An index
     * outside 0 to 4 clears every tab and hides the panel.
     */
    private void typeSelected(int index) {

        tv_pub.setSelected(index == 0);
        tv_danmu.setSelected(1 == index);
        tv_laba.setSelected(2 == index);
        tv_skip.setSelected(3 == index);
        tvFace.setSelected(4 == index);
        clFace.setVisibility(4 != index ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the surrounding container, outside the input area, closes the bar.
            case R.id.editRL:
                hide();
                break;
            // The face and public tabs keep the typed text, while the danmu, laba and skip tabs
            // clear it and show their price hint.
            case R.id.tvFace:
                typeSelected(4);
                msgType = MSG_TYPE_FACE;
                et_content.setHint("");
                tv_msgtype.setText(face);
                break;
            case R.id.tv_danmu:
                typeSelected(1);
                msgType = MSG_TYPE_DANMU;
                et_content.setHint(danmuprice);
                et_content.setText("");
                tv_msgtype.setText(danmu);
                break;
            case R.id.tv_laba:
                typeSelected(2);
                msgType = MSG_TYPE_LABA;
                et_content.setHint(labaprice);
                et_content.setText("");
                tv_msgtype.setText(laba);
                break;
            case R.id.tv_pub:
                typeSelected(0);
                msgType = MSG_TYPE_PUB;
                et_content.setHint("");
                tv_msgtype.setText(pub);
                break;
            // Empty text sends nothing, but the keyboard is still hidden. A private target takes
            // priority over msgType, and face mode sends through onSendPub so that bracketed face
            // tokens go out as a public message. The text is cleared after any non-empty send,
            // even when no listener is set.
            case R.id.tv_send:

                String tx = et_content.getText().toString();
                if (!TextUtils.isEmpty(tx)) {
                    if (listener != null) {
                        if (!StringUtil.isEmptyOrNull(toUserid)) {
                            listener.onSendPrivate(toUserid, toName, tx);
                        } else {
                            if (msgType == MSG_TYPE_PUB || msgType == MSG_TYPE_FACE) {
                                listener.onSendPub(tx);
                            } else if (msgType == MSG_TYPE_DANMU) {
                                listener.onSendDanMu(tx);
                            } else if (msgType == MSG_TYPE_LABA) {
                                listener.onSendLaBa(tx);
                            } else if (msgType == MSG_TYPE_SKIP) {
                                listener.onSendSKip(tx);
                            }
                        }
                    }
                    et_content.setText("");
                }
                hideKeyBoard();
                break;
            case R.id.tv_skip:
                typeSelected(3);
                msgType = MSG_TYPE_SKIP;
                et_content.setHint(skipprice);
                et_content.setText("");
                tv_msgtype.setText(skip);
                break;
        }
    }

    public void setText(String text) {
        if (et_content != null) {
            et_content.setText(text);
        }
    }

    /**
     * The bottom margin lifts the bar above the soft keyboard. For example, 600 sets a 600 px
     * margin, while 0 or a negative value is treated as the keyboard closing and hides the bar.
     */
    public void setEditBottom(int bottom) {
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) editRL.getLayoutParams();
        layoutParams.bottomMargin = bottom;
        editRL.setLayoutParams(layoutParams);
        if (bottom <= 0) {
            hide();
        }
    }

    /**
     * Returns 0 before layout has run, since getHeight is 0 until then, and also when the layout
     * has no layoutEditView.
     */
    public int getViewHeight() {
        if (layoutEditView != null) {
            return layoutEditView.getHeight();
        }
        return 0;
    }

    /**
     * The soft input is hidden through editLL, which only has to belong to the same window as the
     * focused field.
     */
    private void hide() {
        editRL.setVisibility(View.INVISIBLE);
        KeyboardUtils.hideSoftInput(editLL);
    }

    public boolean isEditShow() {
        return editRL != null && editRL.getVisibility() == View.VISIBLE;
    }

    private void show() {
        editRL.setVisibility(View.VISIBLE);
        // Puts the cursor after any text kept from earlier, so typing continues at the end.
        et_content.setSelection(et_content.getText().toString().length());
    }

    public void showKeyBoard() {
        showKeyBoard(null, null);
    }

    /**
     * A null or empty userid gives public mode with the type tabs. Otherwise the tabs are hidden
     * and a private header shows the name formatted into ROOM_txt_13.
     */
    public void showKeyBoard(String userid, String name) {
        toUserid = userid;
        toName = name;
        show();
        findViewById(R.id.layoutType).setVisibility(StringUtil.isEmptyOrNull(userid) ? View.VISIBLE : View.GONE);
        findViewById(R.id.clPrivateChat).setVisibility(StringUtil.isEmptyOrNull(userid) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tvPrivateName)).setText(String.format(getContext().getString(R.string.ROOM_txt_13), name));
        et_content.requestFocus();
        SysUtil.showSoftInput(et_content);
    }

    /**
     * The keyboard is hidden and focus cleared before the bar is made invisible.
     */
    public void hideKeyBoard() {
        SysUtil.hideSoftInput(et_content);
        et_content.clearFocus();
        hide();
    }

    public EditText getEt_content() {
        return et_content;
    }

    /**
     * Tapping a category selects it and moves the pager. The page callback then calls selectCate
     * again for the same position, which is harmless, and swiping alone also updates the list.
     */
    private void initFaceCateList() {
        cateList = FaceCache.getCateCache();
        cateAdapter = new MyAdapter(cateList);
        rvFace.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvFace.setAdapter(cateAdapter);
        cateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                selectCate(i);
                vpFace.setCurrentItem(i);
            }
        });
        initFaceCateVp();
    }

    /**
     * One fragment per category is built up front, and createFragment hands back these same
     * instances. An empty or null category list leaves the pager with zero pages.
     */
    private void initFaceCateVp() {
        List<Fragment> fragments = new ArrayList<>();
        if (!ListUtil.isEmptyOrNull(cateList)) {
            for (FaceCateItem cate : cateList) {
                fragments.add(new FaceListFragment(cate.id, new FaceListFragment.Callback() {
                    @Override
                    public void onItemClick(FaceItem item) {
                        // Appends at the end of the text, not at the cursor. For example, an item
                        // named smile adds "[smile]".
                        et_content.append(String.format("[%s]", item.name));
                    }
                }));
            }
        }
        // Both casts require the view's Context to be a FragmentActivity.
        vpFace.setAdapter(new FragmentStateAdapter(((FragmentActivity) getContext()).getSupportFragmentManager(), ((FragmentActivity) getContext()).getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        vpFace.registerOnPageChangeCallback(pageChangeCallback);
        // ViewPager2 rejects an offscreen limit of 0
        if (!fragments.isEmpty()) {
            // Setting the limit to the page count keeps every category page alive, so swiping back
            // does not recreate them.
            vpFace.setOffscreenPageLimit(fragments.size());
        }
    }

    /**
     * Clears every flag and then sets one, so at most one category is highlighted. The position
     * must be a valid index into cateList, and the whole list is redrawn.
     */
    private void selectCate(int position) {
        for (FaceCateItem item : cateList) {
            item.selected = false;
        }
        cateList.get(position).selected = true;
        cateAdapter.notifyDataSetChanged();
    }

    /**
     * Field initializers run after super() and before the constructor body, so this callback
     * already exists when init registers it.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            selectCate(position);
        }
    };

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void release() {
        // Unregisters only the page callback. The adapter and fragments remain attached to the
        // pager.
        vpFace.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * The methods have empty bodies, so a caller can override just the send types it handles.
     */
    public static class Listener {
        public void onSendPub(String txt) {

        }

        public void onSendDanMu(String txt) {

        }

        public void onSendLaBa(String txt) {

        }

        public void onSendSKip(String txt) {

        }

        public void onSendPrivate(String toUserId, String toName, String content) {

        }
    }

    /**
     * Binds each category's name and shows its selected flag through the view's selected state.
     */
    private class MyAdapter extends BaseQuickAdapter<FaceCateItem, BaseViewHolder> {

        public MyAdapter(List<FaceCateItem> data) {
            super(R.layout.item_room_edit_face_cate_list_h, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, FaceCateItem bean) {
            TextView tvTxt = baseViewHolder.findView(R.id.tvTxt);
            tvTxt.setText(bean.name);
            tvTxt.setSelected(bean.selected);
        }
    }

    /**
     * Calling this changes nothing in the view.
     */
    public void hideIat() {
        //do nothing
    }
}
