/*
 * Lets the user edit search filters. It loads SearchParams from SearchParamCache and shows them on
 * three switches, four role toggles and six labels. Switch changes and dialog picks are written
 * straight into params. Role choices live only in each toggle's selected state until save. Save
 * rebuilds the role string, persists params, posts a SearchSubmitData on the default EventBus and
 * closes the screen. The master switch shows or hides every filter row through showBelowViews.
 */
package com.bratetix.commonapp.module.search.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.search.SearchParamCache;
import com.bratetix.commonapp.module.search.SearchParams;
import com.bratetix.commonapp.module.search.SearchSubmitData;
import com.bratetix.commonapp.module.search.dialog.AgeSelectionDialog;
import com.bratetix.commonapp.module.search.dialog.EmotionSelectionDialog;
import com.bratetix.commonapp.module.search.dialog.HeisSelectionDialog;
import com.bratetix.commonapp.module.search.dialog.HelookSelectionDialog;
import com.bratetix.commonapp.module.search.dialog.ShenGaoSelectionDialog;
import com.bratetix.commonapp.module.search.dialog.TiZhongSelectionDialog;
import com.kyleduo.switchbutton.SwitchButton;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class AmiSearchUserActivity extends BaseTitleActivity {
    /**
     * Created on the first save and handed to EventBus carrying the current params.
     */
    private SearchSubmitData searchSubmitData;
    private LinearLayout ll_ami_search_2;
    private LinearLayout ll_ami_search_3;
    private LinearLayout ll_ami_search_4;
    private LinearLayout ll_ami_search_5;
    private LinearLayout ll_ami_search_6;
    private LinearLayout ll_ami_search_7;
    private LinearLayout ll_ami_search_8;
    private LinearLayout ll_ami_search_9;
    private ImageView iv_back;
    private TextView tv_save;
    private SwitchButton sb_on_off;
    private TextView tv_sb_on_off;
    private SwitchButton sb_online;
    private SwitchButton sb_avatar;
    private TextView tv_role_0;
    private TextView tv_role_0_5;
    private TextView tv_role_1;
    private TextView tv_role_other;
    private TextView tv_heis;
    private TextView tv_helook;
    private TextView tv_emotion;
    private TextView tv_age;
    private TextView tv_shengao;
    private TextView tv_tizhong;
    /**
     * Loaded from SearchParamCache in onInitViews. It is then changed in place by the switch
     * listeners and dialog callbacks, and written back in toResultActivity.
     */
    private SearchParams params;

    /**
     * Each dialog is built on first use and reused on later clicks, so its listener is attached
     * only once.
     */
    private HeisSelectionDialog heisSelectionDialog;
    private HelookSelectionDialog helookSelectionDialog;
    private EmotionSelectionDialog emotionSelectionDialog;
    private AgeSelectionDialog ageSelectionDialog;
    private ShenGaoSelectionDialog shenGaoSelectionDialog;
    private TiZhongSelectionDialog tiZhongSelectionDialog;
    private LinearLayout ll_ami_search_10;
    private View view_shadow_1;
    private View view_shadow_2;
    private View view_shadow_3;
    private View view_shadow_4;
    private View view_line_1;
    private View view_line_2;
    private View view_line_3;
    private View view_line_4;
    private View view_line_5;
    private View view_line_6;
    private View view_line_7;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_amisearch);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        params.search_mode = 1;
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tv_save = findViewById(R.id.tv_save);
        tv_sb_on_off = findViewById(R.id.tv_sb_on_off);
        sb_on_off = findViewById(R.id.sb_on_off);
        sb_online = findViewById(R.id.sb_online);
        sb_avatar = findViewById(R.id.sb_avatar);
        tv_role_0 = findViewById(R.id.tv_role_0);
        tv_role_0_5 = findViewById(R.id.tv_role_0_5);
        tv_role_1 = findViewById(R.id.tv_role_1);
        tv_role_other = findViewById(R.id.tv_role_other);

        tv_heis = findViewById(R.id.tv_heis);
        tv_helook = findViewById(R.id.tv_helook);
        tv_emotion = findViewById(R.id.tv_emotion);
        tv_age = findViewById(R.id.tv_age);
        tv_shengao = findViewById(R.id.tv_shengao);
        tv_tizhong = findViewById(R.id.tv_tizhong);


        ll_ami_search_2 = findViewById(R.id.ll_ami_search_2);
        ll_ami_search_3 = findViewById(R.id.ll_ami_search_3);
        ll_ami_search_4 = findViewById(R.id.ll_ami_search_4);
        ll_ami_search_5 = findViewById(R.id.ll_ami_search_5);
        ll_ami_search_6 = findViewById(R.id.ll_ami_search_6);
        ll_ami_search_7 = findViewById(R.id.ll_ami_search_7);
        ll_ami_search_8 = findViewById(R.id.ll_ami_search_8);
        ll_ami_search_9 = findViewById(R.id.ll_ami_search_9);
        ll_ami_search_10 = findViewById(R.id.ll_ami_search_10);

        view_shadow_1 = findViewById(R.id.view_shadow1);
        view_shadow_2 = findViewById(R.id.view_shadow2);
        view_shadow_3 = findViewById(R.id.view_shadow3);
        view_shadow_4 = findViewById(R.id.view_shadow4);

        view_line_1 = findViewById(R.id.view_line_1);
        view_line_2 = findViewById(R.id.view_line_2);
        view_line_3 = findViewById(R.id.view_line_3);
        view_line_4 = findViewById(R.id.view_line_4);
        view_line_5 = findViewById(R.id.view_line_5);
        view_line_6 = findViewById(R.id.view_line_6);
        view_line_7 = findViewById(R.id.view_line_7);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Params must be loaded here, before the switches and labels below read from it.
        params = SearchParamCache.getCache(getApplication());
        // setCheckedNoEvent restores each switch without firing its change listener, so restoring
        // state does not rewrite params or run showBelowViews; afterOnCreated syncs the row
        // visibility instead.
        sb_on_off.setCheckedNoEvent(params.isFilterOn);
        sb_online.setCheckedNoEvent(params.isonline);
        sb_avatar.setCheckedNoEvent(params.hasavatar);

        // An empty or null stored role leaves all four toggles unselected.
        if (StringUtil.isEmptyOrNull(params.role)) {
            // 全部为默认
            tv_role_0.setSelected(false);
            tv_role_0_5.setSelected(false);
            tv_role_1.setSelected(false);
            tv_role_other.setSelected(false);
        } else {
            // Stored roles are labels joined by commas, and each toggle is matched by substring.
            // For tv_role_0, every "0.5" is removed first, so a stored "0.5" cannot match by
            // substring a label such as "0" that it contains.
            tv_role_0.setSelected(params.role.replace("0.5", "").contains(tv_role_0.getText().toString()));
            tv_role_0_5.setSelected(params.role.contains(tv_role_0_5.getText().toString()));
            tv_role_1.setSelected(params.role.contains(tv_role_1.getText().toString()));
            tv_role_other.setSelected(params.role.contains(tv_role_other.getText().toString()));
        }

        // When a value is empty the label keeps its layout text. toResultActivity copies that text
        // into params on save.
        if (!StringUtil.isEmptyOrNull(params.heis)) {
            tv_heis.setText(params.heis);
        }
        if (!StringUtil.isEmptyOrNull(params.helook)) {
            tv_helook.setText(params.helook);
        }
        if (!StringUtil.isEmptyOrNull(params.emotion)) {
            tv_emotion.setText(params.emotion);
        }
        // Each range is shown as "min-max", with "不限" standing in for an empty bound. For example,
        // age_min "20" with an empty age_max shows "20-不限".
        String age_min = StringUtil.isEmptyOrNull(params.age_min) ? "不限" : params.age_min;
        String age_max = StringUtil.isEmptyOrNull(params.age_max) ? "不限" : params.age_max;
        tv_age.setText(age_min + "-" + age_max);

        String shengao_min = StringUtil.isEmptyOrNull(params.shengao_min) ? "不限" : params.shengao_min;
        String shengao_max = StringUtil.isEmptyOrNull(params.shengao_max) ? "不限" : params.shengao_max;
        tv_shengao.setText(shengao_min + "-" + shengao_max);

        String tizhong_min = StringUtil.isEmptyOrNull(params.tizhong_min) ? "不限" : params.tizhong_min;
        String tizhong_max = StringUtil.isEmptyOrNull(params.tizhong_max) ? "不限" : params.tizhong_max;
        tv_tizhong.setText(tizhong_min + "-" + tizhong_max);
    }

    @Override
    protected void afterOnCreated(Bundle savedInstanceState) {
        super.afterOnCreated(savedInstanceState);
        // Needed because the switch was set without an event in onInitViews, so its listener never
        // updated the visibility. Reading sb_on_off here shows the rows for the restored filter
        // state.
        showBelowViews(sb_on_off.isChecked());
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // All the views below go to onClick through this activity, which dispatches on view id.
        // Range and choice labels open dialogs, and role toggles flip their selected state.
        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_role_0.setOnClickListener(this);
        tv_role_0_5.setOnClickListener(this);
        tv_role_1.setOnClickListener(this);
        tv_role_other.setOnClickListener(this);
        tv_heis.setOnClickListener(this);
        tv_helook.setOnClickListener(this);
        tv_emotion.setOnClickListener(this);
        tv_age.setOnClickListener(this);
        tv_tizhong.setOnClickListener(this);
        tv_shengao.setOnClickListener(this);
        sb_on_off.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the master switch changes params.isFilterOn at once and hides or shows
                // the filter rows. It is only persisted when the user saves.
                params.isFilterOn = isChecked;
                showBelowViews(isChecked);
            }
        });

        sb_online.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                params.isonline = isChecked;
            }
        });
        sb_avatar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                params.hasavatar = isChecked;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click before this switch dispatches on the view id. Ids not
        // listed here fall through with no further action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                // Back closes the screen without calling saveCache or posting an event.
                finish();
                break;
            case R.id.tv_save:
                toResultActivity();
                break;
            case R.id.tv_role_0:
                // A role toggle only flips its selected state here; params.role is rebuilt from
                // these states in toResultActivity.
                tv_role_0.setSelected(!tv_role_0.isSelected());
                break;
            case R.id.tv_role_0_5:
                tv_role_0_5.setSelected(!tv_role_0_5.isSelected());
                break;
            case R.id.tv_role_1:
                tv_role_1.setSelected(!tv_role_1.isSelected());
                break;
            case R.id.tv_role_other:
                tv_role_other.setSelected(!tv_role_other.isSelected());
                break;
            case R.id.tv_age:
                showAgeSelection();
                break;
            case R.id.tv_shengao:
                showShenGaoSelection();
                break;
            case R.id.tv_tizhong:
                showTiZhongSelection();
                break;
            case R.id.tv_heis:
                showHeisSelection();
                break;
            case R.id.tv_helook:
                showHelookSelection();
                break;
            case R.id.tv_emotion:
                showEmotionSelection();
                break;
        }
    }

    /**
     * Collects the screen's state into params, saves it, posts it and closes the screen. Role is
     * rebuilt from scratch, so deselecting every toggle saves an empty string.
     */
    private void toResultActivity() {
        params.role = "";
        if (tv_role_0.isSelected()) {
            // A comma goes before a label only once role is non-empty. For example, with tv_role_0
            // and tv_role_1 selected the result is "<label0>,<label1>" with no leading comma.
            params.role += (StringUtil.isEmptyOrNull(params.role) ? "" : ",") + tv_role_0.getText().toString();
        }
        if (tv_role_0_5.isSelected()) {
            params.role += (StringUtil.isEmptyOrNull(params.role) ? "" : ",") + tv_role_0_5.getText().toString();
        }
        if (tv_role_1.isSelected()) {
            params.role += (StringUtil.isEmptyOrNull(params.role) ? "" : ",") + tv_role_1.getText().toString();
        }
        if (tv_role_other.isSelected()) {
            params.role += (StringUtil.isEmptyOrNull(params.role) ? "" : ",") + tv_role_other.getText().toString();
        }
        // These three are read back from the label text. Age, height and weight bounds are not,
        // because the dialog callbacks already wrote them into params.
        params.heis=tv_heis.getText().toString();
        params.helook=tv_helook.getText().toString();
        params.emotion=tv_emotion.getText().toString();
        if(searchSubmitData==null){
            searchSubmitData=new SearchSubmitData();
        }
        // The cache is written before the event is posted, so subscribers that reread
        // SearchParamCache see the new values. The same params object is what the event carries.
        SearchParamCache.saveCache(getApplication(), params);
        searchSubmitData.searchParams = params;
        // Subscribers to SearchSubmitData on the default EventBus receive the updated params. The
        // activity then finishes in the next step.
        EventBus.getDefault().post(searchSubmitData);
        finish();
    }

    /**
     * The callback stores the chosen value in params and in the label at once. A later save then
     * copies the label text back into params.heis.
     */
    private void showHeisSelection() {
        if (heisSelectionDialog == null) {
            heisSelectionDialog = new HeisSelectionDialog(AmiSearchUserActivity.this);
            heisSelectionDialog.setListener(new HeisSelectionDialog.Listener() {
                @Override
                public void onSetHeis(String hi) {
                    super.onSetHeis(hi);
                    params.heis=hi;
                    tv_heis.setText(hi);
                }
            });
        }
        heisSelectionDialog.show();
    }

    /**
     * Works the same way as showHeisSelection, for helook.
     */
    private void showHelookSelection() {
        if (helookSelectionDialog == null) {
            helookSelectionDialog = new HelookSelectionDialog(AmiSearchUserActivity.this);
            helookSelectionDialog.setListener(new HelookSelectionDialog.Listener() {
                @Override
                public void onSetHelook(String hi) {
                    super.onSetHelook(hi);
                    params.helook=hi;
                    tv_helook.setText(hi);
                }
            });
        }
        helookSelectionDialog.show();
    }

    /**
     * Works the same way as showHeisSelection, for emotion.
     */
    private void showEmotionSelection() {
        if (emotionSelectionDialog == null) {
            emotionSelectionDialog = new EmotionSelectionDialog(AmiSearchUserActivity.this);
            emotionSelectionDialog.setListener(new EmotionSelectionDialog.Listener() {
                @Override
                public void onSetEmotion(String hi) {
                    super.onSetEmotion(hi);
                    params.emotion=hi;
                    tv_emotion.setText(hi);
                }
            });
        }
        emotionSelectionDialog.show();
    }

    /**
     * The dialog returns two pairs. min and max are the raw bounds stored in params. min_str and
     * max_str are the display texts joined with "-" for the label.
     */
    private void showAgeSelection() {
        if (ageSelectionDialog == null) {
            ageSelectionDialog = new AgeSelectionDialog(AmiSearchUserActivity.this);
            ageSelectionDialog.setListener(new AgeSelectionDialog.Listener() {
                @Override
                public void onSetAge(String min, String max, String min_str, String max_str) {
                    super.onSetAge(min, max, min_str, max_str);
                    // Only the raw bounds go into params. onInitViews rebuilds the label from them
                    // the next time the screen opens, using "不限" for empty bounds.
                    params.age_min=min;
                    params.age_max=max;
                    tv_age.setText(min_str + "-" + max_str);
                }
            });
        }
        ageSelectionDialog.show();
    }

    /**
     * Works the same way as showAgeSelection, for the shengao bounds.
     */
    private void showShenGaoSelection() {
        if (shenGaoSelectionDialog == null) {
            shenGaoSelectionDialog = new ShenGaoSelectionDialog(AmiSearchUserActivity.this);
            shenGaoSelectionDialog.setListener(new ShenGaoSelectionDialog.Listener() {
                @Override
                public void onSetShenGao(String min, String max, String min_str, String max_str) {
                    super.onSetShenGao(min, max, min_str, max_str);
                    params.shengao_min=min;
                    params.shengao_max=max;
                    tv_shengao.setText(min_str + "-" + max_str);
                }
            });
        }
        shenGaoSelectionDialog.show();
    }

    /**
     * Works the same way as showAgeSelection, for the tizhong bounds.
     */
    private void showTiZhongSelection() {
        if (tiZhongSelectionDialog == null) {
            tiZhongSelectionDialog = new TiZhongSelectionDialog(AmiSearchUserActivity.this);
            tiZhongSelectionDialog.setListener(new TiZhongSelectionDialog.Listener() {
                @Override
                public void onSetTiZhong(String min, String max, String min_str, String max_str) {
                    super.onSetTiZhong(min, max, min_str, max_str);
                    params.tizhong_min=min;
                    params.tizhong_max=max;
                    tv_tizhong.setText(min_str + "-" + max_str);
                }
            });
        }
        tiZhongSelectionDialog.show();
    }
    /**
     * Switches the whole filter section between two fixed layouts. When on, the filter rows,
     * shadows 1 to 3 and all seven divider lines are visible and shadow 4 is gone. When off, every
     * one of those is flipped, so shadow 4 is the only one of these views left showing. The status
     * text changes to match. Visibility is the only thing changed; params is not touched.
     */
    public void showBelowViews(boolean isChecked) {
        if (isChecked) {
            tv_sb_on_off.setText(R.string.filter_on);
            ll_ami_search_2.setVisibility(View.VISIBLE);
            ll_ami_search_3.setVisibility(View.VISIBLE);
            ll_ami_search_4.setVisibility(View.VISIBLE);
            ll_ami_search_5.setVisibility(View.VISIBLE);
            ll_ami_search_6.setVisibility(View.VISIBLE);
            ll_ami_search_7.setVisibility(View.VISIBLE);
            ll_ami_search_8.setVisibility(View.VISIBLE);
            ll_ami_search_9.setVisibility(View.VISIBLE);
            ll_ami_search_10.setVisibility(View.VISIBLE);
            view_shadow_1.setVisibility(View.VISIBLE);
            view_shadow_2.setVisibility(View.VISIBLE);
            view_shadow_3.setVisibility(View.VISIBLE);
            // Shadow 4 is always the inverse of the other shadows, shown only when the filter is
            // off.
            view_shadow_4.setVisibility(View.GONE);
            view_line_1.setVisibility(View.VISIBLE);
            view_line_2.setVisibility(View.VISIBLE);
            view_line_3.setVisibility(View.VISIBLE);
            view_line_4.setVisibility(View.VISIBLE);
            view_line_5.setVisibility(View.VISIBLE);
            view_line_6.setVisibility(View.VISIBLE);
            view_line_7.setVisibility(View.VISIBLE);
        } else {
            // Rows use GONE rather than INVISIBLE, so the hidden section takes up no layout space.
            tv_sb_on_off.setText(R.string.filter_off);
            ll_ami_search_2.setVisibility(View.GONE);
            ll_ami_search_3.setVisibility(View.GONE);
            ll_ami_search_4.setVisibility(View.GONE);
            ll_ami_search_5.setVisibility(View.GONE);
            ll_ami_search_6.setVisibility(View.GONE);
            ll_ami_search_7.setVisibility(View.GONE);
            ll_ami_search_8.setVisibility(View.GONE);
            ll_ami_search_9.setVisibility(View.GONE);
            ll_ami_search_10.setVisibility(View.GONE);
            view_shadow_1.setVisibility(View.GONE);
            view_shadow_2.setVisibility(View.GONE);
            view_shadow_3.setVisibility(View.GONE);
            view_shadow_4.setVisibility(View.VISIBLE);
            view_line_1.setVisibility(View.GONE);
            view_line_2.setVisibility(View.GONE);
            view_line_3.setVisibility(View.GONE);
            view_line_4.setVisibility(View.GONE);
            view_line_5.setVisibility(View.GONE);
            view_line_6.setVisibility(View.GONE);
            view_line_7.setVisibility(View.GONE);
        }
    }

}
