/*
 * A drop-down overlay over a list of skill users with three panels: sort order, gender, and a
 * filter panel for price range and city. The host opens one panel at a time through showSort,
 * showGender or showShaiXuan, and each call hides the other two. A tap on a sort or gender row
 * writes one field of a shared SkillFilterParams, closes the overlay and reports to the Listener
 * at once. Price and city taps only record the choice until the confirm button reports it. A tap
 * on parentRL closes everything without changing any parameters.
 */
package com.bratetix.commonapp.module.skilluser.types.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.module.skilluser.types.SkillFilterParams;

public class SkillUsersParamView extends RelativeLayout implements View.OnClickListener {
    /**
     * Outer container; the onClick case for its id closes all panels and fires onHide.
     */
    private RelativeLayout parentRL;
    // 排序选择
    private LinearLayout sortSelectLL;
    /**
     * Each sort option is a clickable row holding a label and a check image; the label's selected
     * state records the choice and is later read back by getSortUse.
     */
    private LinearLayout sort1LL;
    private TextView tv_sort1;
    private ImageView iv_sort1;
    private LinearLayout sort2LL;
    private TextView tv_sort2;
    private ImageView iv_sort2;
    private LinearLayout sort3LL;
    private TextView tv_sort3;
    private ImageView iv_sort3;
    // 性别选择
    private LinearLayout genderSelectLL;
    /**
     * Gender rows follow the same pattern as the sort rows, read back by getGenderUse.
     */
    private LinearLayout gender1LL;
    private TextView tv_gender1;
    private ImageView iv_gender1;
    private LinearLayout gender2LL;
    private TextView tv_gender2;
    private ImageView iv_gender2;
    private LinearLayout gender3LL;
    private TextView tv_gender3;
    private ImageView iv_gender3;

    // 筛选选择
    private LinearLayout sxSelectLL;
    /**
     * Six mutually exclusive price buttons; only their selected state shows the choice, with no
     * check image.
     */
    private TextView tv_price1;
    private TextView tv_price2;
    private TextView tv_price3;
    private TextView tv_price4;
    private TextView tv_price5;
    private TextView tv_price6;
    /**
     * Two mutually exclusive city buttons in the filter panel.
     */
    private TextView tv_city1;
    private TextView tv_city2;
    /**
     * Reset and confirm buttons of the filter panel; only confirm reports the staged price and
     * city to the listener.
     */
    private TextView tv_sx_reset;
    private TextView tv_sx_confirm;

    /**
     * Every constructor delegates to init, so the view is built the same way whether it is created
     * in code or inflated from XML.
     */
    public SkillUsersParamView(Context context) {
        super(context);
        init();
    }

    public SkillUsersParamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SkillUsersParamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SkillUsersParamView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    /**
     * Binds every child view, starts fully hidden, routes all clicks to onClick, and fills the
     * price labels with the balance unit name.
     */
    private void init() {
        // With attachToRoot true, inflate adds the layout under this view and returns this view,
        // so the lookups below search the inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_skilltype_param, this, true);
        parentRL = view.findViewById(R.id.parentRL);
        sortSelectLL = (LinearLayout) view.findViewById(R.id.sortSelectLL);
        sort1LL = (LinearLayout) view.findViewById(R.id.sort1LL);
        tv_sort1 = (TextView) view.findViewById(R.id.tv_sort1);
        iv_sort1 = (ImageView) view.findViewById(R.id.iv_sort1);
        sort2LL = (LinearLayout) view.findViewById(R.id.sort2LL);
        tv_sort2 = (TextView) view.findViewById(R.id.tv_sort2);
        iv_sort2 = (ImageView) view.findViewById(R.id.iv_sort2);
        sort3LL = (LinearLayout) view.findViewById(R.id.sort3LL);
        tv_sort3 = (TextView) view.findViewById(R.id.tv_sort3);
        iv_sort3 = (ImageView) view.findViewById(R.id.iv_sort3);

        genderSelectLL = (LinearLayout) view.findViewById(R.id.genderSelectLL);
        gender1LL = (LinearLayout) view.findViewById(R.id.gender1LL);
        tv_gender1 = (TextView) view.findViewById(R.id.tv_gender1);
        iv_gender1 = (ImageView) view.findViewById(R.id.iv_gender1);
        gender2LL = (LinearLayout) view.findViewById(R.id.gender2LL);
        tv_gender2 = (TextView) view.findViewById(R.id.tv_gender2);
        iv_gender2 = (ImageView) view.findViewById(R.id.iv_gender2);
        gender3LL = (LinearLayout) view.findViewById(R.id.gender3LL);
        tv_gender3 = (TextView) view.findViewById(R.id.tv_gender3);
        iv_gender3 = (ImageView) view.findViewById(R.id.iv_gender3);

        sxSelectLL = (LinearLayout) view.findViewById(R.id.sxSelectLL);
        tv_price1 = (TextView) view.findViewById(R.id.tv_price1);
        tv_price2 = (TextView) view.findViewById(R.id.tv_price2);
        tv_price3 = (TextView) view.findViewById(R.id.tv_price3);
        tv_price4 = (TextView) view.findViewById(R.id.tv_price4);
        tv_price5 = (TextView) view.findViewById(R.id.tv_price5);
        tv_price6 = (TextView) view.findViewById(R.id.tv_price6);
        tv_city1 = (TextView) view.findViewById(R.id.tv_city1);
        tv_city2 = (TextView) view.findViewById(R.id.tv_city2);
        tv_sx_reset = (TextView) view.findViewById(R.id.tv_sx_reset);
        tv_sx_confirm = (TextView) view.findViewById(R.id.tv_sx_confirm);

        // The overlay and all three panels start hidden, and the show methods rely on that. With
        // no panel visible, the first show call on any panel opens it rather than closing it.
        setVisibility(INVISIBLE);
        sortSelectLL.setVisibility(INVISIBLE);
        genderSelectLL.setVisibility(INVISIBLE);
        sxSelectLL.setVisibility(INVISIBLE);

        sort1LL.setOnClickListener(this);
        sort2LL.setOnClickListener(this);
        sort3LL.setOnClickListener(this);
        gender1LL.setOnClickListener(this);
        gender2LL.setOnClickListener(this);
        gender3LL.setOnClickListener(this);
        tv_price1.setOnClickListener(this);
        tv_price2.setOnClickListener(this);
        tv_price3.setOnClickListener(this);
        tv_price4.setOnClickListener(this);
        tv_price5.setOnClickListener(this);
        tv_price6.setOnClickListener(this);
        tv_city1.setOnClickListener(this);
        tv_city2.setOnClickListener(this);
        tv_sx_reset.setOnClickListener(this);
        tv_sx_confirm.setOnClickListener(this);
        // Giving the panels a listener makes them clickable, so a tap on a panel's empty area is
        // consumed there. onClick has no case for their ids, so such taps do nothing.
        sortSelectLL.setOnClickListener(this);
        genderSelectLL.setOnClickListener(this);
        sxSelectLL.setOnClickListener(this);
        parentRL.setOnClickListener(this);

        // Labels two to six are format strings filled with the cached balance name. The first
        // price label keeps its text from the layout.
        String k_balance_name = TxtCache.getCache(App.getApp()).k_balance_name;
        tv_price2.setText(String.format(getResources().getString(R.string.skilltype_users_tab_sx_price2), k_balance_name));
        tv_price3.setText(String.format(getResources().getString(R.string.skilltype_users_tab_sx_price3), k_balance_name));
        tv_price4.setText(String.format(getResources().getString(R.string.skilltype_users_tab_sx_price4), k_balance_name));
        tv_price5.setText(String.format(getResources().getString(R.string.skilltype_users_tab_sx_price5), k_balance_name));
        tv_price6.setText(String.format(getResources().getString(R.string.skilltype_users_tab_sx_price6), k_balance_name));
    }

    @Override
    public void onClick(View v) {
        // mParams is created on the first click, so every select method below can write to it
        // without a null check. It is the same object on every later click.
        if (mParams == null) {
            mParams = new SkillFilterParams();
        }
        // Sort and gender cases apply and report at once. Price, city and reset cases only stage
        // changes, and confirm reports them.
        switch (v.getId()) {

            case R.id.sort1LL:
                selectSort1();
                break;
            case R.id.sort2LL:
                selectSort2();
                break;
            case R.id.sort3LL:
                selectSort3();
                break;
            case R.id.gender1LL:
                selectGender1();
                break;
            case R.id.gender2LL:
                selectGender2();
                break;
            case R.id.gender3LL:
                selectGender3();
                break;
            case R.id.tv_price1:
                selectPricce1();
                break;
            case R.id.tv_price2:
                selectPricce2();
                break;
            case R.id.tv_price3:
                selectPricce3();
                break;
            case R.id.tv_price4:
                selectPricce4();
                break;
            case R.id.tv_price5:
                selectPricce5();
                break;
            case R.id.tv_price6:
                selectPricce6();
                break;
            case R.id.tv_city1:
                selectCity1();
                break;
            case R.id.tv_city2:
                selectCity2();
                break;
            case R.id.tv_sx_reset:
                resetShaiXuan();
                break;
            case R.id.tv_sx_confirm:
                shaixuanSubmit();
                break;
            // A background tap closes every panel and the overlay and calls onHide. Staged price
            // or city choices stay in mParams and go out with the next report.
            case R.id.parentRL:
                sortSelectLL.setVisibility(INVISIBLE);
                genderSelectLL.setVisibility(INVISIBLE);
                sxSelectLL.setVisibility(INVISIBLE);
                setVisibility(INVISIBLE);
                if (listener != null) {
                    listener.onHide();
                }
                break;
        }

    }

    /**
     * Marks the first sort option, clears the other two, closes the overlay and reports. The view
     * is selected before the report so getSortUse returns this option's label.
     */
    private void selectSort1() {
        tv_sort1.setSelected(true);
        iv_sort1.setVisibility(View.VISIBLE);
        tv_sort2.setSelected(false);
        iv_sort2.setVisibility(View.INVISIBLE);
        tv_sort3.setSelected(false);
        iv_sort3.setVisibility(View.INVISIBLE);

        sortSelectLL.setVisibility(INVISIBLE);
        genderSelectLL.setVisibility(INVISIBLE);
        sxSelectLL.setVisibility(INVISIBLE);
        setVisibility(INVISIBLE);

        // The first option sends an empty ordertype; the other two send "score" and "ordernum".
        mParams.ordertype = "";
        // The listener gets the live mParams object, which later clicks keep changing, plus the
        // current sort and gender labels.
        if (listener != null) {
            listener.onParamChange(mParams, getSortUse(), getGenderUse());
        }
    }

    /**
     * Same steps as selectSort1, with ordertype set to "score".
     */
    private void selectSort2() {
        tv_sort1.setSelected(false);
        iv_sort1.setVisibility(View.INVISIBLE);
        tv_sort2.setSelected(true);
        iv_sort2.setVisibility(View.VISIBLE);
        tv_sort3.setSelected(false);
        iv_sort3.setVisibility(View.INVISIBLE);
        sortSelectLL.setVisibility(INVISIBLE);
        genderSelectLL.setVisibility(INVISIBLE);
        sxSelectLL.setVisibility(INVISIBLE);
        setVisibility(INVISIBLE);

        mParams.ordertype = "score";
        if (listener != null) {
            listener.onParamChange(mParams, getSortUse(), getGenderUse());
        }
    }

    /**
     * Same steps as selectSort1, with ordertype set to "ordernum".
     */
    private void selectSort3() {
        tv_sort1.setSelected(false);
        iv_sort1.setVisibility(View.INVISIBLE);
        tv_sort2.setSelected(false);
        iv_sort2.setVisibility(View.INVISIBLE);
        tv_sort3.setSelected(true);
        iv_sort3.setVisibility(View.VISIBLE);

        sortSelectLL.setVisibility(INVISIBLE);
        genderSelectLL.setVisibility(INVISIBLE);
        sxSelectLL.setVisibility(INVISIBLE);
        setVisibility(INVISIBLE);

        mParams.ordertype = "ordernum";
        if (listener != null) {
            listener.onParamChange(mParams, getSortUse(), getGenderUse());
        }
    }

    /**
     * Same pattern for gender: mark this row, hide all panels, set gender and report at once. The
     * first row sends an empty gender.
     */
    private void selectGender1() {
        tv_gender1.setSelected(true);
        iv_gender1.setVisibility(View.VISIBLE);
        tv_gender2.setSelected(false);
        iv_gender2.setVisibility(View.INVISIBLE);
        tv_gender3.setSelected(false);
        iv_gender3.setVisibility(View.INVISIBLE);

        sortSelectLL.setVisibility(INVISIBLE);
        genderSelectLL.setVisibility(INVISIBLE);
        sxSelectLL.setVisibility(INVISIBLE);
        setVisibility(INVISIBLE);

        mParams.gender = "";
        if (listener != null) {
            listener.onParamChange(mParams, getSortUse(), getGenderUse());
        }
    }


    /**
     * Second gender row: sends gender "1" and reports.
     */
    private void selectGender2() {
        tv_gender1.setSelected(false);
        iv_gender1.setVisibility(View.INVISIBLE);
        tv_gender2.setSelected(true);
        iv_gender2.setVisibility(View.VISIBLE);
        tv_gender3.setSelected(false);
        iv_gender3.setVisibility(View.INVISIBLE);

        sortSelectLL.setVisibility(INVISIBLE);
        genderSelectLL.setVisibility(INVISIBLE);
        sxSelectLL.setVisibility(INVISIBLE);
        setVisibility(INVISIBLE);
        mParams.gender = "1";
        if (listener != null) {
            listener.onParamChange(mParams, getSortUse(), getGenderUse());
        }
    }


    /**
     * Third gender row: sends gender "0" and reports.
     */
    private void selectGender3() {
        tv_gender1.setSelected(false);
        iv_gender1.setVisibility(View.INVISIBLE);
        tv_gender2.setSelected(false);
        iv_gender2.setVisibility(View.INVISIBLE);
        tv_gender3.setSelected(true);
        iv_gender3.setVisibility(View.VISIBLE);

        sortSelectLL.setVisibility(INVISIBLE);
        genderSelectLL.setVisibility(INVISIBLE);
        sxSelectLL.setVisibility(INVISIBLE);
        setVisibility(INVISIBLE);

        mParams.gender = "0";
        if (listener != null) {
            listener.onParamChange(mParams, getSortUse(), getGenderUse());
        }
    }

    /**
     * Price taps only update the highlight and mParams. Nothing is hidden or reported until
     * tv_sx_confirm. The first option clears both bounds.
     */
    private void selectPricce1() {
        tv_price1.setSelected(true);
        tv_price2.setSelected(false);
        tv_price3.setSelected(false);
        tv_price4.setSelected(false);
        tv_price5.setSelected(false);
        tv_price6.setSelected(false);
        mParams.price_max = "";
        mParams.price_min = "";
    }

    /**
     * Bounds are strings, min and max inclusive by their values. Option two stages min "1" and max
     * "10"; options three to five step by five, for example option three stages 11 to 15.
     */
    private void selectPricce2() {
        tv_price1.setSelected(false);
        tv_price2.setSelected(true);
        tv_price3.setSelected(false);
        tv_price4.setSelected(false);
        tv_price5.setSelected(false);
        tv_price6.setSelected(false);
        mParams.price_max = "10";
        mParams.price_min = "1";
    }

    private void selectPricce3() {
        tv_price1.setSelected(false);
        tv_price2.setSelected(false);
        tv_price3.setSelected(true);
        tv_price4.setSelected(false);
        tv_price5.setSelected(false);
        tv_price6.setSelected(false);
        mParams.price_max = "15";
        mParams.price_min = "11";
    }

    private void selectPricce4() {
        tv_price1.setSelected(false);
        tv_price2.setSelected(false);
        tv_price3.setSelected(false);
        tv_price4.setSelected(true);
        tv_price5.setSelected(false);
        tv_price6.setSelected(false);
        mParams.price_max = "20";
        mParams.price_min = "16";
    }

    private void selectPricce5() {
        tv_price1.setSelected(false);
        tv_price2.setSelected(false);
        tv_price3.setSelected(false);
        tv_price4.setSelected(false);
        tv_price5.setSelected(true);
        tv_price6.setSelected(false);
        mParams.price_max = "25";
        mParams.price_min = "21";
    }

    /**
     * The last option sets only a lower bound of "25" and clears the upper bound.
     */
    private void selectPricce6() {
        tv_price1.setSelected(false);
        tv_price2.setSelected(false);
        tv_price3.setSelected(false);
        tv_price4.setSelected(false);
        tv_price5.setSelected(false);
        tv_price6.setSelected(true);
        mParams.price_max = "";
        mParams.price_min = "25";
    }

    /**
     * City taps are staged like price taps. The first option sends an empty city and the second
     * sends "-".
     */
    private void selectCity1() {
        tv_city1.setSelected(true);
        tv_city2.setSelected(false);
        mParams.city = "";
    }

    private void selectCity2() {
        tv_city1.setSelected(false);
        tv_city2.setSelected(true);
        mParams.city = "-";
    }


    /**
     * Returns city and price to their first options, which clears both price bounds and the city.
     * Sort and gender are untouched, and nothing is reported until confirm.
     */
    private void resetShaiXuan() {
        selectCity1();
        selectPricce1();
    }

    /**
     * Closes the overlay and reports mParams as it stands, including sort and gender values set
     * earlier, so confirm always sends the full current filter.
     */
    private void shaixuanSubmit() {
        sortSelectLL.setVisibility(INVISIBLE);
        genderSelectLL.setVisibility(INVISIBLE);
        sxSelectLL.setVisibility(INVISIBLE);
        setVisibility(INVISIBLE);

        if (listener != null) {
            listener.onParamChange(mParams, getSortUse(), getGenderUse());
        }
    }


    /**
     * Returns the label of the selected sort option, checking the second and third before
     * defaulting to the first. Before any sort tap none is selected, so the first label is
     * returned.
     */
    public String getSortUse() {
        if (tv_sort2.isSelected()) {
            return tv_sort2.getText().toString();
        }
        if (tv_sort3.isSelected()) {
            return tv_sort3.getText().toString();
        }
        return tv_sort1.getText().toString();
    }

    /**
     * Same lookup for gender: second, then third, otherwise the first label, which is also the
     * default before any tap.
     */
    public String getGenderUse() {
        if (tv_gender2.isSelected()) {
            return tv_gender2.getText().toString();
        }
        if (tv_gender3.isSelected()) {
            return tv_gender3.getText().toString();
        }
        return tv_gender1.getText().toString();
    }


    /**
     * Toggles the sort panel and returns true if it is now open, false if it was closed. Closing
     * does not call onHide.
     */
    public boolean showSort() {
        if (sortSelectLL.getVisibility() == VISIBLE) {
            sortSelectLL.setVisibility(INVISIBLE);
            setVisibility(INVISIBLE);
            return false;
        }
        // Opening hides the other panels first. For example, with gender open, showSort shows
        // sort, hides gender and returns true.
        sortSelectLL.setVisibility(VISIBLE);
        genderSelectLL.setVisibility(INVISIBLE);
        sxSelectLL.setVisibility(INVISIBLE);
        setVisibility(VISIBLE);
        return true;
    }

    /**
     * Gender counterpart of showSort, with the same toggle and return rule.
     */
    public boolean showGender() {
        if (genderSelectLL.getVisibility() == VISIBLE) {
            genderSelectLL.setVisibility(INVISIBLE);
            setVisibility(INVISIBLE);
            return false;
        }
        sortSelectLL.setVisibility(INVISIBLE);
        genderSelectLL.setVisibility(VISIBLE);
        sxSelectLL.setVisibility(INVISIBLE);
        setVisibility(VISIBLE);
        return true;
    }

    /**
     * Filter panel counterpart of showSort. Closing it this way leaves staged price and city
     * choices unreported.
     */
    public boolean showShaiXuan() {
        if (sxSelectLL.getVisibility() == VISIBLE) {
            sxSelectLL.setVisibility(INVISIBLE);
            setVisibility(INVISIBLE);
            return false;
        }
        sortSelectLL.setVisibility(INVISIBLE);
        genderSelectLL.setVisibility(INVISIBLE);
        sxSelectLL.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        return true;
    }


    /**
     * Null until the first click and then kept for the life of the view; it is the object every
     * report hands to the listener.
     */
    private SkillFilterParams mParams;

    /**
     * Both callbacks have empty bodies, so a host can override only the one it needs.
     */
    public static class Listener {
        public void onParamChange(SkillFilterParams params, String sortUse, String genderUse) {

        }

        public void onHide() {

        }
    }

    /**
     * May be null; every report and onHide call checks for this and is skipped when no listener is
     * set.
     */
    private Listener listener;

    /**
     * Replaces any earlier listener; passing null stops all callbacks.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
