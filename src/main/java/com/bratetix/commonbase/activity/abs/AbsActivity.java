/*
 * Base activity that splits startup into two halves and adds shared UI helpers. onCreate reads the
 * intent, registers with the app, runs the content-view hooks and sizes the status bar
 * placeholders. It then runs onRunOnCreateThread on a private single-thread executor. When that
 * task ends, AbsHandler posts back to the main thread, and onAbsMainThread runs the find-view,
 * init-view and listener hooks. Because that second half arrives later, onResume is final and
 * holds back onResumed until creation is complete, and onLayoutShowed waits for both window focus
 * and initialised views. The rest offers main-thread toasts, a shared progress dialog with a show
 * counter, and a slide-in success banner.
 */
package com.bratetix.commonbase.activity.abs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bratetix.commonbase.R;
import com.bratetix.commonbase.application.abs.AbsApp;
import com.bratetix.commonbase.callback.INetUIAction;
import com.bratetix.commonbase.dialog.simple.AnimateProgressDialog;
import com.bratetix.commonbase.res.FieldClearUtil;
import com.bratetix.commonbase.toast.ToastManager;
import com.bratetix.commonbase.util.LanguageUtils;
import com.bratetix.commonbase.util.SysUtil;
import com.bratetix.commonbase.widget.view.StatusBarView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.DisplayUtil;
import lib.util.StringUtil;

public abstract class AbsActivity extends AppCompatActivity implements INetUIAction {
    protected static final String TAG = "AbsActivity";
    /**
     * Kept from onCreate so the hooks that onAbsMainThread runs later get the same bundle.
     */
    private Bundle mSavedInstanceState;
    private AbsHandler mAbsHandler;
    private ExecutorService mAbsExecutorService;
    /**
     * Together with windowFocused, this gates the one-time onLayoutShowed call; layoutHasShow
     * makes it fire at most once per instance.
     */
    private boolean isViewInited = false;
    /**
     * Set once onAbsMainThread has finished. Until then, onResume only records isOnResumed and
     * skips onResumed.
     */
    private boolean isOnCreated = false;
    private boolean isOnResumed = false;
    /**
     * Set true at the end of onCreate and in onResume once creation is complete, and false in
     * onPause.
     */
    protected boolean isActive = false;
    protected AbsActivity context;
    private AnimateProgressDialog mProgressDialog;
    private boolean windowFocused = false;
    private boolean layoutHasShow = false;

    /**
     * Holds the last v_b_status_black view found by either setStatusBar overload, or null if none
     * was found.
     */
    protected View v_b_status_black;


    /**
     * When the base_force_language string resource is non-empty, the base context is wrapped
     * through LanguageUtils with that language. Otherwise the context is passed on as given.
     */
    @Override
    protected void attachBaseContext(Context base) {
        String language = base.getResources().getString(R.string.base_force_language);
        if (!StringUtil.isEmptyOrNull(language)) {
            base = LanguageUtils.attachBaseContext(base, language);
        }
        super.attachBaseContext(base);
    }

    /**
     * Each time insets are applied, v is padded by the system bar insets on the left, top and
     * right, with the bottom padding set to zero. Any padding v had before is replaced.
     */
    public void paddingTop(View v) {
        ViewCompat.setOnApplyWindowInsetsListener(v, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                androidx.core.graphics.Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // 为视图添加 padding，使其内容不被系统栏遮挡
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0);
                // 返回 insets 以让视图继续接收后续的窗口 insets
                return insets;
            }
        });
    }

    /**
     * Order matters. The intent is read before any layout hook. setStatusBar runs only after
     * onSetContentView, so that its findViewById calls can find the placeholders. The background
     * task starts last. isActive becomes true here, before onResume has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        onGetIntent(getIntent());
        AbsApp.getAbsApp().addActivity(this);
        beforeSetContentView(savedInstanceState);
        onSetContentView(savedInstanceState);
        afterSetContentView(savedInstanceState);
        setStatusBar();
        this.mSavedInstanceState = savedInstanceState;
        // The rest of the view setup is not done here. It continues in onAbsMainThread once
        // onRunOnCreateThread finishes on the executor.
        onCreateThread();
        isActive = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        AbsApp.getAbsApp().onActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AbsApp.getAbsApp().onActivityStop(this);
    }

    /**
     * The executor and handler are created on first use. The handler is built here on the main
     * thread, so its messages are handled there. The task runs onRunOnCreateThread off the main
     * thread and then sends an empty message, which AbsHandler turns into a call to
     * onAbsMainThread.
     */
    private void onCreateThread() {
        if (mAbsExecutorService == null) {
            mAbsExecutorService = Executors.newSingleThreadExecutor();
        }
        if (mAbsHandler == null) {
            mAbsHandler = new AbsHandler(this);
        }
        mAbsExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                onRunOnCreateThread();
                // If onRunOnCreateThread throws, this send is skipped and onAbsMainThread does not
                // run; the exception stays in the Future that is not kept.
                mAbsHandler.sendMessage(mAbsHandler.obtainMessage());
            }
        });
    }

    protected void onGetIntent(Intent intent) {

    }

    protected abstract void onSetContentView(Bundle savedInstanceState);

    /**
     * Runs on the main thread after the background task. The hooks run in a fixed order: find
     * views, init views, set listeners, then the two after-create hooks. Each gets the bundle from
     * onCreate, which is null on a fresh start.
     */
    public void onAbsMainThread() {

        beforeFindView(mSavedInstanceState);
        onFindView(mSavedInstanceState);
        afterFindView(mSavedInstanceState);
        beforeInitViews(mSavedInstanceState);
        onInitViews(mSavedInstanceState);
        afterInitViews(mSavedInstanceState);
        isViewInited = true;
        // Views are ready now, so onLayoutShowed fires here if the window already has focus;
        // otherwise onWindowFocusChanged fires it later.
        checkLayoutShowed();
        beforeSetListener(mSavedInstanceState);
        onSetListener(mSavedInstanceState);
        afterSetListener(mSavedInstanceState);
        afterOnCreate(mSavedInstanceState);
        afterOnCreated(mSavedInstanceState);
        isOnCreated = true;
        // onResume has usually run and returned early before this point. The skipped onResumed
        // call is made here, but only if the activity has not been paused in the meantime.
        if (isOnResumed) {
            onResumed();
        }
    }

    /**
     * Runs on the executor thread, before any view hook in onAbsMainThread. shutdownNow in
     * onDestroy interrupts it if it is still running.
     */
    protected void onRunOnCreateThread() {

    }

    protected void beforeSetContentView(Bundle savedInstanceState) {

    }

    protected void afterSetContentView(Bundle savedInstanceState) {

    }

    protected abstract void onFindView(Bundle savedInstanceState);

    protected void afterFindView(Bundle savedInstanceState) {

    }

    protected void onInitViews(Bundle savedInstanceState) {

    }

    protected void afterInitViews(Bundle savedInstanceState) {

    }

    protected void beforeFindView(Bundle savedInstanceState) {

    }

    protected void beforeSetListener(Bundle savedInstanceState) {

    }

    protected void beforeInitViews(Bundle savedInstanceState) {

    }


    protected void onSetListener(Bundle savedInstanceState) {

    }

    protected void afterSetListener(Bundle savedInstanceState) {

    }

    protected abstract void afterOnCreate(Bundle savedInstanceState);

    protected void afterOnCreated(Bundle savedInstanceState) {

    }

    /**
     * Final so that subclasses use onResumed, which is only called once creation is complete.
     * Example: onCreate, then onResume, then the background task finishes. onResume sets
     * isOnResumed and returns, and onAbsMainThread later calls onResumed.
     */
    @Override
    protected final void onResume() {
        super.onResume();
        isOnResumed = true;
        if (!isOnCreated) {
            return;
        }
        isActive = true;
        onResumed();
    }

    protected void onResumed() {

    }

    /**
     * The keyboard is hidden from the focused view before the pause. Both flags are then cleared,
     * so a late onAbsMainThread does not call onResumed while paused.
     */
    @Override
    protected void onPause() {
        View v = getCurrentFocus();
        if (v != null) {
            hideSoftInput(v);
        }
        super.onPause();
        isActive = false;
        isOnResumed = false;
    }


    /**
     * Queued handler messages are removed first, so onAbsMainThread cannot run on a destroyed
     * activity. The content view is then swapped for an empty layout and the class is passed to
     * FieldClearUtil, all before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (mAbsHandler != null) {
            mAbsHandler.removeCallbacksAndMessages(null);
        }
        AbsApp.getAbsApp().removeActivity(this);
        setContentView(R.layout.layout_base_view_null);
        FieldClearUtil.clearView(this.getClass());
        // shutdown refuses new tasks, and shutdownNow then tries to interrupt a still-running
        // onRunOnCreateThread. The field is cleared so this executor is not reused.
        if (mAbsExecutorService != null) {
            mAbsExecutorService.shutdown();
            mAbsExecutorService.shutdownNow();
            mAbsExecutorService = null;
        }
        super.onDestroy();
    }

    /**
     * Only the first gain of focus counts; later focus changes never call onLayoutShowed again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !windowFocused) {
            windowFocused = true;
            checkLayoutShowed();
        }
    }

    /**
     * onLayoutShowed runs once, on whichever comes second: the first window focus or the end of
     * view initialisation.
     */
    private void checkLayoutShowed() {
        if (windowFocused && isViewInited && !layoutHasShow) {
            layoutHasShow = true;
            onLayoutShowed();
        }
    }

    protected void onLayoutShowed() {

    }


    /**
     * Sizes the status bar placeholders in the activity's content by id, and skips any id missing
     * from the layout. Each StatusBarView gets the colour, the raw height and the extra as
     * separate values. The noextra views get the raw height, and the extra is then added for the
     * v_b_status views. Example: a 72 px status bar with a 12 px extra gives the noextra views 72
     * px and the others 84 px.
     */
    protected final void setStatusBar() {
        int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
        int extra = getResources().getDimensionPixelSize(R.dimen.module_base_status_h_extra);
        StatusBarView statusBarView = findViewById(R.id.statusBarView);
        if (statusBarView != null) {
            statusBarView.setStatus(getStatusBarColor(), statusBarHeight, extra);
        }
        StatusBarView statusBarViewBlack = findViewById(R.id.statusBarView_black);
        if (statusBarViewBlack != null) {
            statusBarViewBlack.setStatus(getStatusBarColor(), statusBarHeight, extra);
        }

        StatusBarView statusBarViewTrans = findViewById(R.id.statusBarView_trans);
        if (statusBarViewTrans != null) {
            statusBarViewTrans.setStatus(getStatusBarColor(), statusBarHeight, extra);
        }

        StatusBarView statusBarViewTrans_0 = findViewById(R.id.statusBarView_trans_0);
        if (statusBarViewTrans_0 != null) {
            statusBarViewTrans_0.setStatus(getStatusBarColor(), statusBarHeight, extra);
        }
        StatusBarView statusBarViewTrans_1 = findViewById(R.id.statusBarView_trans_1);
        if (statusBarViewTrans_1 != null) {
            statusBarViewTrans_1.setStatus(getStatusBarColor(), statusBarHeight, extra);
        }
        StatusBarView statusBarViewTrans_2 = findViewById(R.id.statusBarView_trans_2);
        if (statusBarViewTrans_2 != null) {
            statusBarViewTrans_2.setStatus(getStatusBarColor(), statusBarHeight, extra);
        }

        StatusBarView statusBarViewTrans_noextra = findViewById(R.id.statusBarView_trans_noextra);
        if (statusBarViewTrans_noextra != null) {
            statusBarViewTrans_noextra.setStatus(getStatusBarColor(), statusBarHeight, extra);
        }
        StatusBarView statusBarViewTrans_noextra_0 = findViewById(R.id.statusBarView_trans_noextra_0);
        if (statusBarViewTrans_noextra_0 != null) {
            statusBarViewTrans_noextra_0.setStatus(getStatusBarColor(), statusBarHeight, extra);
        }

        StatusBarView statusBarViewTrans_nofore = findViewById(R.id.statusBarView_trans_nofore);
        if (statusBarViewTrans_nofore != null) {
            statusBarViewTrans_nofore.setStatus(getStatusBarColor(), statusBarHeight, extra);
        }


        View vStatusTransNoextra = findViewById(R.id.v_b_status_trans_noextra);
        if (vStatusTransNoextra != null) {
            ViewGroup.LayoutParams layoutParams = vStatusTransNoextra.getLayoutParams();
            layoutParams.height = statusBarHeight;
            vStatusTransNoextra.setLayoutParams(layoutParams);
        }

        View vStatusTransNoextra0 = findViewById(R.id.v_b_status_trans_noextra_0);
        if (vStatusTransNoextra0 != null) {
            ViewGroup.LayoutParams layoutParams = vStatusTransNoextra0.getLayoutParams();
            layoutParams.height = statusBarHeight;
            vStatusTransNoextra0.setLayoutParams(layoutParams);
        }


        // From here on the height includes the extra. The views below must stay after this line,
        // and the noextra views must stay before it.
        statusBarHeight = statusBarHeight + extra;
        View vStatus = findViewById(R.id.v_b_status);
        if (vStatus != null) {
            ViewGroup.LayoutParams layoutParams = vStatus.getLayoutParams();
            layoutParams.height = statusBarHeight;
            vStatus.setLayoutParams(layoutParams);
            // Only v_b_status is painted with the status colour; the other placeholders keep
            // whatever background their layout sets.
            vStatus.setBackgroundColor(getStatusBarColor());
        }

        View vStatusTrans = findViewById(R.id.v_b_status_trans);
        if (vStatusTrans != null) {
            ViewGroup.LayoutParams layoutParams = vStatusTrans.getLayoutParams();
            layoutParams.height = statusBarHeight;
            vStatusTrans.setLayoutParams(layoutParams);
        }

        View vStatusTrans_0 = findViewById(R.id.v_b_status_trans_0);
        if (vStatusTrans_0 != null) {
            ViewGroup.LayoutParams layoutParams = vStatusTrans_0.getLayoutParams();
            layoutParams.height = statusBarHeight;
            vStatusTrans_0.setLayoutParams(layoutParams);
        }
        View vStatusTrans_1 = findViewById(R.id.v_b_status_trans_1);
        if (vStatusTrans_1 != null) {
            ViewGroup.LayoutParams layoutParams = vStatusTrans_1.getLayoutParams();
            layoutParams.height = statusBarHeight;
            vStatusTrans_1.setLayoutParams(layoutParams);
        }
        View vStatusTrans_2 = findViewById(R.id.v_b_status_trans_2);
        if (vStatusTrans_2 != null) {
            ViewGroup.LayoutParams layoutParams = vStatusTrans_2.getLayoutParams();
            layoutParams.height = statusBarHeight;
            vStatusTrans_2.setLayoutParams(layoutParams);
        }

        // Also stored in v_b_status_black so subclasses can reach it later.
        View vStatusblack = findViewById(R.id.v_b_status_black);
        if (vStatusblack != null) {
            v_b_status_black = vStatusblack;
            ViewGroup.LayoutParams layoutParams = vStatusblack.getLayoutParams();
            layoutParams.height = statusBarHeight;
            vStatusblack.setLayoutParams(layoutParams);
        }
    }

    /**
     * Does the same sizing as setStatusBar() but searches inside the given view, for layouts that
     * are not the activity's content. It also overwrites v_b_status_black if that view contains
     * one.
     */
    protected final void setStatusBar(View view) {
        int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
        int extra = getResources().getDimensionPixelSize(R.dimen.module_base_status_h_extra);
        StatusBarView statusBarView = view.findViewById(R.id.statusBarView);
        if (statusBarView != null) {
            statusBarView.setStatus(getStatusBarColor(), statusBarHeight, extra);
        }

        StatusBarView statusBarViewBlack = view.findViewById(R.id.statusBarView_black);
        if (statusBarViewBlack != null) {
            statusBarViewBlack.setStatus(getStatusBarColor(), statusBarHeight, extra);
        }

        StatusBarView statusBarViewTrans = view.findViewById(R.id.statusBarView_trans);
        if (statusBarViewTrans != null) {
            statusBarViewTrans.setStatus(getStatusBarColor(), statusBarHeight, extra);
        }
        StatusBarView statusBarViewTrans_0 = view.findViewById(R.id.statusBarView_trans_0);
        if (statusBarViewTrans_0 != null) {
            statusBarViewTrans_0.setStatus(getStatusBarColor(), statusBarHeight, extra);
        }
        StatusBarView statusBarViewTrans_1 = view.findViewById(R.id.statusBarView_trans_1);
        if (statusBarViewTrans_1 != null) {
            statusBarViewTrans_1.setStatus(getStatusBarColor(), statusBarHeight, extra);
        }
        StatusBarView statusBarViewTrans_2 = view.findViewById(R.id.statusBarView_trans_2);
        if (statusBarViewTrans_2 != null) {
            statusBarViewTrans_2.setStatus(getStatusBarColor(), statusBarHeight, extra);
        }

        StatusBarView statusBarViewTrans_noextra = view.findViewById(R.id.statusBarView_trans_noextra);
        if (statusBarViewTrans_noextra != null) {
            statusBarViewTrans_noextra.setStatus(getStatusBarColor(), statusBarHeight, extra);
        }
        StatusBarView statusBarViewTrans_noextra_0 = view.findViewById(R.id.statusBarView_trans_noextra_0);
        if (statusBarViewTrans_noextra_0 != null) {
            statusBarViewTrans_noextra_0.setStatus(getStatusBarColor(), statusBarHeight, extra);
        }

        StatusBarView statusBarViewTrans_nofore = view.findViewById(R.id.statusBarView_trans_nofore);
        if (statusBarViewTrans_nofore != null) {
            statusBarViewTrans_nofore.setStatus(getStatusBarColor(), statusBarHeight, extra);
        }


        View vStatusTransNoextra = view.findViewById(R.id.v_b_status_trans_noextra);
        if (vStatusTransNoextra != null) {
            ViewGroup.LayoutParams layoutParams = vStatusTransNoextra.getLayoutParams();
            layoutParams.height = statusBarHeight;
            vStatusTransNoextra.setLayoutParams(layoutParams);
        }

        View vStatusTransNoextra0 = view.findViewById(R.id.v_b_status_trans_noextra_0);
        if (vStatusTransNoextra0 != null) {
            ViewGroup.LayoutParams layoutParams = vStatusTransNoextra0.getLayoutParams();
            layoutParams.height = statusBarHeight;
            vStatusTransNoextra0.setLayoutParams(layoutParams);
        }

        statusBarHeight = statusBarHeight + extra;
        View vStatus = view.findViewById(R.id.v_b_status);
        if (vStatus != null) {
            ViewGroup.LayoutParams layoutParams = vStatus.getLayoutParams();
            layoutParams.height = statusBarHeight;
            vStatus.setLayoutParams(layoutParams);
            vStatus.setBackgroundColor(getStatusBarColor());
        }

        View vStatusTrans = view.findViewById(R.id.v_b_status_trans);
        if (vStatusTrans != null) {
            ViewGroup.LayoutParams layoutParams = vStatusTrans.getLayoutParams();
            layoutParams.height = statusBarHeight;
            vStatusTrans.setLayoutParams(layoutParams);
        }

        View vStatusTrans_0 = view.findViewById(R.id.v_b_status_trans_0);
        if (vStatusTrans_0 != null) {
            ViewGroup.LayoutParams layoutParams = vStatusTrans_0.getLayoutParams();
            layoutParams.height = statusBarHeight;
            vStatusTrans_0.setLayoutParams(layoutParams);
        }
        View vStatusTrans_1 = view.findViewById(R.id.v_b_status_trans_1);
        if (vStatusTrans_1 != null) {
            ViewGroup.LayoutParams layoutParams = vStatusTrans_1.getLayoutParams();
            layoutParams.height = statusBarHeight;
            vStatusTrans_1.setLayoutParams(layoutParams);
        }
        View vStatusTrans_2 = view.findViewById(R.id.v_b_status_trans_2);
        if (vStatusTrans_2 != null) {
            ViewGroup.LayoutParams layoutParams = vStatusTrans_2.getLayoutParams();
            layoutParams.height = statusBarHeight;
            vStatusTrans_2.setLayoutParams(layoutParams);
        }

        View vStatusblack = view.findViewById(R.id.v_b_status_black);
        if (vStatusblack != null) {
            v_b_status_black = vStatusblack;
            ViewGroup.LayoutParams layoutParams = vStatusblack.getLayoutParams();
            layoutParams.height = statusBarHeight;
            vStatusblack.setLayoutParams(layoutParams);
        }
    }


    /**
     * This colour goes to every StatusBarView and to v_b_status; subclasses override it to tint
     * the bar area.
     */
    protected int getStatusBarColor() {
        return Color.parseColor("#00000000");
    }


    /**
     * Only valid after onCreate, because the handler is created there.
     */
    protected final void removeCallback(Runnable run) {
        mAbsHandler.removeCallbacks(run);
    }


    /**
     * Posts run to the main thread through the activity's handler. A delay of zero or less posts
     * it with no delay, and nothing is posted before onCreate has created the handler. Anything
     * still queued is dropped in onDestroy.
     */
    protected final void runAbsHandler(Runnable run, long delay) {
        if (mAbsHandler != null) {
            if (delay > 0) {
                mAbsHandler.postDelayed(run, delay);
            } else {
                mAbsHandler.post(run);
            }
        }
    }

    protected final void runAbsHandler(Runnable run) {
        runAbsHandler(run, 0);
    }


    public void showJsonError() {
        String error = getResources().getString(R.string.module_base_json_exception);
        showToastLong(error);
    }

    /**
     * A null or empty msg falls back to the generic API error string; any other msg is shown as
     * given.
     */
    public void showApiError(String msg) {
        if (StringUtil.isEmptyOrNull(msg)) {
            String error = getResources().getString(R.string.module_base_api_error);
            showToastLong(error);
        } else {
            showToastLong(msg);
        }
    }

    /**
     * Uses the same fallback rule as showApiError, with the success string.
     */
    public void showApiSuccess(String msg) {
        if (StringUtil.isEmptyOrNull(msg)) {
            String error = getResources().getString(R.string.module_base_api_success);
            showToastLong(error);
        } else {
            showToastLong(msg);
        }
    }

    @Override
    public void showNetException() {
        String error = getResources().getString(R.string.module_base_net_exception);
        showToastLong(error);
    }


    /**
     * Can be called from a background thread, because the toast is posted through runOnUiThread.
     * Null or empty text is dropped, and any exception from ToastManager is logged, not thrown.
     */
    public void showToastShort(String msg) {
        if (StringUtil.isEmptyOrNull(msg)) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ToastManager.getInstance(getApplication()).showToastShort(msg);
                } catch (Exception e) {
                    Log.e(TAG, "showToastShort: ", e);
                }
            }
        });
    }

    /**
     * Unlike the String form, there is no empty check. The resource is resolved on the UI thread,
     * and a failed lookup is only logged.
     */
    public void showToastShort(int strid) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ToastManager.getInstance(getApplication()).showToastShort(getResources().getString(strid));
                } catch (Exception e) {
                    Log.e(TAG, "showToastShort: ", e);
                }
            }
        });
    }

    /**
     * Long-duration form of showToastShort(String), with the same empty check and error logging.
     */
    public void showToastLong(String msg) {
        if (StringUtil.isEmptyOrNull(msg)) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ToastManager.getInstance(getApplication()).showToastLong(msg);
                } catch (Exception e) {
                    Log.e(TAG, "showToastLong: ", e);
                }
            }
        });
    }

    /**
     * Number of outstanding showProgress calls; the shared dialog is only dismissed when this
     * falls to zero or below.
     */
    private long progressCount = 0;

    public void showProgress() {
        showProgress(getResources().getString(R.string.module_base_progress_wait_default));
    }

    /**
     * Reuses one dialog per activity, created on first use, and replaces its message on each call.
     */
    public AnimateProgressDialog getProgressDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new AnimateProgressDialog(this);
        }
        mProgressDialog.setMessage(msg);
        return mProgressDialog;
    }

    /**
     * Each call adds one request and shows the dialog with the new message. A count below zero,
     * left by extra dismissProgress calls, is reset first so that this call counts as one.
     */
    public void showProgress(String msg) {
        if (progressCount < 0) {
            progressCount = 0;
        }
        progressCount++;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    getProgressDialog(msg).show();
                } catch (Exception e) {
                    Log.e(TAG, "showProgress: ", e);
                }
            }
        });
    }

    /**
     * Example: two showProgress calls and then one dismissProgress leave the count at 1, so the
     * dialog stays. A second dismissProgress brings it to 0 and dismisses it.
     */
    public void dismissProgress() {
        progressCount--;
        if (progressCount > 0) {
            return;
        }
        runOnUiThread(() -> {
            try {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            } catch (Exception e) {
                Log.e(TAG, "dismissProgress: ", e);
            }
        });
    }

    /**
     * Drops every outstanding request and dismisses the dialog at once.
     */
    public void dismissProgressAll() {
        progressCount = 0;
        runOnUiThread(() -> {
            try {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            } catch (Exception e) {
                Log.e(TAG, "dismissProgressAll: ", e);
            }
        });
    }

    protected void hideSoftInput(View v) {
        SysUtil.hideSoftInput(v);
    }

    /**
     * Toasts Msg with the view's id resource name appended. A view whose name lookup throws, for
     * example one with no id, is reported as unKnown.
     */
    protected void unSupport(View view, String Msg) {
        String id = "unKnown";
        try {
            id = view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {

        }
        ToastManager.getInstance(getApplication()).showToastLong(Msg + " ，viewId = " + id);
    }

    /**
     * INetUIAction loading calls map onto the counted progress dialog, so each showLoading needs a
     * matching hideLoading.
     */
    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showMsg(String msg) {
        showToastLong(msg);
    }


    /**
     * The success banner and its text view are inflated once into the window's decor view and
     * reused by every notifySuccess call.
     */
    private View mSuccessView;
    private TextView mTvSuccessView;

    /**
     * statusHeight is only applied when the banner is first created; later calls keep that height.
     * Each call places the banner one full height above its resting place, slides it down over 300
     * ms, holds it for 1500 ms, then slides it back up over 300 ms.
     */
    public void notifySuccess(String text, int statusHeight) {
        if (mTvSuccessView == null || mSuccessView == null) {
            ViewGroup decor = (ViewGroup) getWindow().getDecorView();
            mSuccessView = LayoutInflater.from(this).inflate(R.layout.v_toast_success, decor, false);
            decor.addView(mSuccessView);
            ViewGroup.LayoutParams layoutParams = mSuccessView.getLayoutParams();
            layoutParams.height = statusHeight;
            mSuccessView.setLayoutParams(layoutParams);
            mTvSuccessView = mSuccessView.findViewById(R.id.tv_action_toast_success);
        }

        mSuccessView.setTranslationY(-mSuccessView.getHeight());
        mTvSuccessView.setText(text);
        mSuccessView.animate().translationY(0).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                mSuccessView.postDelayed(() -> {
                    mSuccessView.animate().translationY(-mSuccessView.getHeight()).setDuration(300).start();
                }, 1500);
            }
        }).start();
    }

}
