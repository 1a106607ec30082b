/*
 * Base for typed HTTP requests whose subclasses supply getUrl and a concrete type argument for T.
 * Callers chain addParams or addUrl, may set isPost and failCallBack, then call execute. execute
 * builds the full URL and sends a GET or POST through HttpUtilsImp. The listener parses the JSON
 * body, unwrapping its data member when nestBusinessData is true, and then calls the success or
 * fail callback on the main looper. Callbacks and the loading UI are read from instance fields
 * when the response arrives, so one instance serves one request at a time.
 */
package com.bratetix.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.URLUtil;

import com.google.gson.Gson;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.callback.INetUIAction;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;

import org.json.JSONObject;

public abstract class AbsNetCmd<T> {

    /**
     * Stays null until a parameter is added, and is passed to get or post as it is.
     */
    public HttpUtilsImp.RequestParam params;
    public ISuccessCallBack<T> successCallBack;
    public IFailCallBack failCallBack;

    public boolean isPost;

    public String afterSubUrl;

    /**
     * Inserted between NetConfig.HOST and the subclass URL, so overriding getVersion changes the
     * path prefix.
     */
    public String version = "v1/";

    public AbsNetCmd() {

    }

    public String getVersion() {
        return version;
    }

    public abstract String getUrl();

    /**
     * 添加请求参数
     *
     * @param key   键
     * @param value 值
     * @return this
     */
    public AbsNetCmd<T> addParams(String key, String value) {
        if (params == null) {
            params = new HttpUtilsImp.RequestParam();
        }
        params.add(key, value);
        return this;
    }

    /**
     * 添加参数对象
     *
     * @param p
     * @return
     */
    public AbsNetCmd<T> addParams(HttpUtilsImp.RequestParam p) {
        if (p == null) {
            return this;
        }
        if (params != null) {
            // Appends the other list's entries and does not remove duplicate keys; when params is
            // null, the given object itself becomes params.
            params.getParams().addAll(p.getParams());
        } else {
            params = p;
        }
        return this;
    }

    /**
     * 添加任意类型参数，值取toString()
     *
     * @param key   键
     * @param value 值
     * @return this
     */
    public AbsNetCmd<T> addParams(String key, Object value) {
        // value must be non-null, since toString is called on it.
        return addParams(key, value.toString());
    }

    /**
     * 添加url的后缀
     *
     * @param value 后缀字符串
     * @return this
     */
    public AbsNetCmd<T> addUrl(String value) {
        this.afterSubUrl = value;
        return this;
    }

    /**
     * 网络数据是否需要嵌套
     *
     * @return
     */
    public boolean nestBusinessData() {
        return true;
    }

    /**
     * 获取网络请示的地址
     *
     * @return 网络请求地址
     */
    public String getFullUrl() {
        String url = getUrl();
        if(url == null){
            // A null url is only logged, and building continues with it.
            Log.e("Exception","url为空"+this.getClass().getSimpleName());
        }
        if (URLUtil.isValidUrl(url)) {//如果获取的url有完整的网络地址，则不用再添加前缀
            return url;
        }
        String result = NetConfig.HOST + getVersion() + url;

        if (afterSubUrl != null) {
            result = result + "/" + afterSubUrl;
        }
        // Collapses every double slash in the whole string: url "user/" with afterSubUrl "3" gives
        // ".../v1/user//3", which becomes ".../v1/user/3".
        return result.replaceAll("//", "/");
    }

    /**
     * 网络数据实体对象类型
     *
     * @return
     */
    public Type getType() {
        // Works only when the direct superclass is parameterized: "class X extends
        // AbsNetCmd<User>" or "new AbsNetCmd<User>(){}" gives User, but a raw subclass, or a class
        // extending X, throws.
        Type sType = getClass().getGenericSuperclass();
        if (!(sType instanceof ParameterizedType)) {
            throw new IllegalStateException("当前类未指定泛型参数！");
        }
        return ((ParameterizedType) sType).getActualTypeArguments()[0];
    }
 
    /**
     * 执行请求并处理结果
     *
     * @param network
     * @param success
     */
    public void execute(INetUIAction network, ISuccessCallBack<T> success) {
        // Stored on the instance and read only when the response is handled.
        this.successCallBack = success;
        if (network != null) {
            network.showLoading();
        }
        String url = getFullUrl();
        HttpUtilsImp instance = HttpUtilsImp.getInstance(App.getApp());
        if (this.isPost) {
            instance.post(url, params, generalCallBack(network));
        } else {
            instance.get(url, params, generalCallBack(network));
        }

    }

    private HttpListener generalCallBack(INetUIAction network) {
        return new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                Log.e("返回："+getUrl(),string);
                executeSuccess(string, network);
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                executeFail(network);
            }
        };
    }

    // 执行请求失败
    private void executeFail(INetUIAction network) {
        // Every transport exception reports the same code "400" with a fixed message.
        if (network != null) {
            network.hideLoading();
            network.showNetException();
        }
        if (failCallBack != null) {
            failCallBack.onFail("400", "网络异常");
        }
    }


    // 执行请求成功
    private void executeSuccess(String result, INetUIAction network) {
        // Posting through the main looper makes the UI and callback calls run on the main thread,
        // whatever thread delivered the response.
        Handler handler = new Handler(Looper.getMainLooper());
        if (network != null) {
            handler.post(() -> network.hideLoading());
        }
        String code = null;
        String msg = null;
        T t = null;
        try {

            Gson gson = new Gson();
            ResponseResult rt = gson.fromJson(result, ResponseResult.class);
            // A body that Gson cannot map, or one with no api code, throws here and takes the
            // parse-error path in the catch.
            if (rt.getApi_code().equals(NetConfig.CODE_SUCCESS)) {
                String data = result;
                if(nestBusinessData()) {
                    JSONObject obj = new JSONObject(result);
                    // The data member is taken as JSON text and then parsed into T. A missing
                    // member throws and also ends in the catch.
                    data = obj.getString("data");
                }
                t = gson.fromJson(data, getType());
            } else {
                code = rt.getApi_code();
                msg = rt.getApi_msg();
            }
        } catch (Exception e1) {
            Log.e("aaa", result);
            Log.e("aaa1", e1.toString());
            code = "400";
            msg = "数据解析异常";
        }
        // Copies to locals that are never reassigned, because the lambda below cannot capture t,
        // code and msg, which are reassigned.
        T datat = t;
        String err_code = code;
        String err_msg = msg;
        handler.post(() -> {
            // If T parsed to null, or no success callback is set, the fail callback runs with null
            // code and msg.
            if (datat != null && successCallBack != null) {
                successCallBack.onSuccess(datat);
            } else {
                if (failCallBack != null) {
                    failCallBack.onFail(err_code, err_msg);
                }
            }
            if (network != null) {
                // A message is shown only for server or parse errors, because msg stays null on
                // success.
                if (err_msg != null) {
                    network.showMsg(err_msg);
                }
            }
        });
    }
}
