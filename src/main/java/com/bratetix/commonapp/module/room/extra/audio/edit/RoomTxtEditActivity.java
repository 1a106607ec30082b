/*
 * Editor screen for a room's title or profile text. It receives a RoomTxtEditData under the extra
 * key ROOMTXTEDIT, then picks the label and length limit from edit_type. It shows a live character
 * count against that limit. On submit it writes the text back into the same data object, posts
 * that object on the default EventBus and closes. Title edits reject empty text; profile edits
 * accept it.
 */
package com.bratetix.commonapp.module.room.extra.audio.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 标题和介绍的编辑
 */
public class RoomTxtEditActivity extends BaseRouterActivity implements TextWatcher {
    private TextView tv_title;
    private ImageView iv_back;
    private TextView tv_submit;
    private EditText et_content;
    private TextView tv_maxlen;
    private TextView tv_nowlen;
    /**
     * Null when the extra is missing; afterOnCreate then skips all setup, and submit only closes
     * the screen.
     */
    private RoomTxtEditData mRoomTxtEditData;

    /**
     * Stays 0 for any edit_type other than 0 or 1, which makes the LengthFilter below accept no
     * typed characters.
     */
    private int maxLen;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_room_txt_edit);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mRoomTxtEditData = (RoomTxtEditData) intent.getSerializableExtra("ROOMTXTEDIT");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (mRoomTxtEditData == null) {
            return;
        }
        if (mRoomTxtEditData.edit_type == 0) {//标题
            tv_title.setText(getResources().getString(R.string.roomsetting_et_title));
            maxLen = getResources().getInteger(R.integer.flav_room_title_maxlength);
        } else if (1 == mRoomTxtEditData.edit_type) {//介绍
            tv_title.setText(getResources().getString(R.string.roomsetting_et_profile));
            maxLen = getResources().getInteger(R.integer.flav_room_profile_maxlength);
        }

        // Existing text is prefilled; otherwise the hint repeats the chosen label.
        if (!StringUtil.isEmptyOrNull(mRoomTxtEditData.edit_content)) {
            et_content.setText(mRoomTxtEditData.edit_content);
        } else {
            et_content.setHint(tv_title.getText().toString());
        }

        // Typed input is cut off at maxLen. The filter is installed after the prefill above, so it
        // governs edits from here on.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLen);
        InputFilter[] filters = {lengthFilter};
        et_content.setFilters(filters);
        // Height grows with the limit and is clamped to 1..6 lines: maxLen 15 gives 0, raised to
        // 1; 50 gives 2; 200 gives 10, cut to 6.
        int lines = maxLen / 20;//假设一行能显示20个文字
        if (lines <= 0) {
            lines = 1;
        }
        if (lines > 6) {
            lines = 6;
        }
        et_content.setMinLines(lines);
        et_content.setMaxLines(lines);
        tv_maxlen.setText(String.valueOf(maxLen));

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {

        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);
        tv_submit = findViewById(R.id.tv_submit);
        et_content = findViewById(R.id.et_content);
        tv_maxlen = findViewById(R.id.tv_maxlen);
        tv_nowlen = findViewById(R.id.tv_nowlen);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        et_content.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts the chars of the whole field, the same unit LengthFilter limits, so this number
        // can be compared directly with tv_maxlen.
        tv_nowlen.setText(String.valueOf(et_content.getText().toString().length()));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }

    }

    /**
     * Missing data means there is nothing to send back, so the screen just closes without posting.
     */
    private void submit() {
        if (mRoomTxtEditData == null) {
            finish();
            return;
        }
        String content = et_content.getText().toString();
        if (mRoomTxtEditData.edit_type == 0) {//标题不能为空
            if (StringUtil.isEmptyOrNull(content)) {
                showToastShort(getResources().getString(R.string.roomsetting_showtitle_notip));
                return;
            }
        }
        // The received object is mutated and posted as the event itself, so the subscriber gets
        // edit_type along with the new text and can tell title from profile.
        mRoomTxtEditData.edit_content = content;
        EventBus.getDefault().post(mRoomTxtEditData);
        finish();
    }
}
