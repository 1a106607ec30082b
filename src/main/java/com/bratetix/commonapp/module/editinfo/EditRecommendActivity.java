/*
 * Asks the user for a recommender entry and saves it to the user profile. The field is prefilled
 * from the cached tuijianren value, and submitting sends the text as the recommend field of
 * UserSaveParams through UserHelper. The screen closes when a NotifyUserData event arrives and the
 * cache then holds a non-empty tuijianren. Leaving by the back button or back arrow is only
 * allowed when the cache reports canExitFromRecommentPage; otherwise, a toast repeats the prompt.
 */
package com.bratetix.commonapp.module.editinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.UserSaveParams;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditRecommendActivity extends BaseTransActivity {

    private ImageView iv_back;
    private TextView tv_submit;
    private EditText et_what;
    private UserHelper userHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_editrecommend);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so save notifications are caught while
        // the screen exists.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        UserCache cache = UserCache.getInstance().getCache();
        // Leaves the field empty when no recommender is cached.
        if(!StringUtil.isEmptyOrNull(cache.tuijianren)){
            et_what.setText(cache.tuijianren);
        }
        et_what.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        et_what = (EditText) findViewById(R.id.et_what);

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if(UserCache.getInstance().getCache().canExitFromRecommentPage()){
            iv_back.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE hides the arrow but keeps its layout space.
            iv_back.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                exit();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void submit() {
        hideSoftInput(et_what);
        String s = et_what.getText().toString();
        // Empty input shows the prompt toast and sends nothing.
        if(TextUtils.isEmpty(s)){
            showToastShort(getResources().getString(R.string.recomment_no_tip));
            return;
        }
        if(userHelper ==null){
            userHelper = new UserHelper(getApplication());
        }
        // Only the recommend field is set on the save request.
        UserSaveParams params = new UserSaveParams();
        params.recommend = s;
        userHelper.saveUserInfo(this,params);
    }

    /**
     * Runs on a background thread and reacts to any user-data notification. It finishes only once
     * the cache holds a recommender, so the outcome depends on the cache being updated before the
     * event is posted.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onNotifySelfInfo(NotifyUserData data) {
        UserCache cahce = UserCache.getInstance().getCache();
        if (!StringUtil.isEmptyOrNull(cahce.tuijianren)) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    private void exit() {
        UserCache cahce = UserCache.getInstance().getCache();
        if (cahce.canExitFromRecommentPage()) {
            finish();
        }else{
            showToastLong(getResources().getString(R.string.recomment_no_tip));
        }
    }
}
