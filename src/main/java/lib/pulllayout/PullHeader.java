package lib.pulllayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The view shown above (head) or below (foot) the content of a PullLayout: a small spinner.
 * Subclasses change its look in onCreateView.
 */
public class PullHeader {
    protected ProgressBar progressBar;

    /**
     * Builds the view; its height is the distance the user must pull to start loading.
     */
    public View onCreateView(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        int size = (int) (30 * context.getResources().getDisplayMetrics().density);
        int height = (int) (60 * context.getResources().getDisplayMetrics().density);
        progressBar = new ProgressBar(context);
        frameLayout.addView(progressBar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        frameLayout.setMinimumHeight(height);
        return frameLayout;
    }

    /**
     * dist is how far the view is pulled out, from 0 to beyond its height.
     */
    public void onPull(float dist, int height) {
        if (progressBar != null) {
            progressBar.setRotation(360f * dist / Math.max(1, height));
        }
    }

    public void onLoading() {
    }

    public void onFinish() {
    }
}
