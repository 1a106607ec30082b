package com.bratetix.network.easyhttp.model;

import android.app.Application;

import com.bratetix.network.easyhttp.exception.ResultException;
import com.bratetix.network.event.EventLogout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.HttpException;
import com.hjq.http.request.HttpRequest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Parses the server's JSON replies ({api_code, api_msg, data}) for EasyHttp. An HttpData reply
 * reaches onSucceed only with api_code 200; any other code fails the request with a
 * ResultException. Code 505 (the account logged in elsewhere), in any reply, is also announced
 * like the OkHttp stack does: an EventLogout and a map with reason "login_code_505".
 */
public class RequestHandler implements IRequestHandler {
    /**
     * host and key are those of the server the requests go to; the replies carry no signature to
     * check with them.
     */
    public RequestHandler(Application application, String host, String key) {
    }

    @Override
    public Object requestSucceed(HttpRequest<?> httpRequest, Response response, Type type) throws Exception {
        if (Response.class.equals(type)) {
            return response;
        }
        if (!response.isSuccessful()) {
            throw new HttpException("HTTP " + response.code() + " " + httpRequest.getUrl());
        }
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (String.class.equals(type)) {
            try {
                JSONObject json = new JSONObject(text);
                if (json.optInt("api_code") == 505) {
                    postOtherLogin(json.optString("api_msg"));
                }
            } catch (JSONException e) {
                // not an object: nothing to announce
            }
            return text;
        }
        Object result;
        try {
            result = new Gson().fromJson(text, type);
        } catch (JsonParseException e) {
            throw new HttpException("bad reply " + httpRequest.getUrl(), e);
        }
        if (result instanceof HttpData) {
            HttpData<?> model = (HttpData<?>) result;
            if (model.isOtherLogin()) {
                postOtherLogin(model.getApi_msg());
                throw new ResultException(model.getApi_msg(), model);
            }
            if (model.isRequestSucceed()) {
                return result;
            }
            throw new ResultException(model.getApi_msg(), model);
        }
        try {
            JSONObject json = new JSONObject(text);
            if (json.optInt("api_code") == 505) {
                postOtherLogin(json.optString("api_msg"));
            }
        } catch (JSONException e) {
            // not an object: nothing to announce
        }
        return result;
    }

    private void postOtherLogin(String msg) {
        EventBus.getDefault().post(new EventLogout());
        Map<String, String> message = new HashMap<>();
        message.put("reason", "login_code_505");
        message.put("msg", msg == null ? "" : msg);
        EventBus.getDefault().post(message);
    }
}
