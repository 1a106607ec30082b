/*
 * Edits the greeting text for OtoEditActivity: the current text arrives as the OTO_WORDS extra and
 * fills the field, and saving returns the trimmed text under the same key with RESULT_OK. Back
 * finishes without a result, so the caller keeps its previous text.
 */
package com.bratetix.commonapp.module.identy.oto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;

import lib.util.StringUtil;

public class OtoWordsActivity extends BaseRouterActivity {
    private ImageView iv_back;
    private EditText et_words;
    private String words;
    private TextView tv_save;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_oto_words);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (!StringUtil.isEmptyOrNull(words)) {
            et_words.setText(words);
        }
    }

    @Override
    protected void onGetIntent(Intent it) {
        super.onGetIntent(it);
        // Stored here and put into the field by afterOnCreate; it is null when the caller had no
        // text.
        words = it.getStringExtra("OTO_WORDS");
    }



    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        et_words = (EditText) findViewById(R.id.et_words);
        tv_save = (TextView) findViewById(R.id.tv_save);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // After trimming, input of only whitespace counts as empty and is rejected with a
                // toast, and the screen stays open.
                String words = et_words.getText().toString().trim();
                if(StringUtil.isEmptyOrNull(words)){
                    showToastShort(getResources().getString(R.string.oto_words_empty_hint));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("OTO_WORDS", words);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
