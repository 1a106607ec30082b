/*
 * Lets the user write a text post, pick one tag from a wheel dialog, and send the text, the tag id
 * and a comment-setting value through PublishHelper. The tag list is requested in afterOnCreate
 * and comes back only as a PublishTagStatus EventBus event. That event fills mTags, and the tag
 * dialog holds the same list by reference. The activity registers with EventBus before
 * super.onCreate and unregisters in onDestroy. Nothing is sent until the submit view is tapped and
 * the edit text is non-empty.
 */
package com.bratetix.commonapp.module.dynamic.activity.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.taglist.TagListHelper;
import com.bratetix.commonapp.module.taglist.dynamictag.PublishTagStatus;
import com.bratetix.commonapp.pojo.tag.TagItem;

import java.util.ArrayList;

import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishTxtActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private PublishHelper publishHelper;
    private String text;
    private TagListHelper tagListHelper;
    private ArrayList<TagItem> mTags;
    private TagChooseDialog mTagDialog;
    private TagItem mSelectedTag;
    private TextView tv_tag;
    private TextView tv_submit;
    private EditText et_text;
    private LinearLayout publishcommentLL;
    private TextView tv_publish_comment;
    private CommentSettingData commentSettingData;

    /**
     * Reuses a caller's intent so its extras go along and only its target class is replaced; a
     * null intent is swapped for a new one that carries no extras.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, PublishTxtActivity.class);
        } else {
            intent.setClass(context, PublishTxtActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before getTags fires its query, because the tag result arrives only as an
        // event; registering ahead of super.onCreate covers any hook the base class runs from
        // there.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish_txt);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Until the tag event arrives, mTags is empty, so tapping the tag view only shows the
        // no-tag toast.
        getTags();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_tag = (TextView) findViewById(R.id.tv_tag);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        et_text = (EditText) findViewById(R.id.et_text);
        publishcommentLL=(LinearLayout)findViewById(R.id.publishcommentLL);
        tv_publish_comment=(TextView)findViewById(R.id.tv_publish_comment);
    }
    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // commentSettingData is created only when the layout has tv_publish_comment; without it
        // the field stays null and publish sends a null comment value.
        if (tv_publish_comment!=null){
            // Starts with type 0 and the publish_comment_all label; publish later sends this type
            // as the string "0".
            commentSettingData=new CommentSettingData();
            commentSettingData.typename=getResources().getString(R.string.publish_comment_all);
            commentSettingData.type=0;
            tv_publish_comment.setText(commentSettingData.typename);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // The activity is the click listener for all of these views, and onClick tells them apart
        // by view id.
        iv_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        tv_tag.setOnClickListener(this);
        if (publishcommentLL!=null){
            publishcommentLL.setOnClickListener(this);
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
                publish();
                break;
            case R.id.tv_tag:
                showTagChoose();
                break;
            case R.id.publishcommentLL:
                // Request code 20 identifies this screen's result when it returns.
                startActivityForResult(new Intent(this, CommentSettingActivity.class),20);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no PublishTagStatus event is delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Hides the keyboard and reads the text at click time, then stops with a hint toast if the
     * text is empty or null. Otherwise it hands the text, tag id and comment type to
     * PublishHelper. For example, text "hi", a selected tag with id "7" and type 0 give
     * publishTxt(this, "hi", "7", "0"). The tag is "" when no tag was loaded or picked.
     */
    private void publish() {
        hideSoftInput(et_text);
        text = et_text.getText().toString();
        if (StringUtil.isEmptyOrNull(text)) {
            showToastShort(getResources().getString(R.string.publish_edit_hint));
            return;
        }
        // Created on the first non-empty submit with the Application, then reused for later
        // submits.
        if (publishHelper == null) {
            publishHelper = new PublishHelper(getApplication());
        }
        String tag = "";
        if (mSelectedTag != null) {
            tag = mSelectedTag.id;
        }
        String comment=null;
        if(commentSettingData!=null){
            comment=String.valueOf(commentSettingData.type);
        }
        publishHelper.publishTxt(this, text, tag,comment);
    }


    /**
     * mTags must exist before onTagsResult runs, because that handler calls clear() on it without
     * a null check.
     */
    private void getTags() {
        if (mTags == null) {
            mTags = new ArrayList<>();
        }
        if (tagListHelper == null) {
            tagListHelper = new TagListHelper(getApplication());
        }
        tagListHelper.queryPublishDynamicTags();
    }

    /**
     * This runs on the main thread. The list is refilled in place so the dialog, which holds
     * the same reference, sees the new tags. The first tag becomes the default selection. A null
     * or empty result leaves mSelectedTag as it was, and tv_tag is not updated here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagsResult(PublishTagStatus event) {
        mTags.clear();
        if (!ListUtil.isEmptyOrNull(event.tags)) {
            mTags.addAll(event.tags);
            mSelectedTag = mTags.get(0);
        }
    }

    /**
     * The dialog is built once and given the mTags reference. Its listener records every wheel
     * pick in mSelectedTag, but the tag's name is written to tv_tag only when the dialog closes.
     */
    private void showTagChoose() {
        // The dialog reads the first element of its data, so an empty or unloaded list shows a tip
        // instead.
        if (ListUtil.isEmptyOrNull(mTags)) {
            showToastShort(getResources().getString(R.string.publish_tip_no_tag));
            return;
        }
        if (mTagDialog == null) {
            mTagDialog = new TagChooseDialog(this);
            mTagDialog.setData(mTags);
            mTagDialog.setListener(new TagChooseDialog.Listener() {
                @Override
                public void onSelected(TagItem selected) {
                    mSelectedTag = selected;
                }

                @Override
                public void onDismiss() {
                    // Null only when no tag was ever loaded or picked; in that case tv_tag keeps
                    // its current text.
                    if (mSelectedTag != null) {
                        tv_tag.setText(mSelectedTag.name);
                    }
                }
            });
        }
        mTagDialog.show();
    }

}
