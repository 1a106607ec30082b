/*
 * Base for bottom-sheet dialogs whose subclasses supply a layout id and set-up hooks.
 * onCreateDialog builds the sheet, onCreateView inflates and keeps the root view and calls
 * initView, then onViewCreated calls initListener and initData, so the subclass hooks run in that
 * order. The kept root view is what findViewById and runOnUiThread act on, so both work only after
 * onCreateView. An optional OnBottomSheetListener is told when the sheet goes away through
 * dismiss() or a cancel.
 */
package com.bratetix.commonbase.fragment.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bratetix.commonbase.R;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    public static final String TAG = "BaseBottomSheetFragment";
    private View rootView;
    private OnBottomSheetListener mOnBottomSheetListener;

    public void setOnBottomSheetListener(OnBottomSheetListener onBottomSheetListener) {
        mOnBottomSheetListener = onBottomSheetListener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetTheme);

        // The sheet starts fully expanded, and whether the user can drag it comes from
        // isDraggable, so a subclass returning false keeps it fixed in place.
        final BottomSheetBehavior<FrameLayout> behavior = dialog.getBehavior();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setDraggable(isDraggable());
        return dialog;
    }

    protected boolean isDraggable() {
        return true;
    }

    public View getRootView() {
        return rootView;
    }

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the dialog fragment adds the view itself; the
        // result is kept so findViewById and runOnUiThread can reach it.
        rootView = inflater.inflate(getLayoutId(), container, false);
        Dialog d = getDialog();

        // The show listener is registered only when a dialog already exists at this point; onShown
        // then runs each time that dialog is shown.
        if (d != null) {
            d.setOnShowListener(dialog -> {
                Log.i(TAG, "onCreateView: ");
                onShown();
            });
        }
        initView(rootView);
        return rootView;
    }

    protected void onShown() {

    }

    protected abstract void initView(View rootView);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initListener();
        initData();
    }

    protected void initListener() {

    }

    protected void initData() {

    }

    /**
     * Searches only inside the inflated layout; calling it before onCreateView throws
     * NullPointerException because rootView is still null.
     */
    public final <T extends View> T findViewById(int resId) {
        return rootView.findViewById(resId);
    }

    /**
     * Posts to the root view's message queue, so the runnable runs later on the main thread even
     * when called from it; before onCreateView rootView is null and this throws.
     */
    public final void runOnUiThread(Runnable runnable) {
        rootView.post(runnable);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    /**
     * The listener is told after the fragment's own dismissal; onCancel below reports through the
     * same onDismiss callback, while the onDismiss override above adds nothing.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mOnBottomSheetListener != null) {
            mOnBottomSheetListener.onDismiss();
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (mOnBottomSheetListener != null) {
            mOnBottomSheetListener.onDismiss();
        }
    }

    /**
     * Uses the concrete subclass's simple class name as the fragment tag.
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, this.getClass().getSimpleName());
    }
}
