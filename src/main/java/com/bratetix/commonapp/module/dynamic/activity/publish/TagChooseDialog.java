/*
 * Shows TagItem names on a five-row wheel in a dialog anchored to the bottom of the screen, and
 * reports picks to a Listener. The caller must call setData with a non-empty list before the first
 * show, because afterOnCreate hands the list to the wheel and reads its first element as the
 * initial selection. Each wheel selection updates mSelected and calls listener.onSelected, and
 * every dismissal calls listener.onDismiss, so the caller can commit the final choice there.
 */
package com.bratetix.commonapp.module.dynamic.activity.publish;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonbase.dialog.base.BaseDialog;

import java.util.ArrayList;

import lib.wheelview.one.adapter.ArrayWheelAdapter;
import lib.wheelview.one.widget.WheelItem;
import lib.wheelview.one.widget.WheelView;

public class TagChooseDialog extends BaseDialog {
    private WheelView wv_tag;
    private ArrayList<TagItem> mData;
    private TagItem mSelected;
    private Listener listener;

    public TagChooseDialog(Context context) {
        super(context);
    }

    public TagChooseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected TagChooseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_publish_tag);

    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Preselects index 0 both in mSelected and on the wheel; a null or empty mData throws at
        // the get(0) below.
        wv_tag.setWheelSize(5);
        wv_tag.setWheelAdapter(new Adapter(getActivity()));
        wv_tag.setWheelData(mData);
        mSelected = mData.get(0);
        wv_tag.setSelection(0);

        // Transparent background, with one color for the selected row and another for the other
        // rows.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = getContext().getResources().getColor(R.color.transparent);
        style.selectedTextColor = getContext().getResources().getColor(R.color.common_dialog_selector_txt);
        style.textColor = getContext().getResources().getColor(R.color.common_txt_2);
        wv_tag.setStyle(style);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        wv_tag = (WheelView) findViewById(R.id.wv_tag);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Gravity.BOTTOM anchors the dialog window to the bottom edge of the screen.
        initWindow(1, 0, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // Forwards the tag at each selected position. The listener may be unset, so it is checked
        // on every call.
        wv_tag.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<TagItem>() {
            @Override
            public void onItemSelected(int position, TagItem o) {
                mSelected = o;
                if (listener != null) {
                    listener.onSelected(mSelected);
                }
            }
        });

        // Fires on every dismissal, including cancel, so the caller can apply the last picked tag.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }


    /**
     * Keeps the caller's list by reference; it is read when the dialog content is first created.
     */
    public void setData(ArrayList<TagItem> mData) {
        this.mData = mData;
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Renders each row as a WheelItem showing the tag name, and reuses the recycled view when the
     * wheel passes one in.
     */
    private class Adapter extends ArrayWheelAdapter<TagItem> {
        private Context mContext;

        public Adapter(Context context) {
            super(context);
            mContext = context;
        }

        @Override
        public View bindView(int index, View view, ViewGroup parent) {
            if (view == null) {
                view = new WheelItem(mContext);
            }
            ((WheelItem) view).setText(getItem(index).name);
            return view;
        }
    }

    /**
     * A class with empty methods rather than an interface, so callers override only the callbacks
     * they need.
     */
    public static class Listener {
        public void onSelected(TagItem selected) {

        }

        public void onDismiss() {

        }
    }
}
