/*
 * Lets the user pick at most three impression tags for the room given in the intent, add custom
 * tags, and submit the choice. onGetIntent stores the room number, onCreate registers with
 * EventBus, and afterOnCreate requests the tag list. A successful response fills mTags and posts
 * the shared tagListData object, which comes back to onTagChange on the main thread. onTagChange
 * draws the tags as styled rows in tagsLL and as a RecyclerView list in rv_list, for whichever of
 * these views the layout provides. Selections are kept in mSelectedTags, and the oldest one is
 * dropped when a fourth is picked. Submitting sends the tag ids and custom names, then posts an
 * AddZhuBoTagEvent carrying the selection.
 */
package com.bratetix.commonapp.module.room.extra.yingxiang;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.setting.help.adapter.ViewHolder;
import com.bratetix.commonapp.module.user.AddZhuBoTagEvent;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.room.YXItem;
import com.bratetix.commonapp.pojo.room.ZhuboYXResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.widget.dialog.EditInfoDialog;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.recyclerview.LinearLayoutManager;
import lib.util.DisplayUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddZhuBoTagActivity extends BaseTitleActivity {


    private ImageView iv_back;
    private TextView tv_submit;
    private LinearLayout tagsLL;
    private ConstraintLayout cl_add_tag_custom;
    private MyRecyclerView rv_list;

    private EditInfoDialog editInfoDialog;// 添加自定义标签弹窗

    /**
     * Replaced in onGetIntent by the "ROOMNUMBER" extra; getStringExtra returns null when that
     * extra is absent, and that value is then what both requests send.
     */
    private String mRoomNumber = "";
    /**
     * Posted as an EventBus signal only; onTagChange never reads its contents and draws from mTags
     * instead.
     */
    private TagListData tagListData = new TagListData();

    /**
     * Holds the server tags plus any custom tags added in the dialog. TagAdapter uses this same
     * list, so changes to it appear in the list after a notify call.
     */
    private ArrayList<YXItem> mTags;
    /**
     * Selected tags in the order they were picked, and index 0 is the oldest. It serves both the
     * row view and the list view, and setTags submits it.
     */
    private ArrayList<YXItem> mSelectedTags;
    /**
     * Row view only: the selected TextViews, added and evicted together with mSelectedTags and
     * mSelectedBGs, so the view at index 0 can be restyled when its tag is evicted.
     */
    private ArrayList<TextView> mSelectedTextViews;
    /**
     * Row view only: the colour index strings ("1" to "12") of the selected TextViews, needed to
     * rebuild an evicted view's unselected resource names.
     */
    private ArrayList<String> mSelectedBGs;
    private TagAdapter mAdapter;
    /**
     * The row container that showTags is currently filling; a new row replaces it at the start of
     * each three-tag or two-tag row.
     */
    private LinearLayout mOpLinear;
    /**
     * Marks tags added through the dialog; setTags tests for this value to send them by name,
     * since they have no server id.
     */
    private static final int CUSTOM_TAG_ID = -1;


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_zhubo_tag);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);

        mRoomNumber = intent.getStringExtra("ROOMNUMBER");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate means the subscriber exists before anything in the
        // base onCreate runs. It is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        getTags();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tagsLL = (LinearLayout) findViewById(R.id.tagsLL);
        cl_add_tag_custom = (ConstraintLayout) findViewById(R.id.cl_add_tag_custom);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        // The custom-tag entry may be missing from the layout, so its listener is attached only
        // when the view was found.
        if (cl_add_tag_custom != null) {
            cl_add_tag_custom.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // setTags only starts the request. setResult and finish run right away, so
                // RESULT_OK is returned whatever the server later answers, and the callback runs
                // after the screen has closed.
                setTags();
                setResult(RESULT_OK);
                finish();
                break;

            case R.id.cl_add_tag_custom:
                showEditCustomTagDialog();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN lets this touch views even though the post comes from the network callback.
     * The parameter shadows the field of the same name and is not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagChange(TagListData tagListData) {
        if (tagsLL != null) {
            showTags();
        }
        if (rv_list != null) {
            showTagsList();
        }
    }

    /**
     * 提交选中的标签
     */
    private void setTags() {
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("roomnumber", mRoomNumber);

        String yinxiang = "";
        String diyStr = "";
        if (null != mSelectedTags) {
            for (YXItem yxItem : mSelectedTags) {
                // Custom tags go out by name in diy_name and server tags by id in yinxiang. For
                // example, ids 4 and 9 plus a custom "x" give yinxiang "4,9" and diy_name "x,",
                // because only the id string has its trailing comma trimmed.
                if (yxItem.id == -1) {
                    // 自定义
                    diyStr += yxItem.name + ",";
                    continue;
                }
                yinxiang += yxItem.id + ",";
            }
            int len = yinxiang.length();
            if (len > 0) {
                yinxiang = yinxiang.substring(0, len - 1);
            }
        }
        // yinxiang is always sent, as an empty string when nothing or only custom tags are
        // selected; diy_name is added only when non-empty.
        param.add("yinxiang", yinxiang);
        if (!StringUtil.isEmptyOrNull(diyStr)) {
            param.add("diy_name", diyStr);
        }
        HttpUtils.getInstance(getApplication()).get(NetConfig.HOST + "v5/zhuboyingxiang_set?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage net, String msg) {
                try {
                    ResponseResult responseResult = new Gson().fromJson(msg, ResponseResult.class);
                    // The code is converted to text before it is compared with "200". Any other
                    // code shows the server message, and the event is not posted.
                    if (!"200".equals(String.valueOf(responseResult.getApi_code()))) {
                        showApiError(responseResult.getApi_msg());
                        return;
                    }
                    showApiSuccess(responseResult.getApi_msg());
                    AddZhuBoTagEvent addZhuBoTagEvent = new AddZhuBoTagEvent();
                    // The event carries the live selection list itself, including custom items
                    // with id -1.
                    addZhuBoTagEvent.yxList = mSelectedTags;
                    EventBus.getDefault().post(addZhuBoTagEvent);
                } catch (Exception e) {
                    showJsonError();
                }
            }

            @Override
            public void onException(CallMessage net, Throwable e) {
                showNetException();
            }
        });
    }

    /**
     * 获取主播印象标签
     */
    private void getTags() {
        // Starts a fresh list before the request, so an earlier result does not carry over.
        mTags = new ArrayList<>();
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("roomnumber", mRoomNumber);
        HttpUtils.getInstance(this.getApplication()).get(NetConfig.HOST + "v5/zhuboyingxiang?", param, new HttpListener() {
            @Override
            public void onException(CallMessage net, Throwable e) {
                showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage net, String msg) {
                try {
                    ZhuboYXResponse responseResult = new Gson().fromJson(msg, ZhuboYXResponse.class);
                    if (responseResult.getApi_code().equals("200")) {
                        ArrayList<YXItem> yinxiang_list = responseResult.data;
                        // A null or empty list posts nothing, so neither view is drawn and the
                        // screen stays empty.
                        if (null != yinxiang_list && yinxiang_list.size() != 0) {
                            mTags.clear();
                            mTags.addAll(yinxiang_list);
                            // Rendering goes through onTagChange rather than being called here, so
                            // it runs on the main thread.
                            EventBus.getDefault().post(tagListData);
                        }
                    } else {
                        showApiError(responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    showJsonError();
                }
            }
        });
    }

    /**
     * Lays tags out in repeating groups of five: positions 0 to 2 of each group form a row of
     * three, and 3 to 4 form a row of two, each row 70dp high. Weighted empty views space them as
     * 1,tag,1,tag,1,tag,1 and 4,tag,1,tag,4. A short last row still ends with a spacer, for
     * example 1,tag,1 or 4,tag,4.
     */
    private void showTags() {
        int size = mTags.size();
        int index = 0;
        for (int i = 0; i < size; i++) {
            index = i % 5;//0-4
            // Java's % keeps the sign, so for i = 0, 1 and 2, (i - 3) % 5 gives -3, -2 and -1 and
            // never matches 0 or 1. For i = 8, index is 3 and (8 - 3) % 5 = 0, so a two-tag row
            // starts.
            if (index == 0 || (i - 3) % 5 == 0) {
                // 一行标签的最前面和中间的2个位置（要从第一个开始算起），要new出一个横向linear，作为标签的容器

                LinearLayout op = new LinearLayout(this);
                op.setGravity(Gravity.CENTER_VERTICAL);
                op.setPadding(10, 0, 10, 0);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(70, this));
                tagsLL.addView(op, lp);
                mOpLinear = op;
            }
            if (mOpLinear != null) {// 排除异常情况
                final YXItem item = mTags.get(i);
                final TextView textView = new TextView(this);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

                LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(50, this));
                int rl = DisplayUtil.dip2px(25, this);
                textView.setPadding(rl, 0, rl, 0);


                // 标签前面的分隔，按权重分配线性布局
                if (index == 0 || index == 1 || index == 2) {
                    View space = new View(this);
                    LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(0, 0, 1);
                    mOpLinear.addView(space, slp);
                } else if ((i - 3) % 5 == 0) {
                    View space = new View(this);
                    LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(0, 0, 4);
                    mOpLinear.addView(space, slp);
                } else if ((i - 3) % 5 == 1) {
                    View space = new View(this);
                    LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(0, 0, 1);
                    mOpLinear.addView(space, slp);
                }

                mOpLinear.addView(textView, tlp);

                // The trailing spacer: after the third tag, after the second tag of a two-row, or
                // after the last tag when the list ends mid-row. For example, with size 4, the tag
                // at i = 3 is the last one and gets 4,tag,4.
                if (index == 2) {
                    // 当前行的第三个标签组成的linear里面，把自己放进去后（如果他是第3个的话），还要再补一个分隔
                    View space = new View(this);
                    LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(0, 0, 1);
                    mOpLinear.addView(space, slp);
                } else if ((i - 3) % 5 == 1) {
                    View space = new View(this);
                    LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(0, 0, 4);
                    mOpLinear.addView(space, slp);
                } else if ((index == 0 || index == 1) && i == (size - 1)) {
                    // 由于布局的限制，最前面两个标签如果只有两个，后面也需要补一个分隔
                    View space = new View(this);
                    LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(0, 0, 1);
                    mOpLinear.addView(space, slp);
                } else if ((i - 3) % 5 == 0 && i == (size - 1)) {
                    // 由于布局的限制，最中间标签如果最后的一个，后面也需要补一个分隔
                    View space = new View(this);
                    LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(0, 0, 4);
                    mOpLinear.addView(space, slp);
                }


                textView.setText(item.name);
                // The colour cycles through 1 to 12 by position, so i = 13 gives "2". Resources
                // are looked up by name, shape_tag_N_on and shape_tag_N_no as drawables and
                // shape_tag_N as a colour; getIdentifier returns 0 when no resource has that name.
                final String colorIndex_s = (i % 12 + 1) + "";
                // Tags the server already marks as chosen are drawn selected and recorded. The
                // three-tag limit is only applied in the click handler, so more than three can
                // start out selected here.
                if ("1".equals(item.ischoose)) {
                    if (mSelectedTextViews == null) {
                        mSelectedTextViews = new ArrayList<>();
                    }
                    if (mSelectedTags == null) {
                        mSelectedTags = new ArrayList<>();
                    }
                    if (mSelectedBGs == null) {
                        mSelectedBGs = new ArrayList<>();
                    }
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setBackgroundResource(getResources().getIdentifier("shape_tag_" + colorIndex_s + "_on", "drawable", getPackageName()));

                    if (!mSelectedTags.contains(item)) {
                        mSelectedTags.add(item);
                    }

                    if (!mSelectedTextViews.contains(textView)) {
                        mSelectedTextViews.add(textView);
                    }

                    if (!mSelectedBGs.contains(colorIndex_s)) {
                        mSelectedBGs.add(colorIndex_s);
                    }

                } else {
                    textView.setTextColor(getResources().getColor(getResources().getIdentifier("shape_tag_" + colorIndex_s, "color", getPackageName())));
                    textView.setBackgroundResource(getResources().getIdentifier("shape_tag_" + colorIndex_s + "_no", "drawable", getPackageName()));
                }


                // The click handler toggles item.ischoose and the matching entries in all three
                // selection lists, and restyles the view to its _on or _no look.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (mSelectedTextViews == null) {
                            mSelectedTextViews = new ArrayList<>();
                        }
                        if (mSelectedTags == null) {
                            mSelectedTags = new ArrayList<>();
                        }
                        if (mSelectedBGs == null) {
                            mSelectedBGs = new ArrayList<>();
                        }

                        if ("1".equals(item.ischoose)) {
                            item.ischoose = "0";
                            if (mSelectedTags.contains(item)) {
                                mSelectedTags.remove(item);
                            }

                            if (mSelectedTextViews.contains(textView)) {
                                mSelectedTextViews.remove(textView);
                            }

                            if (mSelectedBGs.contains(colorIndex_s)) {
                                mSelectedBGs.remove(colorIndex_s);
                            }
                            textView.setTextColor(getResources().getColor(getResources().getIdentifier("shape_tag_" + colorIndex_s, "color", getPackageName())));

                            textView.setBackgroundResource(getResources().getIdentifier("shape_tag_" + colorIndex_s + "_no", "drawable", getPackageName()));
                        } else {
                            item.ischoose = "1";

                            if (!mSelectedTags.contains(item)) {
                                mSelectedTags.add(item);
                            }


                            if (!mSelectedTextViews.contains(textView)) {
                                mSelectedTextViews.add(textView);
                            }

                            if (!mSelectedBGs.contains(colorIndex_s)) {
                                mSelectedBGs.add(colorIndex_s);
                            }


                            textView.setTextColor(Color.parseColor("#ffffff"));
                            textView.setBackgroundResource(getResources().getIdentifier("shape_tag_" + colorIndex_s + "_on", "drawable", getPackageName()));

                            // A fourth selection evicts the oldest: index 0 is removed from all
                            // three lists, its tag's ischoose is reset and its view is restyled.
                            // For example, picking A, B, C and then D leaves B, C and D selected.
                            if (mSelectedTextViews.size() > 3) {
                                TextView remove_textView = mSelectedTextViews.remove(0);
                                YXItem remove_yx = mSelectedTags.remove(0);
                                remove_yx.ischoose = "0";
                                String remove_ColorIndex_s = mSelectedBGs.remove(0);

                                remove_textView.setTextColor(getResources().getColor(getResources().getIdentifier("shape_tag_" + remove_ColorIndex_s, "color", getPackageName())));
                                remove_textView.setBackgroundResource(getResources().getIdentifier("shape_tag_" + remove_ColorIndex_s + "_no", "drawable", getPackageName()));
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * The adapter is built once over mTags. The loop then collects the chosen tags in list order
     * and keeps only the last three. For example, if the server marks A, B, C and D chosen, A is
     * unmarked before the list is shown.
     */
    private void showTagsList() {
        if (mAdapter == null) {
            mAdapter = new TagAdapter(this, mTags);
        }
        if (mSelectedTags == null) {
            mSelectedTags = new ArrayList<>();
        }

        for (YXItem yxItem : mTags) {
            if ("1".equals(yxItem.ischoose)) {
                checkTagAdd(yxItem);
                if (mSelectedTags.size() > 3) {
                    YXItem remove_yx = mSelectedTags.remove(0);
                    remove_yx.ischoose = "0";
                }
            }
        }

        // The layout manager and adapter are set again on every call, which also happens after a
        // custom tag is added when no adapter existed yet.
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(mAdapter);
    }

    /**
     * The contains check keeps a tag from being listed twice; it relies on YXItem's equals, which
     * is identity unless YXItem overrides it.
     */
    private void checkTagAdd(YXItem yxItem) {
        if (!mSelectedTags.contains(yxItem)) {
            mSelectedTags.add(yxItem);
        }
    }

    private void checkTagRemove(YXItem yxItem) {
        if (mSelectedTags.contains(yxItem)) {
            mSelectedTags.remove(yxItem);
        }
    }


    /**
     * The dialog and its listener are built once and reused, so text validation and the add logic
     * are set up only on the first call.
     */
    private void showEditCustomTagDialog() {
        if (editInfoDialog == null) {
            editInfoDialog = new EditInfoDialog(this);
            editInfoDialog.setTitle(getResources().getString(R.string.Dialog_edit_tag_title));
            editInfoDialog.setEtHint(getResources().getString(R.string.Dialog_edit_tag_et_hint));

            editInfoDialog.setListener(new EditInfoDialog.Listener() {
                @Override
                public void onOkClick(String content) {
                    super.onOkClick(content);

                    if (StringUtil.isEmptyOrNull(content)) {
                        //  为空
                        showToastShort(getResources().getString(R.string.Dialog_edit_tag_null_hint));
                        return;
                    }
                    // The limit is 15 units, with a non-ASCII char counting 2 (see checkContent).
                    // Eight Chinese characters give 16 and are rejected; seven plus one ASCII
                    // letter give 15 and are accepted.
                    if (checkContent(content, 15)) {
                        showToastShort(getResources().getString(R.string.Dialog_edit_tag_et_hint));
                        return;
                    }

                    YXItem yxItem = new YXItem();
                    yxItem.name = content;
                    yxItem.ischoose = "0";
                    yxItem.id = CUSTOM_TAG_ID;
                    // A new custom tag starts unselected at the end of mTags. Only the list view
                    // is refreshed; the rows in tagsLL are not rebuilt here.
                    mTags.add(yxItem);

                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    } else if (rv_list != null) {
                        showTagsList();
                    }

                    // The dialog closes only after valid input; on a rejected entry it stays open
                    // so the text can be changed.
                    editInfoDialog.cancel();

                }
            });
        }
        editInfoDialog.show();
    }

    /**
     * 判断文本长度是否超出限制，非ASCII字符算2，ASCII字符算1
     *
     * @param txt    要计算的文本
     * @param length 允许的最大长度
     */
    private boolean checkContent(final String txt, int length) {
        float len = 0;
        for (int i = 0; i < txt.length(); i++) {
            final int c = txt.charAt(i);
            len += (c < 128) ? 1.0f : 2.0f;
        }
        if (len > length) {
            return true;
        }
        return false;
    }


    /**
     * 标签列表适配器
     */
    private class TagAdapter extends BaseAdapter<TagHolder, YXItem> {


        public TagAdapter(Context context, ArrayList<YXItem> datas) {
            super(context, datas);
        }

        @Override
        protected TagHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new TagHolder(itemView);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_add_zhubo_tag_list, parent, false);
        }

        @Override
        protected void afterBindViewHolder(TagHolder vh, int position) {
            YXItem item = getItem(position);

            vh.tv_name.setText(item.name);

            // Only the selected state of the check image is set; how the selected and unselected
            // states look comes from the item layout.
            if (vh.iv_check != null) {
                if ("1".equals(item.ischoose)) {
                    vh.iv_check.setSelected(true);
                } else {
                    vh.iv_check.setSelected(false);
                }
            }
            // Each bind attaches a new listener that holds the item and the position it had at
            // bind time.
            vh.itemView.setOnClickListener(new ClickListener(item, position));
        }

    }

    /**
     * Holds the name text and the check image found in item_add_zhubo_tag_list; either can be null
     * if the layout lacks that id.
     */
    private class TagHolder extends ViewHolder {
        public TextView tv_name;
        public ImageView iv_check;

        public TagHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv_check = (ImageView) itemView.findViewById(R.id.iv_check);
        }
    }

    /**
     * Toggles a row in the list view. The switch has only a default branch, so every clicked view
     * gets the same handling.
     */
    private class ClickListener implements View.OnClickListener {

        private YXItem mItem;
        private int mPosition;

        public ClickListener(YXItem item, int position) {
            mItem = item;
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            int resId = v.getId();
            switch (resId) {
                default:
                    // Deselecting only clears the flag and removes the tag from mSelectedTags;
                    // selecting adds it and then applies the three-tag limit.
                    if (mItem.ischoose.equals("1")) {
                        mItem.ischoose = "0";
                        checkTagRemove(mItem);//选中的标签列表
                    } else {
                        mItem.ischoose = "1";
                        checkTagAdd(mItem);
                        // When a fourth tag is picked, the oldest is removed. Its position in
                        // mTags is looked up by indexOf so that its row can be unmarked and
                        // redrawn. For example, with A, B, C selected, clicking D unmarks A and
                        // refreshes both A's row and D's row.
                        if (mSelectedTags.size() > 3) {
                            YXItem remove_yx = mSelectedTags.remove(0);
                            int indexOf = mTags.indexOf(remove_yx);//去掉的标签
                            mTags.get(indexOf).ischoose = "0";
                            mAdapter.notifyItemChanged(indexOf);//刷新去除的标签
                        }
                    }
                    // Redraws the clicked row so its check state matches the new ischoose value.
                    mAdapter.notifyItemChanged(mPosition);
                    break;
            }


        }

    }
}
