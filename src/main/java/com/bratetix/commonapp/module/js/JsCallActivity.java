/*
 * Routes an incoming launch to another screen and then closes itself without showing anything. It
 * reads the extraMap string extra first. If that extra is present, it is parsed as JSON and its
 * jump_mode picks a web page, a live room or a user page. Otherwise the data URI's action query
 * parameter, or failing that its activity parameter, picks identity-result or user-page routing.
 * Unknown modes, missing data and malformed extraMap JSON start nothing, but finish still runs.
 */
package com.bratetix.commonapp.module.js;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.router.manager.RouterManager;

import lib.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JsCallActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String extra = intent.getStringExtra("extraMap");
        // An empty or null extraMap makes the activity fall back to reading the launch URI.
        if (StringUtil.isEmptyOrNull(extra)) {
            String scheme = intent.getScheme();
            Uri data = intent.getData();
            if (data != null) {
                String host = data.getHost();
                String dataString = intent.getDataString();
                // Stays empty when neither parameter is set, so no branch below matches.
                String action = "";
                // 获取action
                if (!StringUtil.isEmptyOrNull(data.getQueryParameter("action"))) {
                    action = data.getQueryParameter("action");
                } else if (!StringUtil.isEmptyOrNull(data.getQueryParameter("activity"))) {
                    action = data.getQueryParameter("activity");
                }

                // 跳转相应页面
                if ("identity".equals(action)) {
                    String content = data.getQueryParameter("biz_content");
                    boolean result = false;
                    JSONObject resultJson = null;
                    try {
                        // A missing biz_content becomes an empty string, which the JSONObject
                        // constructor rejects, so result stays false and the identity screen still
                        // opens with ZIMARESULT false.
                        resultJson = new JSONObject(content == null ? "" : content);
                        // optString turns a JSON true or the string true into "true", so
                        // {"passed":true} yields true; a missing key gives an empty string and
                        // therefore false.
                        result = Boolean.parseBoolean(resultJson.optString("passed"));
                    } catch (JSONException e) {
                    }
                    Intent intent2 = new Intent();
                    intent2.putExtra("ZIMARESULT", result);
                    RouterManager.getActivityRouter("IDENTITYACTIVITY").startActivity(this, intent2);
                } else if ("userpage".equals(action)) {
                    // A missing userid parameter gives null, which is put into USERID as is.
                    String userid = data.getQueryParameter("userid");
                    Intent intent2 = new Intent();
                    intent2.putExtra("USERID", userid);
                    RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(this, intent2);
                }
            }
        } else {

            try {
                JSONObject object = new JSONObject(extra);
                // optString returns an empty string for absent keys, so a payload without
                // jump_mode matches no branch, and one without url, roomnumber or who forwards an
                // empty value.
                String jump_mode = object.optString("jump_mode");
                if ("web".equals(jump_mode)) {
                    String url = object.optString("url");
                    Intent intent1 = new Intent();
                    intent1.putExtra("URL", url);
                    RouterManager.getActivityRouter("WEBACTIVITY").startActivity(JsCallActivity.this, intent1);
                } else if ("room".equals(jump_mode)) {
                    String url = object.optString("roomnumber");
                    Intent intent1 = new Intent();
                    intent1.putExtra("ROOMNUMBER", url);
                    // Room jumps go straight to WatchLiveActivity rather than through
                    // RouterManager.
                    WatchLiveActivity.startFrom(JsCallActivity.this, intent1);
                } else if ("user".equals(jump_mode)) {
                    String url = object.optString("who");
                    Intent intent1 = new Intent();
                    intent1.putExtra("USERID", url);
                    RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(JsCallActivity.this, intent1);
                }

            } catch (JSONException e) {
            }
        }

        // Runs on every path, so this routing activity leaves no screen of its own behind.
        finish();

    }
}
