/*
 * Loads the hobby tags for a room from the server and lays them out as tappable chips, letting the
 * user keep at most three selected. afterOnCreate starts the list request; its success handler
 * fills mTags and posts an EventBus event, and the main-thread subscriber then builds the chips in
 * showTags. Three index-aligned lists record the current selection. The submit button sends the
 * selected names as one comma-joined string and closes the screen without waiting for the reply.
 */
package com.bratetix.commonapp.module.editinfo.widget.hobby;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.room.YXItem;
import com.bratetix.commonapp.pojo.user.HobbyListResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.DisplayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelfHobbyActivity extends BaseTitleActivity {
    private ImageView iv_back;
    private TextView tv_submit;
    private LinearLayout tagsLL;

    /**
     * Sent as the "roomnumber" parameter in both requests; onGetIntent overwrites it with the
     * intent extra, which can be null.
     */
    private String mRoomNumber = "";
    /**
     * Recreated by getTags before its request is sent, so showTags only ever reads the list built
     * by the latest request.
     */
    private ArrayList<YXItem> mTags;
    /**
     * Row currently being filled by showTags; it is replaced each time a new row starts, and tags
     * are added to whichever row was opened last.
     */
    private LinearLayout mOpLinear;
    /**
     * mSelectedTags, mSelectedTextViews and mSelectedBGs are kept index-aligned, so entry k in
     * each describes the same selection, oldest first; mSelectedBGs holds that chip's style number
     * "1" to "12".
     */
    private ArrayList<YXItem> mSelectedTags;
    private ArrayList<TextView> mSelectedTextViews;
    private ArrayList<String> mSelectedBGs;
    /**
     * Payload posted once tags have loaded; onTagChange ignores its contents and only uses the
     * event as a signal.
     */
    private TagListData tagListData=new TagListData();

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_self_hobby);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mRoomNumber = intent.getStringExtra("ROOMNUMBER");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers before super.onCreate so the subscriber is in place before anything that base
        // call triggers, including the tag request and its event.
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
    }
    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.tv_submit) {
            setTags();
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        // Unregistering pairs with the registration in onCreate so no event is delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * MAIN mode delivers the event on the UI thread, so showTags can create views even though the
     * post comes from the HTTP callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagChange(TagListData data){//当交友频道标签返回成功后展示
        showTags();
    }
    /**
     * 设置个人选择的标签
     */
    private void setTags() {
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("roomnumber", mRoomNumber);
        // Joins selected names with commas and drops the final comma, e.g. "Music" and "Hiking"
        // give "Music,Hiking,", trimmed to "Music,Hiking"; no selection sends an empty hobby
        // string.
        String tags = "";
        if (mSelectedTags != null) {
            for (YXItem tag : mSelectedTags) {
                tags += tag.name + ",";
            }
            int length = tags.length();
            // 去掉末尾的逗号
            if (length > 0) {
                tags = tags.substring(0, length - 1);
            }
        }
        params.add("hobby", tags);

        HttpUtils.getInstance(getApplication())
                .get(NetConfig.HOST + "v5/hobby/set?", params, new HttpListener() {
                    @Override
                    public void onHttpSuccess(CallMessage call, String t) {
                        try {
                            ResponseResult result = new Gson().fromJson(t, ResponseResult.class);
                            // API code "200" shows the server message and reloads the user's own
                            // profile; any other code shows the server's message; an exception
                            // during parsing or handling ends in the JSON error message.
                            if ("200".equals(result.getApi_code())) {
                                showApiSuccess(result.getApi_msg());
                                UserHelper.starQuerySelf();//在获取个人信息
                            } else {
                                showApiError(result.getApi_msg());
                            }
                        } catch (Exception e) {
                            showJsonError();
                        }
                    }

                    @Override
                    public void onException(CallMessage call, Throwable exception) {
                        showNetException();
                    }
                });
    }
    /**
     * 查询交友频道的标签
     */
    private void getTags() {

        mTags = new ArrayList<>();

        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("roomnumber", mRoomNumber);

        HttpUtils.getInstance(getApplication()).get(NetConfig.HOST + "v5/hobby/list?", params, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable exception) {
                showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String t) {
                try {
                    HobbyListResponse result = new Gson().fromJson(t, HobbyListResponse.class);
                    // A missing api code throws here and is reported through showJsonError by the
                    // catch below.
                    if (result.getApi_code().equals("200")) {
                        ArrayList<String> data = result.data;
                        ArrayList<YXItem> datas = new ArrayList<>();
                        // A null or empty list posts nothing, so no chips are drawn; every loaded
                        // tag starts unselected with ischoose "0".
                        if (data != null && data.size() != 0) {
                            mTags.clear();
                            for (String string : data) {
                                YXItem yxItem = new YXItem();
                                yxItem.name = string;
                                yxItem.ischoose = "0";
                                datas.add(yxItem);
                            }
                            mTags.addAll(datas);
                            // Triggers onTagChange, and through it showTags, on the main thread.
                            EventBus.getDefault().post(tagListData);
                        }
                    } else {
                        showApiError(result.getApi_msg());
                    }

                } catch (Exception e) {
                    showJsonError();
                }
            }
        });
    }
    /**
     * Lays tags out in a repeating pattern of five: a row of three followed by a row of two.
     * Weighted zero-size spacer views keep each row's chips evenly spread. In a three-chip row
     * every chip has a weight-1 gap on both sides. In a two-chip row the gaps are 4, 1 and 4.
     */
    private void showTags() {
        int size = mTags.size();
        for (int i = 0; i < size; i++) {
            int increment = i % 5;
            // A row starts at i%5 == 0 or i%5 == 3; for i below 3, (i-3)%5 is negative in Java and
            // never 0, e.g. seven tags give rows [0,1,2], [3,4], [5,6].
            if (increment == 0 || (i - 3) % 5 == 0) {
                LinearLayout llGroup = new LinearLayout(this);
                llGroup.setGravity(Gravity.CENTER_VERTICAL);
                llGroup.setPadding(10, 0, 10, 0);
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(70, this));
                tagsLL.addView(llGroup, lp1);
                mOpLinear = llGroup;
            }

            // The first iteration always opens a row, so this holds for every tag.
            if (mOpLinear != null) {
                final YXItem item = mTags.get(i);
                final TextView tv = new TextView(this);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(50, this));
                int tvpadding = DisplayUtil.dip2px(25, this);
                tv.setPadding(tvpadding, 0, tvpadding, 0);

                LinearLayout.LayoutParams blankLp;
                View blackview;
                if (increment == 0 || increment == 1 || increment == 2) {
                    blackview = new View(this);
                    blankLp = new LinearLayout.LayoutParams(0, 0, 1);
                    mOpLinear.addView(blackview, blankLp);
                } else if ((i - 3) % 5 == 0) {
                    blackview = new View(this);
                    blankLp = new LinearLayout.LayoutParams(0, 0, 4);
                    mOpLinear.addView(blackview, blankLp);
                } else if ((i - 3) % 5 == 1) {
                    blackview = new View(this);
                    blankLp = new LinearLayout.LayoutParams(0, 0, 1);
                    mOpLinear.addView(blackview, blankLp);
                }

                mOpLinear.addView(tv, tvLp);

                if (increment == 2) {
                    blackview = new View(this);
                    blankLp = new LinearLayout.LayoutParams(0, 0, 1);
                    mOpLinear.addView(blackview, blankLp);
                } else if ((i - 3) % 5 == 1) {
                    blackview = new View(this);
                    blankLp = new LinearLayout.LayoutParams(0, 0, 4);
                    mOpLinear.addView(blackview, blankLp);
                } else if (increment == 0 || increment == 1) {
                    // When the list ends before a row is complete, the trailing gap is still added
                    // so the partial row keeps its balance, e.g. tag 6 of seven ends its row with
                    // a weight-1 gap.
                    if (i == size - 1) {
                        blackview = new View(this);
                        blankLp = new LinearLayout.LayoutParams(0, 0, 1);
                        mOpLinear.addView(blackview, blankLp);
                    }
                } else if ((i - 3) % 5 == 0) {// 依据余数判断在不在行末
                    if (i == size - 1) {
                        blackview = new View(this);
                        blankLp = new LinearLayout.LayoutParams(0, 0, 4);
                        mOpLinear.addView(blackview, blankLp);
                    }
                }

                tv.setText(item.name);
                // 12组shape根据索引1~12依次循环赋值
                final String position = String.valueOf(i % 12 + 1);
                // Items already marked "1" are drawn selected and added to the three lists; the
                // style is only appended while mSelectedBGs is shorter than mSelectedTextViews,
                // keeping the lists the same length.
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
                    tv.setTextColor(Color.parseColor("#ffffff"));
                    tv.setBackgroundResource(getResources().getIdentifier("shape_tag_" + position + "_on",
                            "drawable", getPackageName()));
                    if (!mSelectedTags.contains(item)) {
                        mSelectedTags.add(item);
                    }
                    if (!mSelectedTextViews.contains(tv)) {
                        mSelectedTextViews.add(tv);
                    }
                    if (mSelectedBGs.size() < mSelectedTextViews.size()) {
                        mSelectedBGs.add(position);
                    }

                } else {
                    tv.setTextColor(getResources().getColor(getResources().getIdentifier("shape_tag_" + position,
                            "color", getPackageName())));
                    tv.setBackgroundResource(getResources().getIdentifier("shape_tag_" + position + "_no",
                            "drawable", getPackageName()));
                }

                // Each chip toggles its own item; the lists are created lazily here because no
                // item may have been preselected.
                tv.setOnClickListener(new View.OnClickListener() {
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
                            // The index is read before removing the view so the matching style
                            // entry can be removed from mSelectedBGs.
                            int bgIndex = mSelectedTextViews.indexOf(tv);
                            if (mSelectedTextViews.contains(tv)) {
                                mSelectedTextViews.remove(tv);
                            }
                            // The background is removed at the same index as the view, keeping
                            // the lists aligned.
                            if (bgIndex >= 0 && bgIndex < mSelectedBGs.size()) {
                                mSelectedBGs.remove(bgIndex);
                            }
                            tv.setTextColor(getResources().getColor(getResources().getIdentifier
                                    ("shape_tag_" + position,
                                            "color", getPackageName())));
                            tv.setBackgroundResource(getResources().getIdentifier("shape_tag_" + position + "_no",
                                    "drawable", getPackageName()));
                        } else {
                            // Selecting appends the item, view and style to the end of the lists,
                            // making it the newest selection.
                            item.ischoose = "1";
                            if (!mSelectedTags.contains(item)) {
                                mSelectedTags.add(item);
                            }
                            if (!mSelectedTextViews.contains(tv)) {
                                mSelectedTextViews.add(tv);
                            }
                            if (mSelectedBGs.size() < mSelectedTextViews.size()) {
                                mSelectedBGs.add(position);
                            }
                            tv.setTextColor(Color.parseColor("#ffffff"));
                            tv.setBackgroundResource(getResources().getIdentifier("shape_tag_" + position + "_on",
                                    "drawable", getPackageName()));
                            // Caps the selection at three by dropping the oldest entry from all
                            // three lists and restoring its unselected look from its stored style,
                            // e.g. picking A, B, C and then D leaves B, C, D.
                            if (mSelectedTextViews.size() > 3) {
                                TextView remove = mSelectedTextViews.remove(0);
                                YXItem removeTag = mSelectedTags.remove(0);
                                removeTag.ischoose = "0";
                                String removeBG = mSelectedBGs.remove(0);
                                remove.setTextColor(getResources().getColor(getResources().getIdentifier
                                        ("shape_tag_" + removeBG,
                                                "color", getPackageName())));
                                remove.setBackgroundResource(getResources().getIdentifier("shape_tag_" + removeBG + "_no",
                                        "drawable", getPackageName()));
                            }
                        }
                    }
                });
            }
        }
    }
}
