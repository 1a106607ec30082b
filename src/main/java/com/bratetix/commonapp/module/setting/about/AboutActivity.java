/*
 * Shows an about screen with a trimmed app version name, a company name from TxtCache, fixed rows
 * that open web pages through the WEBACTIVITY route, and a list of items fetched from the server.
 * The list arrives over EventBus. queryDetails starts the request, onAboutDetailResult gets the
 * posted AboutDetailData on the main thread, and the adapter redraws from the shared mDetails
 * list. The update row starts VerCheckHelper, whose VersionCheckStatus events come back through
 * onVersionUpdateStatus. Press counters on the logo, version and title views switch config flags
 * when they reach set counts.
 */
package com.bratetix.commonapp.module.setting.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.config.ConfigCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.setting.about.adapter.Adapter;
import com.bratetix.commonapp.module.versioncheck.VerCheckHelper;
import com.bratetix.commonapp.module.versioncheck.VersionCheckStatus;
import com.bratetix.commonapp.pojo.setting.about.AboutItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.AutoMeasureLinearLayoutManager;
import lib.util.ListUtil;
import lib.util.PackageUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutActivity extends BaseTitleActivity implements View.OnTouchListener {

    private Adapter mAdapter;
    /**
     * This is the same list instance the adapter was built with, so results are cleared and
     * refilled in place. Assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<AboutItem> mDetails;

    private ImageView iv_back;
    private ImageView iv_logo;
    private TextView tv_version;
    private TextView tv_company;
    private LinearLayout tiaokuanLL;
    private LinearLayout updateLL;
    private LinearLayout lianxiLL;
    private MyRecyclerView rv_item;
    private TextView tv_title;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration is paired with unregister in onDestroy. EventBus accepts the registration
        // because this class has @Subscribe methods.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // initList must run before queryDetails, so that mDetails and mAdapter exist by the time
        // the result event is handled.
        showVersion();
        initList();
        queryDetails();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_logo = (ImageView) findViewById(R.id.iv_logo);
        tv_version = (TextView) findViewById(R.id.tv_version);
        tv_company = (TextView) findViewById(R.id.tv_company);
        tiaokuanLL = (LinearLayout) findViewById(R.id.tiaokuanLL);
        updateLL = (LinearLayout) findViewById(R.id.updateLL);
        lianxiLL = (LinearLayout) findViewById(R.id.lianxiLL);
        rv_item = (MyRecyclerView) findViewById(R.id.rv_item);
        tv_title = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // tv_company may be absent from the layout. iv_logo, tiaokuanLL and lianxiLL are
        // null-checked the same way, while iv_back, updateLL, tv_title and tv_version are used
        // without a check.
        if (tv_company != null) {
            TxtCache cache = TxtCache.getCache(getApplication());
            tv_company.setText(cache.company_name);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        updateLL.setOnClickListener(this);
        if (tiaokuanLL != null) {
            tiaokuanLL.setOnClickListener(this);
        }
        if (lianxiLL != null) {
            lianxiLL.setOnClickListener(this);
        }

        // onTouch always returns false, so these listeners only count presses and never consume
        // the touch.
        tv_title.setOnTouchListener(this);
        if (iv_logo != null) {
            iv_logo.setOnTouchListener(this);
        }
        tv_version.setOnTouchListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Any other id gets no action here beyond what super.onClick does.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.updateLL:
                checkVersonUpdate();
                break;
            case R.id.tiaokuanLL:
                // Opens help page id 4 through the WEBACTIVITY route, passing the URL and TITLE
                // extras. toLianxi does the same with id 6.
                Intent intent = new Intent();
                intent.putExtra("URL", NetConfig.HOST + "iumobile_beibei/apis/help_page.php?id=4&type=new");
                intent.putExtra("TITLE", getResources().getString(R.string.about_fuwu_tiaokuan));
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
                break;
            case R.id.lianxiLL:
                toLianxi();
                break;

        }
    }

    private void toLianxi() {
        Intent intent = new Intent();
        intent.putExtra("URL", NetConfig.HOST + "iumobile_beibei/apis/help_page.php?id=6&type=new");
        intent.putExtra("TITLE", getResources().getString(R.string.about_lianxi_us));
        RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
    }

    /**
     * The counters live as long as the activity and reset only when their own threshold fires.
     * downCount counts logo presses, downCount1 counts version presses and downCount2 counts title
     * presses.
     */
    private int downCount = 0;
    private int downCount1 = 0;
    private int downCount2 = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.iv_logo) {
            // Only ACTION_DOWN counts, so each tap adds exactly one however many move or up events
            // follow it.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downCount++;
            }
        } else if (v.getId() == R.id.tv_version) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downCount1++;
            }
        } else if (v.getId() == R.id.tv_title) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downCount2++;
            }
        }

        // Both counts must hit their exact targets at the same moment, in any order, for example
        // 20 logo presses and 5 version presses. The counts only grow until this fires, so a 21st
        // logo press or a 6th version press before the match stops it from firing again in this
        // instance.
        if (downCount == 20 && downCount1 == 5) {
            downCount = 0;
            downCount1 = 0;
            // Saves need_person_verify as false in ConfigCache, then opens the toLianxi page.
            ConfigCache cache = ConfigCache.getCache(getApplication());
            cache.need_person_verify = false;
            ConfigCache.saveCache(getApplication(), cache);
            toLianxi();
        }
        // Fires on every fifth title press, since the count resets to 0 each time. It sets
        // NetConfig.DEBUG, calls notifyHost, then shows a short toast.
        if (downCount2 == 5) {
            downCount2 = 0;
            NetConfig.DEBUG = true;
            NetConfig.notifyHost();
            showToastShort("已切换Debug状态");
        }


        return false;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showVersion() {
        String version = PackageUtil.getVersionName(this);//版本名称
        // Keeps the text before the first underscore, so "2.3.1_beta" shows as "2.3.1". A name
        // with no underscore is shown whole.
        String[] split = version.split("_");
        version = split[0];

        tv_version.setText(version);
    }

    private void initList() {
        mDetails = new ArrayList<>();
        mAdapter = new Adapter(this, mDetails);
        mAdapter.setActivity(this);
        rv_item.setLayoutManager(new AutoMeasureLinearLayoutManager(this));
        rv_item.setAdapter(mAdapter);
    }

    private AboutDetailHelper aboutDetailHelper;

    private void queryDetails() {
        // The helper is created lazily once and reused by later queries.
        if (aboutDetailHelper == null) {
            aboutDetailHelper = new AboutDetailHelper(getApplication());
        }
        aboutDetailHelper.queryAboutDetails();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAboutDetailResult(AboutDetailData event) {
        // The list is cleared first, so a null or empty result leaves no rows instead of stale
        // ones.
        mDetails.clear();
        if (!ListUtil.isEmptyOrNull(event.list)) {
            mDetails.addAll(event.list);
        }
        mAdapter.notifyDataSetChanged();
    }


    private void checkVersonUpdate() {
        VerCheckHelper.startCheck();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVersionUpdateStatus(VersionCheckStatus event) {
        // Status 1 shows the Update_txt_unfind string and status 2 opens the update screen with
        // the event. Status 3 or any other value does nothing.
        if (event.status == 1) {
            showToastShort(getResources().getString(R.string.Update_txt_unfind));
        } else if (event.status == 3) {

        } else if (event.status == 2) {
            VerCheckHelper.startUpdateActivity(this, event);
        }
    }


}
