/*
 * Inflates v_main_bottom into itself and keeps three arrays indexed by tab tag: tab views,
 * selected icons and unselected icons. Index 2 holds null and 0 in them, so the loops over the
 * tabs ignore that slot. A host screen calls initViews to hand over the Application and Activity,
 * setListeners to wire clicks and select to mark its own tab. Navigation needs the Activity, so
 * taps do nothing before initViews or after release. The badge setters do nothing when the layout
 * lacks their views.
 */
package com.bratetix.commonapp.module.main.bottom;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ResBitmapCache;

/**
 * Bottom bar of the main screens. A tab is known by its tag, the same number the screens pass to
 * select: 0 home, 1 dynamics, 2 shop, 3 me, 4 messages, 5 ranks. Tapping another tab opens its
 * screen through the router; tapping the selected one does nothing.
 */
public class MainBottomView2 extends FrameLayout implements View.OnClickListener {

    /**
     * Router keys by tag; index 2 has a key even though its tab view is null, so code can still
     * open that screen through toActivityWithTag(2, intent).
     */
    private static final String[] KEYS = {"MAINAACTIVITY", "MAINBACTIVITY", "MAINCACTIVITY",
            "MAINEACTIVITY", "MAINDACTIVITY", "RANKLISTACTIVITY"};
    private Application mApp;
    private Activity mActivity;
    private TextView[] tabs;
    private int[] iconsOn;
    private int[] iconsNo;
    private TextView tv_tab_msg_count;
    private View v_dynamic_unread;
    /**
     * Stays -1 until select runs, so until then onClick navigates from any tab, including the tab
     * of the current screen.
     */
    private int selected = -1;

    public MainBottomView2(Context context) {
        super(context);
        init();
    }

    public MainBottomView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainBottomView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.v_main_bottom, this, true);
        // Slot 2 is null so that tab indexes stay equal to tags and to KEYS indexes.
        tabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_dynamics), null,
                findViewById(R.id.tv_tab_user), findViewById(R.id.tv_tab_msg), findViewById(R.id.tv_tab_rank)};
        iconsOn = new int[]{R.drawable.main_a_on, R.drawable.main_b_on, 0, R.drawable.main_e_on, R.drawable.main_d_on, R.drawable.main_c_on};
        iconsNo = new int[]{R.drawable.main_a_no, R.drawable.main_b_no, 0, R.drawable.main_e_no, R.drawable.main_d_no, R.drawable.main_c_no};
        tv_tab_msg_count = findViewById(R.id.tv_tab_msg_count);
        v_dynamic_unread = findViewById(R.id.v_unread);
        setMsgUnRead(0);
        setDynamicUnRead(false);
    }

    public void initViews(Application app, Activity activity) {
        initViews(app, activity, true);
    }

    /**
     * @param queryUnread false for the message screens, which query the unread count themselves
     */
    public void initViews(Application app, Activity activity, boolean queryUnread) {
        mApp = app;
        mActivity = activity;
        if (queryUnread) {
            MessageHelper.startQueryUnread();
        }
    }

    public void setListeners() {
        for (TextView tab : tabs) {
            if (tab != null) {
                tab.setOnClickListener(this);
            }
        }
    }

    /**
     * Marks the tab of this screen: its icon turns to the "on" one.
     */
    public void select(int tag) {
        selected = tag;
        // Falls back to the view's own application context when select runs before initViews.
        ResBitmapCache cache = ResBitmapCache.getInstance(mApp != null ? mApp : (Application) getContext().getApplicationContext());
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == null) {
                continue;
            }
            tabs[i].setSelected(i == tag);
            // On a cache miss the tab keeps its old icon; only its selected state changes.
            Bitmap bitmap = cache.get(i == tag ? iconsOn[i] : iconsNo[i]);
            if (bitmap != null) {
                tabs[i].setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), bitmap), null, null);
            }
        }
    }

    public void setMsgUnRead(int unread) {
        if (tv_tab_msg_count == null) {
            return;
        }
        // Zero or a negative count hides the badge; 7 shows "7" and 150 shows "99+".
        if (unread > 0) {
            tv_tab_msg_count.setText(unread > 99 ? "99+" : String.valueOf(unread));
            tv_tab_msg_count.setVisibility(View.VISIBLE);
        } else {
            tv_tab_msg_count.setVisibility(View.GONE);
        }
    }

    public void setDynamicUnRead(boolean hasNew) {
        if (v_dynamic_unread != null) {
            v_dynamic_unread.setVisibility(hasNew ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Opens the screen of a tab, passing intent (may be null) on to it.
     */
    public void toActivityWithTag(int tag, Intent intent) {
        // Also rejects tags outside 0 to 5, such as -1 or 6.
        if (mActivity == null || tag < 0 || tag >= KEYS.length) {
            return;
        }
        RouterManager.getActivityRouter(KEYS[tag]).startActivity(mActivity, intent);
        // Zero animation ids make the switch between main screens happen without a transition.
        mActivity.overridePendingTransition(0, 0);
    }

    public void release() {
        // mApp is kept; later taps stop at the mActivity check in toActivityWithTag.
        mActivity = null;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            // A tap on the selected tab matches here but is skipped.
            if (tabs[i] == v && i != selected) {
                toActivityWithTag(i, null);
                return;
            }
        }
    }
}
