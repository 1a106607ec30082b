/*
 * Shows a popup with three choices (video only, pictures only, or both) and reports the tapped
 * choice, and the popup closing, to a Listener supplied by the caller. onFindView stores the three
 * rows, and onSetListener routes their clicks and the window's dismiss event back to this object.
 * onClick forwards the choice and then closes the popup.
 */
package com.bratetix.commonapp.module.dynamic.activity.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.popwidow.base.BasePopWindow;

public class DynamicModeMorePop extends BasePopWindow implements PopupWindow.OnDismissListener {
    private LinearLayout videoonlyLL;
    private LinearLayout piconlyLL;
    private LinearLayout videopicLL;
    /**
     * Optional: every callback checks it for null. Without one, a tap still closes the popup but
     * reports nothing.
     */
    private Listener listener;

    public DynamicModeMorePop(Context context) {
        super(context);
    }

    protected void onSetContentView() {
        setContentView(R.layout.pop_dynamic_top_mode);
    }

    public void onSetAttr() {
        super.onSetAttr();
    }

    protected void onFindView(View contentView) {
        videoonlyLL = (LinearLayout) contentView.findViewById(R.id.videoonlyLL);
        piconlyLL = (LinearLayout) contentView.findViewById(R.id.piconlyLL);
        videopicLL = (LinearLayout) contentView.findViewById(R.id.videopicLL);
    }

    /**
     * Uses the rows stored by onFindView, so it must run after that method.
     */
    protected void onSetListener() {
        super.onSetListener();
        videoonlyLL.setOnClickListener(this);
        piconlyLL.setOnClickListener(this);
        videopicLL.setOnClickListener(this);
        // Fires on every dismissal of the PopupWindow, so the caller also hears about closes that
        // picked no option.
        getPopupWindow().setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.videoonlyLL:
                if (listener != null) {
                    listener.onSelectVideo();
                }
                break;
            case R.id.piconlyLL:
                if (listener != null) {
                    listener.onSelectPic();
                }
                break;
            case R.id.videopicLL:
                if (listener != null) {
                    listener.onSelectAll();
                }
                break;
        }
        // Runs after the matching callback, so the choice is delivered before the popup closes.
        dismiss();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A class with empty methods rather than an interface, so a caller overrides only the
     * callbacks it needs.
     */
    public static class Listener {

        public void onSelectVideo() {

        }

        public void onSelectPic() {

        }

        public void onSelectAll() {

        }

        public void onDismiss() {

        }
    }

    protected void afterOnCreate() {

    }
}
