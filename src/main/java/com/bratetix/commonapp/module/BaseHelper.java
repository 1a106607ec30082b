/*
 * Shows toasts and a shared progress dialog for an activity, running each UI action on the
 * activity's main thread with runOnUiThread and logging, not throwing, any exception raised there.
 * The message helpers pick a string resource when no text is given and hand off to showToastLong.
 * Progress calls are counted, so each showProgress must be matched by a dismissProgress before the
 * dialog closes, while dismissProgressAll closes it at once.
 */
package com.bratetix.commonapp.module;

import android.app.Activity;
import android.util.Log;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.simple.AnimateProgressDialog;
import com.bratetix.commonbase.toast.ToastManager;

import lib.util.StringUtil;

public class BaseHelper {

    /**
     * Created by the first getProgressDialog call with that call's activity and reused afterwards,
     * so later activities share this one dialog.
     */
    private AnimateProgressDialog mProgressDialog;
    /**
     * Number of showProgress calls not yet matched by dismissProgress; the dialog is dismissed
     * only when this falls to zero or below.
     */
    private long progressCount = 0;

    /**
     * The toast is posted to the UI thread, so this may be called from any thread, and a failure
     * inside it is only logged.
     */
    public void showToastShort(final Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                ToastManager.getInstance(activity.getApplication()).showToastShort(msg);
                } catch (Exception e){
                    Log.e("ContentValues", "showToastShort: ",e );
                }
            }
        });

    }

    /**
     * msgId is resolved inside the posted runnable, so a bad resource id is caught and logged
     * there instead of reaching the caller.
     */
    public void showToastShort(final Activity activity, final int msgId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                ToastManager.getInstance(activity.getApplication()).showToastShort(activity.getString(msgId));
                }catch (Exception e){
                    Log.e("ContentValues", "showToastShort: ", e);
                }
            }
        });

    }

    public void showToastLong(final Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                ToastManager.getInstance(activity.getApplication()).showToastLong(msg);
                }catch (Exception e){
                    Log.e("ContentValues", "showToastLong: ", e);
                }
            }
        });
    }

    public void showJsonError(Activity activity) {
        showToastLong(activity, activity.getResources().getString(R.string.module_base_json_exception));
    }

    /**
     * A null or empty demsg falls back to the generic API error string; otherwise the server text
     * is shown unchanged.
     */
    public void showApiError(Activity activity, String demsg) {
        if (StringUtil.isEmptyOrNull(demsg)) {
            showToastLong(activity, activity.getResources().getString(R.string.module_base_api_error));
        } else {
            showToastLong(activity, demsg);
        }
    }

    /**
     * Same fallback rule as showApiError, with the success string as the default.
     */
    public void showApiSuccess(Activity activity, String demsg) {
        if (StringUtil.isEmptyOrNull(demsg)) {
            showToastLong(activity, activity.getResources().getString(R.string.module_base_api_success));
        } else {
            showToastLong(activity, demsg);
        }
    }

    public void showNetException(Activity activity) {
        showToastLong(activity, activity.getResources().getString(R.string.module_base_net_exception));
    }

    public void showProgress(Activity activity) {
        showProgress(activity, activity.getResources().getString(R.string.module_base_progress_wait_default));
    }

    /**
     * The message is set on every call, so a reused dialog shows the text of the latest call.
     */
    public AnimateProgressDialog getProgressDialog(Activity activity, String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new AnimateProgressDialog(activity);
        }
        mProgressDialog.setMessage(msg);
        return mProgressDialog;
    }

    public void showProgress(Activity activity, String msg) {
        // Resets a count driven negative by extra dismiss calls, so the next show again needs only
        // one dismiss.
        if (progressCount < 0) {
            progressCount = 0;
        }
        progressCount++;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                getProgressDialog(activity, msg).show();
                }catch (Exception e){
                    Log.e("ContentValues", "showProgress: ",e );
                }
            }
        });
    }

    public void dismissProgress(Activity activity) {
        // Example: two showProgress calls give 2; the first dismiss leaves 1 and returns, and the
        // second reaches 0 and closes the dialog.
        progressCount--;
        if (progressCount > 0) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The dialog may never have been created or may already be hidden, so both are
                    // checked before dismiss.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }catch (Exception e){
                    Log.e("ContentValues", "dismissProgress: ",e );
                }
            }
        });
    }

    /**
     * Clears the count whatever showProgress calls are pending, then closes the dialog.
     */
    public void dismissProgressAll(Activity activity) {
        progressCount = 0;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                }catch (Exception e){
                    Log.e("ContentValues", "dismissProgressAll: ",e );
                }
            }
        });
    }
}
