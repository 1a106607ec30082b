/*
 * Android screen and view geometry helpers: dp and px conversion by display density with rounding,
 * display size and status-bar height, and the on-screen positions of views. Each view helper reads
 * getLocationOnScreen into a two-element x, y array. Hit tests and distances therefore compare
 * values in the same screen coordinate space as MotionEvent raw coordinates.
 */
package lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

public class DisplayUtil {
    @Deprecated
    public static DisplayMetrics getDisplayMetrics(final Context context) {
        // An Activity gets the real size of its default display, which can include areas taken by
        // system bars; any other Context gets its resources' metrics.
        if (context instanceof Activity) {
            return getDisplayMetrics((Activity) context);
        }
        return context.getResources().getDisplayMetrics();
    }

    public static DisplayMetrics getDisplayMetrics(final Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        (activity.getWindowManager().getDefaultDisplay()).getRealMetrics(dm);
        return dm;
    }

    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds a positive value to the nearest pixel, so 10 dp at
        // density 2.75 gives 27.5 + 0.5, which is 28.
        return (int) (dp * scale + 0.5f);
    }

    public static int dip2px(float dipValue, Context context) {
        return dip2px(dipValue, getDisplayMetrics(context).density);
    }

    public static int px2dip(float px, Context context) {
        return px2dip(px, getDisplayMetrics(context).density);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own status_bar_height dimension in the system resources. If no
        // such identifier exists, getIdentifier returns 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        Resources res = Resources.getSystem();
        return res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
    }


    public static int getScreenHeight(Context context) {
        // Total display height minus the status bar; getScreenHHRate divides this value by the
        // total height.
        return getDisplayMetrics(context).heightPixels - getStatusBarHeight(context);
    }
    public static float getScreenWHRate(Context context) {
        return ((float)getDisplayMetrics(context).widthPixels/(float)getDisplayMetrics(context).heightPixels);
    }
    public static float getScreenHHRate(Context context) {
        return ((float)getScreenHeight(context)/(float)getDisplayMetrics(context).heightPixels);
    }
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        // Divides pixels by density, so 1080 px at density 2.75 gives about 392.7 dp.
        return metrics.widthPixels / metrics.density;
    }
    public static int dip2px(float dipValue, float density) {
        return (int) (dipValue * density + 0.5f);
    }

    public static int px2dip(float pxValue, float density) {
        // 28 px at density 2.75 gives about 10.18; adding 0.5 and truncating gives 10.
        return (int) (pxValue / density + 0.5f);
    }
    public static boolean isTouchInView(View v,MotionEvent event) {
        // Raw coordinates are relative to the screen, the same space as getLocationOnScreen below.
        float eventX = event.getRawX();
        float eventY = event.getRawY();
        int[] l = new int[2];
        v.getLocationOnScreen(l);
        float left = l[0];
        float top = l[1];
        float right = left + v.getWidth();
        float bottom = top + v.getHeight();
        // The comparisons are strict, so a touch exactly on an edge counts as outside.
        if (eventX > left && eventX < right && eventY > top && eventY < bottom) {
            return true;
        }
        return false;
    }
    public static float getViewDistX(View view1,View view2) {
        int[] l1 = new int[2];
        view1.getLocationOnScreen(l1);
        float left1 = l1[0];
        int[] l2 = new int[2];
        view2.getLocationOnScreen(l2);
        float left2 = l2[0];
        // Signed: positive when view1's left edge is to the right of view2's.
        return (left1-left2);
    }
    public static float getViewDistY(View view1,View view2) {
        int[] l1 = new int[2];
        view1.getLocationOnScreen(l1);
        float top1 = l1[1];
        int[] l2 = new int[2];
        view2.getLocationOnScreen(l2);
        float top2 = l2[1];
        return (top1-top2);
    }
    public static float getViewTopY(View view) {
        int[] l1 = new int[2];
        view.getLocationOnScreen(l1);
        return l1[1];
    }
    public static float getViewBottomY(View view) {
        int[] l1 = new int[2];
        view.getLocationOnScreen(l1);
        return (float) l1[1]+view.getHeight();
    }
    public static float getViewLeftX(View view) {
        int[] l1 = new int[2];
        view.getLocationOnScreen(l1);
        return l1[0];
    }
    public static float getViewRightX(View view) {
        int[] l1 = new int[2];
        view.getLocationOnScreen(l1);
        return (float) l1[0]+view.getWidth();
    }
    public static float[] getViewXY(View view) {
        int[] l1 = new int[2];
        view.getLocationOnScreen(l1);
        float x = l1[0];
        float y = l1[1];
        return new float[]{x,y};
    }
    public static boolean isPointInView(View v,Point point) {
        // The point must be in screen coordinates for the comparison with getLocationOnScreen to
        // hold; edges count as outside, as in isTouchInView.
        float eventX = point.x;
        float eventY = point.y;
        int[] l = new int[2];
        v.getLocationOnScreen(l);
        float left = l[0];
        float top = l[1];
        float right = left + v.getWidth();
        float bottom = top + v.getHeight();
        if (eventX > left && eventX < right && eventY > top && eventY < bottom) {
            return true;
        }
        return false;
    }

}
