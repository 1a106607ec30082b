/*
 * Main-thread Handler that AbsFragment messages after its background setup task. It keeps only a
 * weak reference to the fragment and, on any message, calls its onAbsMainThread if the fragment is
 * still reachable.
 */
package com.bratetix.commonbase.fragment.abs;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class AbsHandler extends Handler {
    private WeakReference<AbsFragment> mWeakRef;// 弱引用

    public AbsHandler(AbsFragment f) {
        if (mWeakRef == null) {
            mWeakRef = new WeakReference<>(f);// 创建弱引用，不阻止Fragment被回收
        }
    }

    @Override
    public void handleMessage(Message msg) {// 处理后台任务完成后发来的消息
        if (mWeakRef != null) {
            AbsFragment f = mWeakRef.get();
            if (f != null) {
                f.onAbsMainThread();// 在主线程调用onAbsMainThread完成控件的获取和初始化
            }
        }
    }
}
