/*
 * Rates the other party after a one-to-one talk: it shows that user from the USERINFO extra and
 * sends a 1 to 5 star score, with an optional comment, through an HTTP GET, finishing once it
 * succeeds. It also asks RoomHelper for the talk's duration and cost. That reply arrives as an
 * OtoTalkInfoStatus event on the main thread and is matched by this activity's hashCode. Other
 * actions are reporting the user and calling again, which first checks that the cached balance
 * covers PRICE. EventBus registration happens before super.onCreate and ends in onDestroy, where
 * the two shared star bitmaps are recycled.
 */
package com.bratetix.commonapp.module.oto.judge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.room.RoomHelper;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.oto.OtoTalkInfo;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.view.user.AvatarView;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.BitmapUtil;
import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtoJudgeActivity extends BaseRouterActivity {

    private ImageView iv_cover;
    private ImageView iv_back;
    private ImageView iv_close;
    private TextView tv_submit;
    private ImageView iv_star1;
    private ImageView iv_star2;
    private ImageView iv_star3;
    private ImageView iv_star4;
    private ImageView iv_star5;
    private TextView tv_oto_again;
    private AvatarView avatarView;
    private TextView tv_name;
    private EditText et_comment;
    /**
     * Must be non-null: afterOnCreate, onInitViews, submit and jubao all read it without a check.
     */
    private User mUserInfo;
    /**
     * Price text as received; startVideoCall parses it after StringUtil.stringFilterNumber and
     * forwards it with the balance unit appended.
     */
    private String mPrice;
    /**
     * Holds the score as the text sent in the "score" parameter, from "1" to "5". afterOnCreate
     * sets it to "5" through setStar5.
     */
    private String star = "1";
    /**
     * Star bitmaps shared by all five star views, loaded on first use and recycled in onDestroy.
     */
    private Bitmap mStarOnBM;
    private Bitmap mStarNoBM;
    private TextView tv_jubao;

    private TextView tv_talk_time;
    private TextView tv_cost;

    private UserHelper userHelper;
    private RoomHelper roomHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_otojudge);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate, so the subscriber is already in place for
        // anything the base class runs during creation.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // The same keys are used again in startVideoCall to pass this user and price on to the
        // call screen.
        mUserInfo = (User) intent.getSerializableExtra("USERINFO");
        mPrice = intent.getStringExtra("PRICE");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (iv_cover != null) {
            ImageUtil.showUrl(this, iv_cover, NetConfig.getImageUrl(mUserInfo.live_banner));
        }
        // Unlike the other views, avatarView is used without a null check, so the layout must
        // contain it.
        avatarView.setAvatarUrl(NetConfig.getAvatar(mUserInfo.id, mUserInfo.update_avatar_time));
        avatarView.setGuiZuLevel("0");
        avatarView.setVip("0","0");

        if (tv_name != null) {
            tv_name.setText(mUserInfo.nickname);
        }

        // The score starts at 5, with all stars lit, until the user taps a lower star.
        setStar5();

        // Talk info is requested only when at least one of the two views that show it exists.
        if (tv_talk_time != null || tv_cost != null) {
            queryTalkInfo();
        }

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        tv_jubao = (TextView) findViewById(R.id.tv_jubao);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        avatarView = (AvatarView) findViewById(R.id.avatarView);
        tv_name = (TextView) findViewById(R.id.tv_name);
        iv_star1 = (ImageView) findViewById(R.id.iv_star1);
        iv_star2 = (ImageView) findViewById(R.id.iv_star2);
        iv_star3 = (ImageView) findViewById(R.id.iv_star3);
        iv_star4 = (ImageView) findViewById(R.id.iv_star4);
        iv_star5 = (ImageView) findViewById(R.id.iv_star5);
        tv_talk_time = (TextView) findViewById(R.id.tv_talk_time);
        tv_cost = (TextView) findViewById(R.id.tv_cost);
        tv_oto_again = (TextView) findViewById(R.id.tv_oto_again);
        et_comment = (EditText) findViewById(R.id.et_comment);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (et_comment != null) {
            et_comment.setHint(String.format(getResources().getString(R.string.oto_judge_edit_hint), mUserInfo.nickname));
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (tv_jubao != null) {
            tv_jubao.setOnClickListener(this);
        }
        if (iv_close != null) {
            iv_close.setOnClickListener(this);
        }
        if (iv_back != null) {
            iv_back.setOnClickListener(this);
        }
        // The submit button and the five star views are required in the layout, since they are
        // used here without null checks.
        tv_submit.setOnClickListener(this);
        iv_star1.setOnClickListener(this);
        iv_star2.setOnClickListener(this);
        iv_star3.setOnClickListener(this);
        iv_star4.setOnClickListener(this);
        iv_star5.setOnClickListener(this);
        if (tv_oto_again != null) {
            tv_oto_again.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first; ids not listed below do nothing more here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_jubao:
                jubao();
                break;
            case R.id.iv_close:
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.iv_star1:
                setStar1();
                break;
            case R.id.iv_star2:
                setStar2();
                break;
            case R.id.iv_star3:
                setStar3();
                break;
            case R.id.iv_star4:
                setStar4();
                break;
            case R.id.iv_star5:
                setStar5();
                break;
            case R.id.tv_oto_again:
                startVideoCall();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mStarOnBM != null) {
            if (!mStarOnBM.isRecycled()) {
                mStarOnBM.recycle();
            }
            mStarOnBM = null;
        }
        if (mStarNoBM != null) {
            if (!mStarNoBM.isRecycled()) {
                mStarNoBM.recycle();
            }
            mStarNoBM = null;
        }
        super.onDestroy();
    }

    private void startVideoCall() {
        if (mUserInfo == null) {
            return;
        }
        try {
            // Both values are parsed as whole numbers: with a balance of 50 and a price of 100, 50
            // < 100 shows the insufficient-balance toast and no call is started. A null or
            // non-numeric value throws NumberFormatException and leads to the same toast.
            long myCoin = Long.parseLong(UserCache.getInstance().getCache().balance);
            long roomCoin = Long.parseLong(StringUtil.stringFilterNumber(mPrice));
            if (myCoin < roomCoin) {
                showToastLong(getResources().getString(R.string.OTO_tip_6));
                return;
            }
        } catch (NumberFormatException e) {
            showToastLong(getResources().getString(R.string.OTO_tip_6));
            return;
        }

        Intent intent = new Intent();
        // The price is sent on with the unit name from TxtCache appended, and the room number is
        // taken from the rated user.
        intent.putExtra("PRICE", mPrice+TxtCache.getCache(getApplication()).balance_name);//包含了单位
        intent.putExtra("USERINFO", mUserInfo);
        intent.putExtra("MODE2", WatchLiveActivity.MODE2_1V1);
        intent.putExtra("ROOMNUMBER", mUserInfo.haoma);
        WatchLiveActivity.startFrom(this, intent);

        // Applies a fade transition to the activity that has just been started.
        overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
    }

    private void jubao() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        userHelper.reportPerson(this, mUserInfo.id);
    }

    /**
     * 给主播打分
     */
    private void submit() {
        //提交到服务器
        HttpUtilsImp.RequestParam mParam = new HttpUtilsImp.RequestParam();
        // Sends the rated user's id and the current star value; the URL ends in '?' and the
        // parameters come from mParam.
        mParam.add("touserid", mUserInfo.id);
        mParam.add("score", star);
        if (et_comment != null) {
            String comment = et_comment.getText().toString();
            // A null or empty comment is left out of the request.
            if (!StringUtil.isEmptyOrNull(comment)) {
                mParam.add("comment", comment);
            }
        }

        // The progress indicator stays up until either callback dismisses it.
        showProgress();
        HttpUtils.getInstance(this.getApplication()).get(NetConfig.HOST + "v5/onetoone_score?", mParam, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                dismissProgress();
                showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String t) {
                dismissProgress();
                showToastShort(getResources().getString(R.string.OTO_tip_5));
                finish();
            }
        });
    }

    /**
     * Each setStarN lights the first N stars, dims the rest and stores N as the score.
     */
    private void setStar1() {
        iv_star1.setImageBitmap(getOnBitmap());
        iv_star2.setImageBitmap(getNoBitmap());
        iv_star3.setImageBitmap(getNoBitmap());
        iv_star4.setImageBitmap(getNoBitmap());
        iv_star5.setImageBitmap(getNoBitmap());
        star = "1";
    }

    private void setStar2() {
        iv_star1.setImageBitmap(getOnBitmap());
        iv_star2.setImageBitmap(getOnBitmap());
        iv_star3.setImageBitmap(getNoBitmap());
        iv_star4.setImageBitmap(getNoBitmap());
        iv_star5.setImageBitmap(getNoBitmap());
        star = "2";
    }

    private void setStar3() {
        iv_star1.setImageBitmap(getOnBitmap());
        iv_star2.setImageBitmap(getOnBitmap());
        iv_star3.setImageBitmap(getOnBitmap());
        iv_star4.setImageBitmap(getNoBitmap());
        iv_star5.setImageBitmap(getNoBitmap());
        star = "3";
    }

    private void setStar4() {
        iv_star1.setImageBitmap(getOnBitmap());
        iv_star2.setImageBitmap(getOnBitmap());
        iv_star3.setImageBitmap(getOnBitmap());
        iv_star4.setImageBitmap(getOnBitmap());
        iv_star5.setImageBitmap(getNoBitmap());
        star = "4";
    }

    private void setStar5() {
        iv_star1.setImageBitmap(getOnBitmap());
        iv_star2.setImageBitmap(getOnBitmap());
        iv_star3.setImageBitmap(getOnBitmap());
        iv_star4.setImageBitmap(getOnBitmap());
        iv_star5.setImageBitmap(getOnBitmap());
        star = "5";
    }

    private Bitmap getOnBitmap() {
        // Reloads when the cached bitmap is missing or recycled, so a recycled bitmap is never
        // returned from here.
        if (mStarOnBM == null || mStarOnBM.isRecycled()) {
            mStarOnBM = BitmapUtil.resToBitmap(getResources(), R.drawable.star_on);
        }
        return mStarOnBM;
    }

    private Bitmap getNoBitmap() {
        if (mStarNoBM == null || mStarNoBM.isRecycled()) {
            mStarNoBM = BitmapUtil.resToBitmap(getResources(), R.drawable.star_no);
        }
        return mStarNoBM;
    }

    private void queryTalkInfo() {
        if (roomHelper == null) {
            roomHelper = new RoomHelper(this);
        }
        // The callback code is set on each query so that onOtoTalkInfo accepts only replies tagged
        // with this activity's hashCode.
        roomHelper.setCallBackCode(hashCode());
        roomHelper.queryOtoTalkInfo(mUserInfo.haoma);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtoTalkInfo(OtoTalkInfoStatus event) {
        if (event.hashCode != hashCode()) {
            return;
        }
        // "-/-" stays in place when info is null, total_money is empty, or time cannot be read.
        String cost = "-/-";
        String time = "-/-";
        OtoTalkInfo info = event.info;
        if (info != null) {
            if (!StringUtil.isEmptyOrNull(event.info.total_money)) {
                cost = event.info.total_money;
            }
            try {
                // Any failure while parsing or formatting time, such as a null or non-numeric
                // value, is swallowed and the placeholder is kept.
                time = DateUtil.formatCountDownTimeS(Long.valueOf(event.info.time), "HH:mm:ss");
            } catch (Exception e) {

            }
        }

        // Each view is filled only if it is present in the layout.
        if (tv_talk_time != null) {
            tv_talk_time.setText(String.format(getResources().getString(R.string.oto_judge_talk_time), time));
        }
        if (tv_cost != null) {
            tv_cost.setText(String.format(getResources().getString(R.string.oto_judge_spend_coins), cost));
        }
    }
}
