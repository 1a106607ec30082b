/*
 * Offers a single identity type option: tapping tv_0 returns its displayed text as both CODE and
 * NAME in an OK result and closes the screen.
 */
package com.bratetix.commonapp.module.identy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;

public class IdTypeChooseActivity extends BaseTitleActivity {
    private ImageView iv_back;
    private TextView tv_0;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_idtypechoose);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        this.iv_back = (ImageView) findViewById(R.id.iv_back);
        this.tv_0 = (TextView) findViewById(R.id.tv_0);

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // The back icon and tv_0 share onClick, so both end the screen with RESULT_OK.
        this.iv_back.setOnClickListener(this);
        tv_0.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // any click other than tv_0 returns an empty type
        String code = "";
        if (v.getId() == R.id.tv_0) {
            code = tv_0.getText().toString();
        }
        Intent intent = new Intent();
        // CODE and NAME carry the same text, so a caller reading either gets an identical value.
        intent.putExtra("CODE", code);
        intent.putExtra("NAME", code);
        setResult(RESULT_OK, intent);
        finish();
    }
}
