/*
 * Shows a centered dialog that lists recommended anchors in a single-column list built by
 * VisitorListViewHelper. The anchors come from the list handed to the constructor. Back presses
 * and outside taps do not close it. A tap on a user is passed to the optional Listener. The cancel
 * button notifies the Listener and then closes the dialog. showAnchorList reads rv_list, so
 * onFindView must have run before afterOnCreate calls it.
 */
package com.bratetix.commonapp.module.oto.call.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.search.VisitorListViewHelper;
import com.bratetix.commonapp.pojo.user.AnchorResponse;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.UserClickListener;
import com.bratetix.commonbase.dialog.base.BaseDialog;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

//推荐列表
public class RecommendAnchorDialog extends BaseDialog {

    /**
     * Optional; every use is null-checked, so a dialog with no listener still closes on cancel.
     */
    private RecommendAnchorDialog.Listener listener;

    private ArrayList<AnchorResponse> anchors = new ArrayList<>();


    /**
     * Copies each element into this dialog's own list, so later adds or removes on the caller's
     * list do not change what is shown; a null list throws NullPointerException at list.size().
     */
    public RecommendAnchorDialog(Context context, ArrayList<AnchorResponse> list) {
        super(context);
        for (int i = 0; i < list.size(); i++) {
            anchors.add(list.get(i));
        }
    }

    /**
     * Both are filled in onFindView; the list view must be set before showAnchorList hands it to
     * the helper.
     */
    private MyRecyclerView rv_list;
    private TextView tv_cancel;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_recommend_anchor);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        showAnchorList();
    }

    private VisitorListViewHelper userListViewHelper;

    /**
     * The adapter is built only once, because a second call finds userListViewHelper already set
     * and does nothing.
     */
    private void showAnchorList() {
        if (anchors == null) {
            anchors = new ArrayList<>();
        }
        if (userListViewHelper == null) {
            userListViewHelper = new VisitorListViewHelper(getActivity());
            userListViewHelper.setNowModule(AdapterConstant.MODULE_OTO_RECOMMEND);
            userListViewHelper.setList(anchors);
            userListViewHelper.setGrid(false);
            userListViewHelper.setListView(rv_list);
            userListViewHelper.initAdapter();
            // The listener field is read when the click happens, so setListener can be called
            // after the dialog is already showing.
            userListViewHelper.setUserClickListener(new UserClickListener() {
                @Override
                public void onClickUser(User user) {
                    if (listener != null) {
                        listener.onClickUser(user);
                    }
                }
            });
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rv_list = findViewById(R.id.rv_list);
        tv_cancel = findViewById(R.id.tv_cancel);
    }


    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(1, 0, Gravity.CENTER);
        // With both turned off, the only exit this class provides is onClick.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }


    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_cancel.setOnClickListener(this);
    }

    /**
     * cancel() runs for every click routed here, while listener.cancel() fires only for tv_cancel,
     * and before the dialog closes.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_cancel) {
            if (listener != null) {
                listener.cancel();
            }
        }
        cancel();
    }

    /**
     * A class rather than an interface, with empty defaults, so callers override only the
     * callbacks they need.
     */
    public static class Listener {
        public void onClickUser(User user) {

        }

        public void cancel() {

        }
    }


    public void setListener(RecommendAnchorDialog.Listener listener) {
        this.listener = listener;
    }

}
