/*
 * Row with a 1v1 SwitchButton and, while it is on, a price row. setOtoStatus pushes state in from
 * outside without firing callbacks. A user toggle reaches onToggleOTO together with the currently
 * displayed price, and a click on the price row reaches onEditPrice. Each callback is dropped
 * while no listener is set.
 */
package com.bratetix.commonapp.widget.view.user.oto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.kyleduo.switchbutton.SwitchButton;

public class OtoToggleView extends LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private LinearLayout otoPriceLL;
    private TextView tv_1v1price;
    private SwitchButton sb_1v1;

    public OtoToggleView(Context context) {
        super(context);
        init();
    }

    public OtoToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OtoToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public OtoToggleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_oto_toggle_list, this, true);

        otoPriceLL = (LinearLayout) view.findViewById(R.id.otoPriceLL);
        tv_1v1price = (TextView) view.findViewById(R.id.tv_1v1price);
        sb_1v1 = (SwitchButton) view.findViewById(R.id.sb_1v1);

        otoPriceLL.setOnClickListener(this);
        sb_1v1.setOnCheckedChangeListener(this);

        // Starts switched off with the price row gone, before any listener can exist.
        setOtoStatus(false, "");
    }

    private Listener listener;


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.otoPriceLL:
                if (listener != null) {
                    listener.onEditPrice();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stays null only if the price view was not found. Otherwise it is the shown text, which
        // hiding the row does not clear: after setOtoStatus(true, "50") and then
        // setOtoStatus(false, ""), switching on by hand reports "50".
        String price = null;
        if (tv_1v1price != null) {
            price = tv_1v1price.getText().toString();
        }
        if (listener != null) {
            listener.onToggleOTO(isChecked, price);
        }
    }

    public void setOtoStatus(boolean isotoon, String price) {
        // setCheckedNoEvent changes the switch without calling onCheckedChanged, so restoring a
        // saved state is not reported as a user toggle.
        sb_1v1.setCheckedNoEvent(isotoon);
        if (isotoon) {
            otoPriceLL.setVisibility(View.VISIBLE);
            // The price is written only when the switch is on; an off call leaves the old text in
            // place.
            tv_1v1price.setText(price);
        } else {
            otoPriceLL.setVisibility(View.GONE);
        }
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static class Listener {
        public void onEditPrice() {

        }

        public void onToggleOTO(boolean ischeckd, String price) {

        }
    }
}
