/*
 * Fetches the user's emoticon list over HTTP and posts it on the default EventBus inside one
 * reused EmoticonListEvent. Call setHashCode first, because each query lazily creates the shared
 * event and stamps it with the value set last. queryMyEmoticonList then sends a GET bound to the
 * given lifecycle owner. It posts the same event object on success and on failure, with the list
 * set to the response data or to null. queryEmoticonList only prepares and stamps the event.
 */
package com.bratetix.commonapp.module.message.chat.emoji;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.bratetix.commonapp.EasyHttpHelper;
import com.bratetix.commonapp.api.EmoticonMyListApi;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class EmoticonListHelper {

    private Application mApp;
    /**
     * Created on the first query and reused after that, so every post hands out the same instance
     * with its list overwritten.
     */
    private EmoticonListEvent emoticonListEvent;

    private int mHashCode;

    public void setHashCode(int hashCode) {
        this.mHashCode = hashCode;
    }

    public EmoticonListHelper(Application mApp) {
        this.mApp = mApp;
    }

    public void queryEmoticonList() {
        if (emoticonListEvent == null) {
            emoticonListEvent = new EmoticonListEvent();
        }
        emoticonListEvent.hashCode = mHashCode;
    }

    public void queryMyEmoticonList(LifecycleOwner owner) {
        if (emoticonListEvent == null) {
            emoticonListEvent = new EmoticonListEvent();
        }

        emoticonListEvent.hashCode = mHashCode;

        EmoticonMyListApi api = new EmoticonMyListApi();

        // The wrapped OnHttpListener has empty bodies, so results are handled by the overrides
        // below, which call super first.
        EasyHttp.get(owner).api(api).interceptor(EasyHttpHelper.checkInterceptor()).request(new HttpCallback<EmoticonResponse>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {

            }

            @Override
            public void onFail(Exception e) {

            }
        }) {

            @Override
            public void onSucceed(EmoticonResponse result) {
                super.onSucceed(result);
                ArrayList<EmoticonItem> data = result.data;
                emoticonListEvent.list = data;
                EventBus.getDefault().post(emoticonListEvent);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Failure still posts the event, with a null list.
                emoticonListEvent.list = null;
                EventBus.getDefault().post(emoticonListEvent);
            }
        });
    }
}
