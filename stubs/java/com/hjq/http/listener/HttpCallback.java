// Stand-in for the EasyHttp library (com.hjq.http, not served on Maven Central): a small working
// replacement that sends requests with OkHttp and parses replies with Gson.
package com.hjq.http.listener;

/** Passes results on to another listener; subclass it with the type the reply is parsed into. */
public class HttpCallback<T> implements OnHttpListener<T> {

    private final OnHttpListener mListener;

    public HttpCallback(OnHttpListener listener) {
        mListener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSucceed(T result) {
        if (mListener != null) {
            mListener.onSucceed(result);
        }
    }

    @Override
    public void onFail(Exception e) {
        if (mListener != null) {
            mListener.onFail(e);
        }
    }
}
