/*
 * Requests codes for a mobile number and runs a 60-second resend countdown, reporting every state
 * change by posting one shared CodeStatusData object on EventBus. sendCode blocks further sends
 * until the server answers; on success it saves the send time in CodeTimeCache and starts
 * timeStart, which ticks once per second on a single background thread. checkTime uses that saved
 * time to resume a countdown left over from an earlier send. release stops the loop. Status
 * values: 0 empty number, 1 accepted, 2 tick, 3 countdown over, 4 network error, 5 rejected, 6
 * unreadable reply.
 */
package com.bratetix.commonapp.module.getcode;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class MobileCodeHelper {
    public static final int DELAYTIME = 60; // 秒
    private Application mApp;

    /**
     * Seconds left in the countdown. It is shared between checkTime and the countdown thread and
     * is reset to DELAYTIME whenever a countdown ends.
     */
    private int delayTime = DELAYTIME;// 秒
    /**
     * release clears this flag, which makes the countdown loop exit at its next check.
     */
    private volatile boolean isTimeRunning = false;
    private ExecutorService mExecutorService;
    private CodeStatusData codeStatusData;
    /**
     * Gate against repeated sends: false from the moment a request starts until the request fails
     * or the countdown ends.
     */
    private volatile boolean sendcodeEnable;//可否发送

    public MobileCodeHelper(Application application) {
        this.mApp = application;
        codeStatusData = new CodeStatusData();
        sendcodeEnable = true;
    }

    /**
     * 发送注册用的验证码
     *
     * @param mobile
     */
    public void sendRegCode(String mobile) {
        sendCode(mobile, "reg");
    }

    public void sendLoginCode(String mobile) {
        // Login, bind and normal codes send no from parameter, because sendCode adds it only when
        // it is non-empty.
        sendCode(mobile, "");
    }

    public void sendBindMobileCode(String mobile) {
        sendCode(mobile, "");
    }

    public void sendFindPwdCode(String mobile) {
        sendCode(mobile, "findpwd");
    }

    public void sendNormalCode(String mobile) {
        sendCode(mobile, "");
    }

    private void sendCode(String mobile, String from) {
        // A request or countdown is already in progress, so the call is dropped and no event is
        // posted.
        if (!sendcodeEnable) {
            return;
        }
        if (StringUtil.isEmptyOrNull(mobile)) {
            // An empty number posts status 0 and leaves the gate open.
            codeStatusData.status = 0;
            EventBus.getDefault().post(codeStatusData);
            return;
        }

        sendcodeEnable = false;//禁止发送

        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("mobile", mobile);
        if (!StringUtil.isEmptyOrNull(from)) {
            param.add("from", from);
        }

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/users/code?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String result) {
                try {
                    Gson gson = new Gson();
                    ResponseResult fromJson = gson.fromJson(result, ResponseResult.class);
                    // Only api_code 200 counts as success. The send time is saved first, so
                    // checkTime can resume the countdown later.
                    if (fromJson.getApi_code().equals("200")) {
                        CodeTimeCache.saveCache(mApp, DateUtil.getCurrentMS());
                        codeStatusData.status = 1;
                        codeStatusData.msg = fromJson.getMsg();
                        EventBus.getDefault().post(codeStatusData);

                        // The gate stays closed here; the countdown reopens it when it finishes.
                        timeStart();
                    } else {
                        sendcodeEnable = true;//可以发送
                        codeStatusData.status = 5;
                        codeStatusData.msg = fromJson.getMsg();
                        EventBus.getDefault().post(codeStatusData);
                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed, or that has no api_code, ends up here. The
                    // gate is reopened, status 6 is posted and the raw reply is logged.
                    sendcodeEnable = true;//可以发送
                    codeStatusData.status = 6;
                    EventBus.getDefault().post(codeStatusData);
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, result);
                }

            }

            @Override
            public void onException(CallMessage call, Throwable throwable) {
                codeStatusData.status = 4;
                EventBus.getDefault().post(codeStatusData);
                sendcodeEnable = true;//可以发送
            }
        });

    }

    public void release() {
        isTimeRunning = false;
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
    }

    //检测，当前是否可以再次发送。
    public void checkTime() {
        if (mExecutorService == null)
            mExecutorService = Executors.newSingleThreadExecutor();
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                long cache = CodeTimeCache.getCache(mApp);
                long currentMS = DateUtil.getCurrentMS();
                // Example: a code sent 20 s ago gives 60 - 20 = 40, so the countdown resumes at
                // 40. A code sent 90 s ago gives -30, which is reset to 60 and starts nothing. A
                // saved time in the future gives more than 60, which is clamped to 60.
                delayTime = DELAYTIME - (int) ((currentMS - cache) / 1000);

                if (delayTime > DELAYTIME) {
                    delayTime = DELAYTIME;
                }
                if (delayTime < 0) {
                    delayTime = DELAYTIME;
                }
                // Only a partly elapsed window closes the gate and restarts the countdown from the
                // remaining seconds.
                if (delayTime < DELAYTIME) {
                    sendcodeEnable = false;
                    timeStart();
                }
            }
        });
    }

    private void timeStart() {
        if (mExecutorService == null)
            mExecutorService = Executors.newSingleThreadExecutor();
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                isTimeRunning = true;
                // Counts down through 0 inclusive, so a full run posts 61 ticks, from 60 down to
                // 0, one second apart.
                while (delayTime >= 0) {
                    if (!isTimeRunning) {
                        break;
                    }
                    codeStatusData.time = String.valueOf(delayTime);
                    codeStatusData.status = 2;
                    EventBus.getDefault().post(codeStatusData);
                    // An interrupt cuts the sleep short; the loop then exits if release has
                    // cleared isTimeRunning.
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                    delayTime--;
                }
                // Runs both after a normal finish and after release. It resets the window, reopens
                // sending and posts status 3.
                delayTime = DELAYTIME;
                sendcodeEnable = true;
                codeStatusData.status = 3;
                EventBus.getDefault().post(codeStatusData);
            }
        });
    }
}
