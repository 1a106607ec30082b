// Stand-in for the app's pay-password page, a Flutter module this project doesn't hold (the chat's
// red packet opens it): a plain page that takes the pay password, or sets one on the server when
// isForward is false, and hands the password back as "data". The server checks it on sending.
package flutterpaypwd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;

import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PayPwdActivity extends Activity {

    private EditText pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isForward = getIntent().getBooleanExtra("isForward", true);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        page.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(isForward ? "请输入支付密码" : "设置支付密码");
        pwd = new EditText(this);
        pwd.setId(android.R.id.edit);
        pwd.setHint("6位数字");
        pwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        Button ok = new Button(this);
        ok.setId(android.R.id.button1);
        ok.setText("确定");
        ok.setOnClickListener(v -> confirm(isForward));
        page.addView(title, new LinearLayout.LayoutParams(-1, -2));
        page.addView(pwd, new LinearLayout.LayoutParams(-1, -2));
        page.addView(ok, new LinearLayout.LayoutParams(-1, -2));
        setContentView(page);
    }

    private void confirm(boolean isForward) {
        String p = pwd.getText().toString();
        if (p.length() != 6) {
            Toast.makeText(this, "请输入6位数字密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isForward) {
            done(p);
            return;
        }
        String token = UserCache.getInstance().getCache().token;
        new Thread(() -> {
            String msg;
            try (Response r = new OkHttpClient().newCall(new Request.Builder().url(NetConfig.HOST + "v5/users/set-pay-pwd")
                    .post(new FormBody.Builder().add("token", token).add("pay_pwd", p).build()).build()).execute()) {
                JSONObject o = new JSONObject(r.body().string());
                msg = "200".equals(o.optString("api_code")) ? null : o.optString("api_msg");
            } catch (Exception e) {
                msg = "网络错误";
            }
            String fail = msg;
            runOnUiThread(() -> {
                if (fail == null) {
                    UserCache.getInstance().getCache().have_set_pay_pwd = "1";
                    done(p);
                } else {
                    Toast.makeText(this, fail, Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    private void done(String p) {
        setResult(RESULT_OK, new Intent().putExtra("data", p));
        finish();
    }
}
