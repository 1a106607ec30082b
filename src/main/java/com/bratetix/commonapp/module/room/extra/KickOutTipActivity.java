/*
 * Shows a kick-out notice as a transparent activity built from the KickOutInfo passed in the
 * starting intent. onGetIntent reads the info, onFindView binds the views, afterOnCreate picks the
 * layout by the info's tag, and onClick acts on the yes and no buttons. Tag 1 offers a way to the
 * shop and tag 2 a way to the balance page. Any other tag shows only the message and the yes
 * button, which then just closes the screen.
 */
package com.bratetix.commonapp.module.room.extra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.live.entity.KickOutInfo;

public class KickOutTipActivity extends BaseTransActivity {


    private KickOutInfo kickOutInfo;
    private TextView tvTitle;
    private TextView tv_yes;
    private TextView tv_no;
    private TextView tv_tip;
    private View vLineNo;

    /**
     * Reuses the caller's intent so its KICKOUTINFO extra travels along. A null intent is replaced
     * by an empty one, which makes afterOnCreate finish at once.
     */
    public static void startFrom(Activity context, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, KickOutTipActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_room_kickout_tip);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        kickOutInfo = (KickOutInfo) intent.getSerializableExtra("KICKOUTINFO");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Without the info there is nothing to show, and the tag checks in onClick would have no
        // object, so the screen closes before touching any view.
        if (kickOutInfo == null) {
            finish();
            return;
        }
        // Title, no button and its divider start hidden and come back only for tags 1 and 2, so
        // any other tag gives a single-button notice.
        tvTitle.setVisibility(View.GONE);
        tv_no.setVisibility(View.GONE);
        vLineNo.setVisibility(View.GONE);
        tv_tip.setText(kickOutInfo.getMsg());
        if (kickOutInfo.getTag() == 1) {
            tvTitle.setVisibility(View.VISIBLE);
            tv_no.setVisibility(View.VISIBLE);
            vLineNo.setVisibility(View.VISIBLE);
            tv_yes.setText(getResources().getString(R.string.kickout_go_buyvip));
        } else if (kickOutInfo.getTag() == 2) {
            tvTitle.setVisibility(View.VISIBLE);
            tv_no.setVisibility(View.VISIBLE);
            vLineNo.setVisibility(View.VISIBLE);
            tv_yes.setText(getResources().getString(R.string.kickout_go_charge));
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no = (TextView) findViewById(R.id.tv_no);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        vLineNo = findViewById(R.id.vLineNo);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);

        tv_yes.setOnClickListener(this);
        tv_no.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_yes) {
            // Yes on tag 1 opens the shop at index 0 and on tag 2 the balance page; every yes then
            // closes this screen so it does not stay behind the new one.
            if (kickOutInfo.getTag() == 1) {
                Intent intent = new Intent();
                intent.putExtra("SHOPINDEX", 0);
                RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(KickOutTipActivity.this, intent);
            } else if (kickOutInfo.getTag() == 2) {
                RouterManager.getActivityRouter("BALANCEACTIVITY").startActivity(KickOutTipActivity.this, null);
            }
            finish();
        } else if (id == R.id.tv_no) {
            finish();
        }
    }
}
