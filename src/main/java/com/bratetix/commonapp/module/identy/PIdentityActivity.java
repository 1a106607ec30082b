/*
 * A screen that gathers the text of the qq, mobile, code, wx and email fields plus up to two
 * chosen tags and sends them as query parameters to the v5/beibeiVerify endpoint. It has two
 * EventBus subscriptions. One fills a horizontal tag list when TagListHelper posts tags. The other
 * shows MobileCodeHelper's code-sending states on the send button and in toasts. Every edit in the
 * five fields re-runs checkSubmit to enable or disable submit, and on an api code of "200" the
 * user's own data is queried again and the screen closes.
 */
package com.bratetix.commonapp.module.identy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.getcode.CodeStatusData;
import com.bratetix.commonapp.module.getcode.MobileCodeHelper;
import com.bratetix.commonapp.module.taglist.PIdenTagStatus;
import com.bratetix.commonapp.module.taglist.TagListHelper;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PIdentityActivity extends BaseTitleActivity implements TextWatcher {
    private ImageView iv_back;
    private TextView tv_title;


    /**
     * Comes from the "TITLE" extra; when it is null or empty, the title view keeps whatever the
     * layout set.
     */
    private String mTitle;

    private EditText et_qq, et_mobile, et_code, et_wx, et_email;

    private TextView tv_sendcode;

    private TextView tv_submit;

    private MobileCodeHelper mobileCodeHelper;

    private MyRecyclerView rv_tags;
    private ArrayList<TagItem> mTags;
    /**
     * Ids of the tapped tags in tap order, oldest first; the tag click handler relies on that
     * order to drop the oldest when a third tag is picked.
     */
    private ArrayList<String> mSelectedTagIds;
    /**
     * One click listener per tag id, so rebinding a row reuses its listener instead of making a
     * new one.
     */
    private HashMap<String, ItemTagClick> itemTagListeners;
    private TagsAdapter mTagsAdapter;
    private TagListHelper tagListHelper;
    private int tagNoColor;
    private int tagOnColor;

    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, PIdentityActivity.class);
        } else {
            // A caller's intent keeps its extras (such as "TITLE") and only has its target class
            // replaced.
            intent.setClass(context, PIdentityActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pidentity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so both subscriber methods are in place before the
        // base class's setup runs.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mTitle = intent.getStringExtra("TITLE");
    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (mobileCodeHelper == null) {
            mobileCodeHelper = new MobileCodeHelper(getApplication());
        }
        // initTagsList must run before queryTags, because onPidenTags writes into mTags and the
        // adapter that initTagsList creates.
        mobileCodeHelper.checkTime();
        initTagsList();
        queryTags();
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);

        et_qq = (EditText) findViewById(R.id.et_qq);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_code = (EditText) findViewById(R.id.et_code);
        et_wx = (EditText) findViewById(R.id.et_wx);
        et_email = (EditText) findViewById(R.id.et_email);

        tv_sendcode = (TextView) findViewById(R.id.tv_sendcode);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        rv_tags = (MyRecyclerView) findViewById(R.id.rv_tags);
    }


    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (!StringUtil.isEmptyOrNull(mTitle)) {
            if (tv_title != null) {
                tv_title.setText(mTitle);
            }
        }

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_sendcode.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        et_code.addTextChangedListener(this);
        et_qq.addTextChangedListener(this);
        et_wx.addTextChangedListener(this);
        et_mobile.addTextChangedListener(this);
        et_email.addTextChangedListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_sendcode) {
            sendCode();
        } else if (id == R.id.tv_submit) {
            submit();
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shared by all five fields, so any edit re-evaluates the submit button.
        checkSubmit();
    }

    @Override
    public void onDestroy() {
        // The helper is released and the EventBus registration removed before super.onDestroy, so
        // no code-status or tag events reach this screen after teardown.
        if (mobileCodeHelper != null) {
            mobileCodeHelper.release();
        }
        EventBus.getDefault().unregister(PIdentityActivity.this);
        clearTagListener();
        super.onDestroy();
    }

    /*标签列表适配器*/
    private class TagsAdapter extends BaseAdapter<TagsHolder, TagItem> {


        public TagsAdapter(Context context, ArrayList<TagItem> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_piden_tag, parent, false);
        }

        @Override
        protected TagsHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new TagsHolder(itemView);
        }

        @Override
        protected void afterBindViewHolder(TagsHolder holder, int position) {
            TagItem item = getItem(position);
            holder.tv_tag.setText(item.name);
            // Selection is shown only by text colour; rows are recoloured whenever a tap calls
            // notifyDataSetChanged.
            if (mSelectedTagIds.contains(item.id)) {
                holder.tv_tag.setTextColor(tagOnColor);
            } else {
                holder.tv_tag.setTextColor(tagNoColor);
            }
            holder.itemView.setOnClickListener(addTagClick(item.id));
        }
    }

    private class TagsHolder extends RecyclerView.ViewHolder {
        public TextView tv_tag;

        public TagsHolder(View itemView) {
            super(itemView);
            tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
        }
    }

    private void initTagsList() {
        // Without the list view, neither the lists nor the adapter are created, and queryTags also
        // returns early.
        if (rv_tags == null) {
            return;
        }
        tagOnColor = getResources().getColor(R.color.piden_tag_txt_on);
        tagNoColor = getResources().getColor(R.color.piden_tag_txt_no);
        mTags = new ArrayList<>();
        mSelectedTagIds = new ArrayList<>();
        mTagsAdapter = new TagsAdapter(this, mTags);
        rv_tags.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_tags.setAdapter(mTagsAdapter);
    }


    private void checkSubmit() {
        // The button is disabled first and re-enabled only if every check passes. At least one of
        // qq or wx must be non-empty, and mobile and code must both be non-empty; email is
        // optional. Example: qq empty, wx "abc", mobile filled, code empty stops at the code check
        // and leaves submit disabled.
        tv_submit.setEnabled(false);
        if (TextUtils.isEmpty(et_qq.getText().toString()) && TextUtils.isEmpty(et_wx.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(et_mobile.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(et_code.getText().toString())) {
            return;
        }
        tv_submit.setEnabled(true);
    }


    private void queryTags() {
        if (rv_tags == null) {
            return;
        }
        if (tagListHelper == null) {
            tagListHelper = new TagListHelper(getApplication());
        }
        tagListHelper.queryPIdenTags();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPidenTags(PIdenTagStatus event) {
        // The list is replaced, not appended to, so a repeated query never doubles the tags; a
        // null or empty event.tags leaves it empty.
        mTags.clear();
        if (!ListUtil.isEmptyOrNull(event.tags)) {
            mTags.addAll(event.tags);
        }
        mTagsAdapter.notifyDataSetChanged();
    }


    private void sendCode() {
        if (mobileCodeHelper == null) {
            return;
        }
        mobileCodeHelper.sendNormalCode(et_mobile.getText().toString());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCodeStatus(CodeStatusData event) {
        // Status 0 and 1 show toasts, 2 puts event.time on the send button, 3 restores its default
        // text, and 4 to 6 show network, API and JSON errors; any other status is ignored.
        if (event.status == 0) {
            showToastLong(getResources().getString(R.string.Regist_tip_mobile));
        } else if (event.status == 1) {
            showToastLong(getResources().getString(R.string.Regist_tip_codeok));
        } else if (event.status == 2) {
            tv_sendcode.setText(event.time);
        } else if (event.status == 3) {
            tv_sendcode.setText(getResources().getString(R.string.Regist_txt_getcode));
        } else if (event.status == 4) {
            showNetException();
        } else if (event.status == 5) {
            showApiError(event.msg);
        } else if (event.status == 6) {
            showJsonError();
        }
    }

    private void submit() {
        showProgress(getResources().getString(R.string.Iden_tip_5));
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("qq", et_qq.getText().toString());
        requestParam.add("phone", et_mobile.getText().toString());
        requestParam.add("token", et_code.getText().toString());
        requestParam.add("email", et_email.getText().toString());
        requestParam.add("weixin", et_wx.getText().toString());
        // Selected ids are sent as indexed keys in selection order. Example: ["7", "3"] becomes
        // tags[0]=7 and tags[1]=3. With no selection, no tags key is sent.
        if (!ListUtil.isEmptyOrNull(mSelectedTagIds)) {
            int index = 0;
            for (String tag : mSelectedTagIds) {
                requestParam.add("tags[" + index + "]", tag);
                index++;
            }
        }
        HttpUtils.getInstance(getApplication()).get(NetConfig.HOST + "v5/beibeiVerify?", requestParam, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                // The progress shown at the top of submit is dismissed on both the failure and
                // success paths.
                dismissProgress();
                showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String result) {
                dismissProgress();
                try {
                    Gson gson = new Gson();
                    ResponseResult reUserName = gson.fromJson(result, ResponseResult.class);
                    // Any exception while parsing or reading the api code, including a null object
                    // when Gson gets an empty body, lands in the catch. There the raw result is
                    // logged as a JSON error.
                    if (reUserName.getApi_code().equals("200")) {
                        showApiSuccess(reUserName.getApi_msg());
                        UserHelper.starQuerySelf();
                        finish();
                    } else {
                        showApiError(reUserName.getApi_msg());
                    }
                } catch (Exception e) {
                    showJsonError();
                    HttpUtils.getInstance(getApplication()).sendJsonErrorLog(call, result);
                }
            }
        });
    }


    private class ItemTagClick implements View.OnClickListener {

        private String mTagId;


        public ItemTagClick(String tagId) {
            this.mTagId = tagId;
        }

        @Override
        public void onClick(View v) {
            // Tapping a selected tag deselects it. Otherwise the oldest ids are dropped until room
            // remains. Example: with [A, B] selected, tapping C gives [B, C]; tapping B then gives
            // [C].
            if (mSelectedTagIds.contains(mTagId)) {
                mSelectedTagIds.remove(mTagId);
            } else {
                // at most two tags stay selected; the oldest is dropped first
                while (mSelectedTagIds.size() >= 2) {
                    mSelectedTagIds.remove(0);
                }
                mSelectedTagIds.add(mTagId);
            }
            // Full refresh, since a single tap can change the colour of two rows, the new one and
            // the dropped one.
            mTagsAdapter.notifyDataSetChanged();
        }
    }

    private ItemTagClick addTagClick(String id) {
        if (itemTagListeners == null) {
            itemTagListeners = new HashMap<>();
        }
        // Tags that share an id share one listener and toggle together.
        ItemTagClick listener = itemTagListeners.get(id);
        if (listener == null) {
            listener = new ItemTagClick(id);
            itemTagListeners.put(id, listener);
        }
        return listener;
    }

    private void clearTagListener() {
        // The map may still be null if no row was ever bound.
        if (itemTagListeners != null) {
            itemTagListeners.clear();
        }
    }
}
