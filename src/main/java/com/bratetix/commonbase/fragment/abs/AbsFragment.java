/*
 * Base Fragment that splits view setup into a fixed chain of hooks and runs one of them off the
 * main thread. onCreateView inflates the layout chosen in onSetContentView and sizes any
 * status-bar placeholders. onViewCreated then submits onRunOnCreateThread to a single-thread
 * executor; when that finishes, a message to AbsHandler makes onAbsMainThread run the find-view,
 * init-view, listener and afterOnCreate hooks on the main thread. Flags for view creation, resume
 * and first visibility hold back onResumed and afterOnCreateAndFirstVisible until that chain has
 * finished. Toast and progress calls are forwarded to the host activity when it is an AbsActivity.
 */
package com.bratetix.commonbase.fragment.abs;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bratetix.commonbase.R;
import com.bratetix.commonbase.activity.abs.AbsActivity;
import com.bratetix.commonbase.callback.INetUIAction;
import com.bratetix.commonbase.dialog.simple.AnimateProgressDialog;
import com.bratetix.commonbase.res.FieldClearUtil;
import com.bratetix.commonbase.util.SysUtil;
import com.bratetix.commonbase.widget.view.StatusBarView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.DisplayUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 所有Fragment的基类
 */

public abstract class AbsFragment extends Fragment implements INetUIAction {

    /**
     * Set true when the view is created and on each resume after setup, and false on pause.
     */
    protected boolean isActive;
    /**
     * Layout resource recorded by setContentView(int); -1 means none, so onCreateView inflates
     * nothing and returns whatever setContentView(View) stored.
     */
    private int mLayoutId = -1;
    /**
     * Created lazily and shut down in onDestroy; its one thread runs the onRunOnCreateThread tasks
     * one after another.
     */
    private ExecutorService mAbsExecutorService;
    /**
     * Created on the thread running onViewCreated, so its messages and posted runnables run on
     * that thread's looper.
     */
    private AbsHandler mAbsHandler;
    protected static final String TAG = "AbsFragment";
    private boolean isViewCreated;//当前是否已经创建好View层了
    private boolean isAfterOnCreate = false;//当前是否已经走到了afterOnCreate或afterOnCreateAndFirstVisible
    /**
     * Kept from onViewCreated so that the hooks called later by onAbsMainThread receive the same
     * bundle.
     */
    private Bundle mSavedInstanceState;
    /**
     * Set only after onAbsMainThread has run the whole hook chain; onResume checks it so that
     * onResumed waits for setup.
     */
    private boolean isOnCreated = false;
    /**
     * Remembers a resume that came before setup finished, so onAbsMainThread can deliver the
     * deferred onResumed.
     */
    private boolean isOnResumed = false;
    /**
     * Defaults to true, so unless setInPager(false) is called, afterOnCreateAndFirstVisible waits
     * for setUserVisibleHint(true).
     */
    private boolean isInPager = true;
    /**
     * Cleared by the first setUserVisibleHint(true) and set back to true in onDestroyView.
     */
    private boolean isFirstVisible = true;

    /**
     * Returned by getTitle; nothing here assigns it, so it stays null unless a subclass sets it.
     */
    protected String title;
    /**
     * Root view returned by onCreateView and searched by findViewById; it comes either from
     * inflating mLayoutId or from setContentView(View).
     */
    private View mLayoutView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.e("UITAG", "启动：" + this.getClass().getName());
        // Subclasses returning true need at least one @Subscribe method, or EventBus throws on
        // register. The matching unregister is in onDestroy.
        if (registerEventBus()) {
            EventBus.getDefault().register(this);// 注册消息
        }
        super.onCreate(savedInstanceState);
        // onGetBundle is called only when arguments exist, so overrides get a non-null bundle.
        if (getArguments() != null) {// 获取Intent中的Bundle对象
            onGetBundle(getArguments());// 获取Bundle中的数据并保存
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * By default every instance of the same class returns the same tag.
     */
    public String getFmTag() {//子类需要覆写这个方法并返回各自的不同的TAG的时候需要注意，各自的TAG要唯一
        return getClass().getSimpleName();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onSetContentView must call one of the setContentView overloads here, before inflation is
        // decided.
        beforeSetContentView(savedInstanceState);
        onSetContentView(savedInstanceState);//设置布局视图
        // When mLayoutId is still -1, the view stored by setContentView(View) is returned as is.
        // If neither overload was called, null is returned and, with no view, onViewCreated and
        // the hook chain never run.
        if (mLayoutId != -1) {
            // The view is not attached to the container here because the fragment framework adds
            // the returned view itself.
            mLayoutView = inflater.inflate(mLayoutId, container, false);
        }
        afterSetContentView(savedInstanceState);
        // Must come after inflation, because setStatusBar searches mLayoutView.
        setStatusBar();
        isActive = true;
        return mLayoutView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored before the background task starts so that the main-thread chain reads it.
        mSavedInstanceState = savedInstanceState;
        isViewCreated = true;
        onCreateThread();
    }

    /**
     * Runs onRunOnCreateThread on the executor's thread, then queues an empty message so
     * AbsHandler calls onAbsMainThread on the handler's thread. The executor and handler survive
     * onDestroyView, so a recreated view submits one more task to the same thread.
     */
    private void onCreateThread() {
        if (mAbsExecutorService == null) {
            mAbsExecutorService = Executors.newSingleThreadExecutor();// 创建单一并行线程，只能繁衍(fork)出1条线程并行运行。
        }
        if (mAbsHandler == null) {
            mAbsHandler = new AbsHandler(this);// 创建一个线程关联的Handler对象
        }
        mAbsExecutorService.submit(new Runnable() {// 将传进来的异步任务切换到线程上执行
            public void run() {
                onRunOnCreateThread();
                // Sent only after the background hook returns, so onAbsMainThread always follows
                // onRunOnCreateThread. If that hook throws, the exception stays in the discarded
                // Future, no message is sent, and the view hooks do not run.
                mAbsHandler.sendMessage(mAbsHandler.obtainMessage());// 发送空消息到Handler
            }
        });
    }

    /**
     * Receives the non-null arguments bundle from onCreate; empty by default.
     */
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * 这里的异步任务是在线程上执行的任务，执行完毕后会去执行HandleMessage方法，该方法中我们可以去跟新主线
     * 程的UI操作
     */
    protected void onRunOnCreateThread() {

    }

    /**
     * 设置布局视图
     *
     * @param savedInstanceState 保存的对象
     */
    protected abstract void onSetContentView(Bundle savedInstanceState);

    /**
     * Read in both onCreate and onDestroy, so it must return the same value both times or register
     * and unregister will not pair up.
     */
    protected boolean registerEventBus() {// 是否需要注册EventBus
        return false;
    }

    /**
     * 设置布局前的方法
     *
     * @param savedInstanceState 保存的对象
     */
    protected void beforeSetContentView(Bundle savedInstanceState) {

    }

    /**
     * 设置布局后的方法
     *
     * @param savedInstanceState 保存的对象
     */
    protected void afterSetContentView(Bundle savedInstanceState) {

    }

    /**
     * 获取控件前的方法
     *
     * @param savedInstanceState 保存的对象
     */
    protected void beforeFindView(Bundle savedInstanceState) {

    }

    /**
     * Called on the main thread, after onRunOnCreateThread has finished, and before onInitViews.
     */
    protected abstract void onFindView(Bundle savedInstanceState);

    /**
     * 获取控件后的方法
     *
     * @param savedInstanceState 保存的对象
     */
    protected void afterFindView(Bundle savedInstanceState) {

    }

    /**
     * 初始化视图控件之前需要的代码
     *
     * @param savedInstanceState 保存的对象
     */
    protected void beforeInitViews(Bundle savedInstanceState) {
    }

    /**
     * 初始化视图控件
     *
     * @param savedInstanceState 保存的对象
     */
    protected void onInitViews(Bundle savedInstanceState) {
    }

    /**
     * 初始化视图控件之后需要的代码
     *
     * @param savedInstanceState 保存的对象
     */
    protected void afterInitViews(Bundle savedInstanceState) {
    }

    /**
     * 初始化监听之前需要的代码
     *
     * @param savedInstanceState 保存的对象
     */
    protected void beforeSetListener(Bundle savedInstanceState) {
    }

    /**
     * 初始化监听
     *
     * @param savedInstanceState 保存的对象
     */
    protected void onSetListener(Bundle savedInstanceState) {
    }

    /**
     * 初始化监听之后需要的代码
     *
     * @param savedInstanceState 保存的对象
     */
    protected void afterSetListener(Bundle savedInstanceState) {
    }

    /**
     * 初始化之后需要调用的
     *
     * @param savedInstanceState
     */
    protected abstract void afterOnCreate(Bundle savedInstanceState);

    /**
     * 后台任务执行完后由Handler在主线程调用，依次完成获取控件、初始化视图和设置监听
     */
    public void onAbsMainThread() {// 线程执行完后返回主线程
        // The background task can finish after onDestroyView; the view is gone then, so the whole
        // chain is skipped.
        if (!isViewCreated) {
            return;
        }

        beforeFindView(mSavedInstanceState);
        onFindView(mSavedInstanceState);// 获取控件对象
        afterFindView(mSavedInstanceState);

        beforeInitViews(mSavedInstanceState);
        onInitViews(mSavedInstanceState);// 调用初始化视图
        afterInitViews(mSavedInstanceState);

        beforeSetListener(mSavedInstanceState);
        onSetListener(mSavedInstanceState);// 设置控件的监听
        afterSetListener(mSavedInstanceState);

        // Runs after every listener has been set; isAfterOnCreate then tells setUserVisibleHint
        // that setup is complete.
        afterOnCreate(mSavedInstanceState);

        isAfterOnCreate = true;

        // In a pager that has not yet been shown (isFirstVisible and isInPager both true), nothing
        // happens here and setUserVisibleHint(true) makes the call later. If the fragment was
        // already shown, or setInPager(false) was called, it is called now.
        if (isFirstVisible) {//如果第一次可见
            if (isInPager) {//如果在ViewPager类型的容器中
                //不操作
            } else {//不在ViewPager类型的容器中
                afterOnCreateAndFirstVisible();
            }
        } else {//不是第一次可见
            afterOnCreateAndFirstVisible();
        }

        isOnCreated = true;
        // onResume returns early when it runs before setup ends, so the missed onResumed is
        // delivered here instead.
        if (isOnResumed) {
            onResumed();
        }
    }

    /**
     * Final so that subclasses use onResumed, which only runs once the hook chain has completed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        isOnResumed = true;
        if (!isOnCreated) {
            return;
        }
        isActive = true;
        onResumed();
    }

    /**
     * Empty hook, called from onResume or, when the resume came first, at the end of
     * onAbsMainThread.
     */
    protected void onResumed() {
        return;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
        // Cleared so that a chain finishing while paused does not call onResumed.
        isOnResumed = false;
    }

    /**
     * 设置是否在ViewPager中
     */

    public void setInPager(boolean isInPager) {
        // Affects the first-visibility decision only if called before onAbsMainThread runs.
        this.isInPager = isInPager;
    }

    /**
     * Called on the first setUserVisibleHint(true) after each view creation, since onDestroyView
     * resets isFirstVisible.
     */
    public void onFirstVisible() {
        //当Fragment第一次可见的时候回调
    }

    /**
     * Called from onAbsMainThread when setup finishes after first visibility or outside a pager,
     * and from setUserVisibleHint when first visibility comes after setup.
     */
    public void afterOnCreateAndFirstVisible() {
        //已经执行了afterOnCreate，并且第一次可见（或不在Pager下）时回调
    }

    /**
     * Called on every true hint, including the first, after onFirstVisible.
     */
    public void onVisible() {
        //Fragment可见时回调
    }

    public void onInVisible() {
        //Fragment不可见时回调
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Example: in a pager, afterOnCreate has already run with isFirstVisible true, so
            // nothing was called then; this first true hint clears the flag and, finding
            // isAfterOnCreate set, calls afterOnCreateAndFirstVisible.
            if (isFirstVisible) {//如果上次不可见（默认不可见），则表示第一次可见
                isFirstVisible = false;
                onFirstVisible();
                //判断一次当前Fragment是否已经走到了afterOnCreate
                if (isAfterOnCreate) {//如果已经跟调了afterOnCreate
                    if (!isFirstVisible) {
                        afterOnCreateAndFirstVisible();
                    }
                }
            }
            onVisible();
        } else {
            onInVisible();
        }
    }

    /**
     * Only records the id; inflation happens later in onCreateView, so this must be called from
     * onSetContentView or earlier.
     */
    protected void setContentView(int resId) {
        mLayoutId = resId;
    }

    /**
     * Used when no resource id is set; if an id is set as well, onCreateView replaces this view
     * with the inflated one.
     */
    protected void setContentView(View resView) {
        mLayoutView = resView;
    }

    /**
     * Searches only mLayoutView, so it returns null until onCreateView has produced the view.
     */
    protected final <T extends View> T findViewById(int id) {
        if (mLayoutView == null) {
            return null;
        }
        return mLayoutView.findViewById(id);
    }

    protected final void setStatusBar() {
        // Placeholders are sized to the status bar height plus an extra dimension; for example, a
        // 72 px status bar and a 12 px extra give 84 px.
        int statusH = DisplayUtil.getStatusBarHeight(getActivity());
        int extraH = getResources().getDimensionPixelSize(R.dimen.module_base_status_h_extra);
        // Each StatusBarView that is present receives the colour and both heights; ids missing
        // from the layout are skipped.
        StatusBarView mStatusBarView = findViewById(R.id.statusBarView);
        if (mStatusBarView != null) {
            mStatusBarView.setStatus(getStatusBarColor(), statusH, extraH);
        }
        StatusBarView mStatusBarView_black = findViewById(R.id.statusBarView_black);
        if (mStatusBarView_black != null) {
            mStatusBarView_black.setStatus(getStatusBarColor(), statusH, extraH);
        }
        StatusBarView mStatusBarView_trans = findViewById(R.id.statusBarView_trans);
        if (mStatusBarView_trans != null) {
            mStatusBarView_trans.setStatus(getStatusBarColor(), statusH, extraH);
        }
        StatusBarView mStatusBarView_trans_0 = findViewById(R.id.statusBarView_trans_0);
        if (mStatusBarView_trans_0 != null) {
            mStatusBarView_trans_0.setStatus(getStatusBarColor(), statusH, extraH);
        }
        StatusBarView mStatusBarView_trans_1 = findViewById(R.id.statusBarView_trans_1);
        if (mStatusBarView_trans_1 != null) {
            mStatusBarView_trans_1.setStatus(getStatusBarColor(), statusH, extraH);
        }
        StatusBarView mStatusBarView_trans_2 = findViewById(R.id.statusBarView_trans_2);
        if (mStatusBarView_trans_2 != null) {
            mStatusBarView_trans_2.setStatus(getStatusBarColor(), statusH, extraH);
        }
        StatusBarView mStatusBarView_trans_noextra = findViewById(R.id.statusBarView_trans_noextra);
        if (mStatusBarView_trans_noextra != null) {
            mStatusBarView_trans_noextra.setStatus(getStatusBarColor(), statusH, extraH);
        }
        StatusBarView mStatusBarView_trans_noextra_0 = findViewById(R.id.statusBarView_trans_noextra_0);
        if (mStatusBarView_trans_noextra_0 != null) {
            mStatusBarView_trans_noextra_0.setStatus(getStatusBarColor(), statusH, extraH);
        }
        StatusBarView mStatusBarView_trans_nofore = findViewById(R.id.statusBarView_trans_nofore);
        if (mStatusBarView_trans_nofore != null) {
            mStatusBarView_trans_nofore.setStatus(getStatusBarColor(), statusH, extraH);
        }
        // Of the plain placeholder views, only this one gets the colour as well as the height; the
        // _trans views get the height only and keep their own background.
        View b_status = findViewById(R.id.v_b_status);
        if (b_status != null) {
            ViewGroup.LayoutParams layoutParams = b_status.getLayoutParams();
            layoutParams.height = statusH + extraH;
            b_status.setLayoutParams(layoutParams);
            b_status.setBackgroundColor(getStatusBarColor());
        }
        View v_b_status_trans = findViewById(R.id.v_b_status_trans);
        if (v_b_status_trans != null) {
            ViewGroup.LayoutParams layoutParams = v_b_status_trans.getLayoutParams();
            layoutParams.height = statusH + extraH;
            v_b_status_trans.setLayoutParams(layoutParams);
        }
        View v_b_status_trans_0 = findViewById(R.id.v_b_status_trans_0);
        if (v_b_status_trans_0 != null) {
            ViewGroup.LayoutParams layoutParams = v_b_status_trans_0.getLayoutParams();
            layoutParams.height = statusH + extraH;
            v_b_status_trans_0.setLayoutParams(layoutParams);
        }
        View v_b_status_trans_1 = findViewById(R.id.v_b_status_trans_1);
        if (v_b_status_trans_1 != null) {
            ViewGroup.LayoutParams layoutParams = v_b_status_trans_1.getLayoutParams();
            layoutParams.height = statusH + extraH;
            v_b_status_trans_1.setLayoutParams(layoutParams);
        }
        View v_b_status_trans_2 = findViewById(R.id.v_b_status_trans_2);
        if (v_b_status_trans_2 != null) {
            ViewGroup.LayoutParams layoutParams = v_b_status_trans_2.getLayoutParams();
            layoutParams.height = statusH + extraH;
            v_b_status_trans_2.setLayoutParams(layoutParams);
        }
    }

    /**
     * Applies the same ids and sizing inside the given view, for views not reachable through
     * mLayoutView; view must not be null.
     */
    protected final void setStatusBar(View view) {
        int statusH = DisplayUtil.getStatusBarHeight(getActivity());
        int extraH = getResources().getDimensionPixelSize(R.dimen.module_base_status_h_extra);
        StatusBarView mStatusBarView = view.findViewById(R.id.statusBarView);
        if (mStatusBarView != null) {
            mStatusBarView.setStatus(getStatusBarColor(), statusH, extraH);
        }
        StatusBarView mStatusBarView_black = view.findViewById(R.id.statusBarView_black);
        if (mStatusBarView_black != null) {
            mStatusBarView_black.setStatus(getStatusBarColor(), statusH, extraH);
        }
        StatusBarView mStatusBarView_trans = view.findViewById(R.id.statusBarView_trans);
        if (mStatusBarView_trans != null) {
            mStatusBarView_trans.setStatus(getStatusBarColor(), statusH, extraH);
        }
        StatusBarView mStatusBarView_trans_0 = view.findViewById(R.id.statusBarView_trans_0);
        if (mStatusBarView_trans_0 != null) {
            mStatusBarView_trans_0.setStatus(getStatusBarColor(), statusH, extraH);
        }
        StatusBarView mStatusBarView_trans_1 = view.findViewById(R.id.statusBarView_trans_1);
        if (mStatusBarView_trans_1 != null) {
            mStatusBarView_trans_1.setStatus(getStatusBarColor(), statusH, extraH);
        }
        StatusBarView mStatusBarView_trans_2 = view.findViewById(R.id.statusBarView_trans_2);
        if (mStatusBarView_trans_2 != null) {
            mStatusBarView_trans_2.setStatus(getStatusBarColor(), statusH, extraH);
        }
        StatusBarView mStatusBarView_trans_noextra = view.findViewById(R.id.statusBarView_trans_noextra);
        if (mStatusBarView_trans_noextra != null) {
            mStatusBarView_trans_noextra.setStatus(getStatusBarColor(), statusH, extraH);
        }
        StatusBarView mStatusBarView_trans_noextra_0 = view.findViewById(R.id.statusBarView_trans_noextra_0);
        if (mStatusBarView_trans_noextra_0 != null) {
            mStatusBarView_trans_noextra_0.setStatus(getStatusBarColor(), statusH, extraH);
        }
        StatusBarView mStatusBarView_trans_nofore = view.findViewById(R.id.statusBarView_trans_nofore);
        if (mStatusBarView_trans_nofore != null) {
            mStatusBarView_trans_nofore.setStatus(getStatusBarColor(), statusH, extraH);
        }
        View b_status = view.findViewById(R.id.v_b_status);
        if (b_status != null) {
            ViewGroup.LayoutParams layoutParams = b_status.getLayoutParams();
            layoutParams.height = statusH + extraH;
            b_status.setLayoutParams(layoutParams);
            b_status.setBackgroundColor(getStatusBarColor());
        }
        View v_b_status_trans = view.findViewById(R.id.v_b_status_trans);
        if (v_b_status_trans != null) {
            ViewGroup.LayoutParams layoutParams = v_b_status_trans.getLayoutParams();
            layoutParams.height = statusH + extraH;
            v_b_status_trans.setLayoutParams(layoutParams);
        }
        View v_b_status_trans_0 = view.findViewById(R.id.v_b_status_trans_0);
        if (v_b_status_trans_0 != null) {
            ViewGroup.LayoutParams layoutParams = v_b_status_trans_0.getLayoutParams();
            layoutParams.height = statusH + extraH;
            v_b_status_trans_0.setLayoutParams(layoutParams);
        }
        View v_b_status_trans_1 = view.findViewById(R.id.v_b_status_trans_1);
        if (v_b_status_trans_1 != null) {
            ViewGroup.LayoutParams layoutParams = v_b_status_trans_1.getLayoutParams();
            layoutParams.height = statusH + extraH;
            v_b_status_trans_1.setLayoutParams(layoutParams);
        }
        View v_b_status_trans_2 = view.findViewById(R.id.v_b_status_trans_2);
        if (v_b_status_trans_2 != null) {
            ViewGroup.LayoutParams layoutParams = v_b_status_trans_2.getLayoutParams();
            layoutParams.height = statusH + extraH;
            v_b_status_trans_2.setLayoutParams(layoutParams);
        }
    }

    /**
     * Fully transparent by default; override it to colour the status-bar views.
     */
    protected int getStatusBarColor() {
        return Color.parseColor("#00000000");
    }

    // 异步任务，参数一为需要执行的代码块Runnable，参数二为方法体执行的间隔时间
    protected final void runAbsHandler(Runnable r, long delay) {
        // Does nothing if called before onViewCreated has created the handler. The runnable runs
        // on the handler's thread, not on the background executor.
        if (mAbsHandler != null) {
            if (delay <= 0) {
                mAbsHandler.post(r);
            } else {
                mAbsHandler.postDelayed(r, delay);
            }
        }
    }

    protected final void runAbsHandler(Runnable r) {
        runAbsHandler(r, 0);
    }

    @Override
    public void onDestroyView() {
        // Resetting these flags makes a recreated view run the whole setup and first-visibility
        // logic again. A message still pending finds isViewCreated false and is ignored.
        isViewCreated = false;
        isAfterOnCreate = false;
        isFirstVisible = true;
        isOnCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mAbsHandler != null) {// 移除所有待处理的消息和任务
            // A null token removes every pending message and runnable, including the one that
            // would start onAbsMainThread.
            mAbsHandler.removeCallbacksAndMessages(null);
        }
        FieldClearUtil.clearView(getClass());
        if (mAbsExecutorService != null) {
            // shutdown refuses new tasks, and shutdownNow also interrupts a running
            // onRunOnCreateThread and drops any queued ones.
            mAbsExecutorService.shutdown();
            mAbsExecutorService.shutdownNow();
            mAbsExecutorService = null;
        }
        // Pairs with the register call in onCreate.
        if (registerEventBus()) {
            EventBus.getDefault().unregister(this);// 解绑定消息
        }
        super.onDestroy();
    }

    public void showJsonError(String s) {
        // A null or empty message falls back to the generic JSON error string.
        if (StringUtil.isEmptyOrNull(s)) {
            showToastLong(getResources().getString(R.string.module_base_json_exception));// 值獲取不到的时候冒泡
        } else {
            showToastLong(s);
        }
    }

    @Override
    public void showNetException() {
        showToastLong(getResources().getString(R.string.module_base_net_exception));// 点击提交请求，获取不到网络时冒泡錯誤提示
    }

    public void showToastShort(String s) {
        // If there is no host activity, or it is not an AbsActivity, the cast fails; the exception
        // is logged and no toast appears. The other forwarding helpers below work the same way.
        try {
            ((AbsActivity) getActivity()).showToastShort(s);
        } catch (Exception e) {
            Log.e(TAG, "showToastShort: ", e);
        }
    }

    public void showToastLong(String s) {
        try {
            ((AbsActivity) getActivity()).showToastLong(s);
        } catch (Exception e) {
            Log.e(TAG, "showToastLong: ", e);
        }
    }

    public AnimateProgressDialog getProgressDialog(String msg) {
        try {
            // Returns null when there is no AbsActivity host, so callers must check the result.
            return ((AbsActivity) getActivity()).getProgressDialog(msg);
        } catch (Exception e) {
            Log.e(TAG, "getProgressDialog: ", e);
            return null;
        }
    }

    /**
     * 显示提醒框
     *
     * @param msg 提示内容
     */

    public void showProgress(String msg) {
        try {
            ((AbsActivity) getActivity()).showProgress(msg);
        } catch (Exception e) {
            Log.e(TAG, "showProgress: ", e);
        }
    }

    public void dismissProgress() {
        try {
            ((AbsActivity) getActivity()).dismissProgress();
        } catch (Exception e) {
            Log.e(TAG, "dismissProgress: ", e);
        }
    }

    public void dismissProgressAll() {
        try {
            ((AbsActivity) getActivity()).dismissProgressAll();
        } catch (Exception e) {
            Log.e(TAG, "dismissProgress: ", e);
        }
    }

    @Override
    public void showLoading() {
        FragmentActivity activity = getActivity();
        // The instanceof check skips the call quietly instead of logging, and this uses the
        // showProgress overload with no message.
        if (activity instanceof AbsActivity) {
            ((AbsActivity) activity).showProgress();
        }
    }

    @Override
    public void hideLoading() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AbsActivity) {
            ((AbsActivity) activity).dismissProgress();
        }
    }

    @Override
    public void showMsg(String toastMsg) {
        showToastLong(toastMsg);
    }

    protected void hideSoftInput(View view) {
        SysUtil.hideSoftInput(view);
    }

}
