/*
 * Runs identity verification against the app's backend. It covers a face check started through
 * AliHuoTiHelper with a server-issued token, an Alipay check that opens a server-supplied URL in
 * the Alipay app, security questions and answers, an identity-info upload and a bank list fetch.
 * Each public method makes one HttpUtils request. On api_code "200" it either continues the flow
 * or posts a reused result object on the default EventBus, while other codes, parse failures and
 * network errors are reported on the current BaseActivity. The activity field is replaced by each
 * entry call and read only when callbacks fire, so results reach the latest caller.
 */
package com.bratetix.commonapp.module.identy;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.gson.Gson;
import com.bratetix.alihuoti.AliHuoTiHelper;
import com.bratetix.alihuoti.AliRPBCallBack;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.identy.merge.assist.AnswerParams;
import com.bratetix.commonapp.module.identy.merge.assist.QuestionsData;
import com.bratetix.commonapp.module.identy.merge.assist.ReplySetData;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.StringResponse;
import com.bratetix.commonapp.pojo.iden.BankListResponse;
import com.bratetix.commonapp.pojo.iden.QuestionResponse;
import com.bratetix.commonapp.pojo.rpbauth.RpbResultResponse;
import com.bratetix.commonapp.pojo.rpbauth.RpbVerifyResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.Base64;
import lib.util.IntentUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance keeps state across calls: the event objects are created once and then reused, so
 * subscribers receive the same instance each time with its fields overwritten.
 */
public class IdentityHelper {
    /**
     * Replaced by every method that takes an activity; listener callbacks read this field when
     * they run, not when the request was sent, and queryBankList relies on whatever value an
     * earlier call left here.
     */
    private BaseActivity mActivity;
    private Application mApp;
    /**
     * Raised when the face check is launched and lowered again by checkHasDoRPB.
     */
    private boolean hasDoRPB = false;
    /**
     * Raised only after the Alipay intent has been started; showing the install dialog leaves it
     * unchanged.
     */
    private boolean hasDoZiMa = false;
    /**
     * Prefix for the upload progress text built in uploadInfo.
     */
    private String mTip;
    /**
     * Copied onto questionsData, replySetData and, in uploadInfo, identityStatusData before they
     * are posted; status events from sendIdenStatus carry whatever value uploadInfo last stamped,
     * or the object's initial value if it never ran.
     */
    private int mHashCode;

    private IdentityStatusData identityStatusData;
    private BankListData bankListData;
    private QuestionsData questionsData;
    private ReplySetData replySetData;
    /**
     * Sent with both the token request and the result request, then cleared in getRpbResult; until
     * that runs, a direct getRPBToken call still includes it.
     */
    private String mRenZhenMemberId;//实人认证请求携带的会员id

    /**
     * Affects only the event objects stamped after this call.
     */
    public void setCallBackCode(int hashCode) {
        this.mHashCode = hashCode;
    }

    public IdentityHelper(Application app) {
        this.mApp = app;
    }

    /**
     * Asks the server for the verification URL in Base64 form, decodes it as UTF-8 and hands it to
     * doZiMaVerify. A missing api_code or any other exception while parsing lands in the catch,
     * which shows a JSON error and logs the raw body.
     */
    public void getZiMaAuthUrl(BaseActivity activity) {
        mActivity = activity;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("encode", "base64");
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/certification?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String t) {
                try {
                    StringResponse response = new Gson().fromJson(t, StringResponse.class);
                    if (response.getApi_code().equals("200")) {
                        String decode = new String(Base64.decode(response.data), StandardCharsets.UTF_8);
                        doZiMaVerify(mActivity, decode);
                    } else {
                        mActivity.showApiError(response.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, t);
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
            }
        });
    }

    /**
     * Stores the member id first, so both the token request and the later result request in
     * getRpbResult include it.
     */
    public void getRPBTokenMember(BaseActivity activity, String truename, String idcard, String member_id) {
        this.mRenZhenMemberId = member_id;
        getRPBToken(activity, truename, idcard);
    }

    /**
     * Requests a verification token for the given name and ID number; on success the token goes
     * straight to checkRPBResult, which starts the face check.
     */
    public void getRPBToken(BaseActivity activity, String truename, String idcard) {
        mActivity = activity;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("truename", truename);
        param.add("idcard", idcard);
        if (!StringUtil.isEmptyOrNull(mRenZhenMemberId)) {
            param.add("member_id", mRenZhenMemberId);
        }
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/ali/getalirpb?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String t) {
                try {
                    RpbVerifyResponse response = new Gson().fromJson(t, RpbVerifyResponse.class);
                    if (response.getApi_code().equals("200")) {
                        String token = response.getToken();
                        checkRPBResult(mActivity, token);
                    } else {
                        mActivity.showApiError(response.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, t);
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
            }
        });
    }

    /**
     * Read-and-clear: after one launch the first call returns true and every later call returns
     * false until the next launch.
     */
    public boolean checkHasDoRPB() {
        if (hasDoRPB) {
            hasDoRPB = false;
            return true;
        }
        return false;
    }

    private void checkRPBResult(BaseActivity activity, String token) {
        mActivity = activity;
        // Set before the SDK starts, so it is true even when the user cancels or the SDK reports
        // an error.
        hasDoRPB=true;
        AliHuoTiHelper.startFVerify(token, activity, new AliRPBCallBack() {
            @Override
            public void onAuthResult(int i) {
                super.onAuthResult(i);
                // Codes 0, 1 and 2 all ask the server for the outcome instead of acting on the SDK
                // code; 3 and 4 only show a toast, and any other code does nothing.
                switch (i) {
                    case 0:
                        getRpbResult(mActivity);
                        break;
                    case 1:
                        getRpbResult(mActivity);
                        break;
                    case 2:
                        getRpbResult(mActivity);
                        break;
                    case 3:
                        mActivity.showToastShort("您取消了实人认证");
                        break;
                    case 4:
                        mActivity.showToastShort("验证系统异常！");
                        break;
                }
            }
        });
    }

    private void getRpbResult(BaseActivity activity) {
        mActivity = activity;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        // The member id is sent once and then cleared, so a later flow started without
        // getRPBTokenMember does not reuse it.
        if (!StringUtil.isEmptyOrNull(mRenZhenMemberId)) {
            param.add("member_id", mRenZhenMemberId);
            mRenZhenMemberId = null;
        }
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/ali/getalirpbresult?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String t) {
                try {
                    RpbResultResponse response = new Gson().fromJson(t, RpbResultResponse.class);
                    // Comparing from the literal means a missing status counts as a failure
                    // instead of throwing; only "1" posts a success event, and a failure shows a
                    // toast without posting anything.
                    if ("1".equals(response.getRpbStatusCode())) {
                        mActivity.showToastShort("实人认证通过！");
                        sendIdenStatus(true);
                    } else {
                        mActivity.showToastShort("实人认证不通过！");
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, t);
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
            }
        });
    }

    /**
     * Same read-and-clear rule as checkHasDoRPB, for the Alipay flow.
     */
    public boolean checkHasDoZiMa() {
        if (hasDoZiMa) {
            hasDoZiMa = false;
            return true;
        }
        return false;
    }

    private void doZiMaVerify(BaseActivity activity, String decode) {
        mActivity = activity;
        boolean hasApplication = hasApplication();
        if (hasApplication) {
            // The decoded URL is URL-encoded into the url parameter of the Alipay start-app scheme
            // and opened through IntentUtil.
            Intent intent = IntentUtil.getExplorerIntent("alipays://platformapi/startapp?appId=20000067&url=" + StringUtil.encodeURL(decode));
            mActivity.startActivity(intent);
            // The flag is raised only after startActivity returns, so an exception there leaves it
            // false.
            hasDoZiMa = true;
        } else {
            // With no handler installed the user is offered the Alipay download page; neither
            // button changes hasDoZiMa.
            new AlertDialog.Builder(mActivity).setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://m.alipay.com"));
                            mActivity.startActivity(intent);
                        }
                    })
                    .setNegativeButton("算了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    })
                    .show();
        }
    }

    /**
     * Queries the Alipay verification outcome with no parameters; a 200 shows the server message
     * and posts a success status, and any other code shows that message as an error.
     */
    public void getZiMaAuthResult(BaseActivity activity) {
        mActivity = activity;
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/certification_query?", null, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String t) {
                try {
                    ResponseResult response = new Gson().fromJson(t, ResponseResult.class);
                    if (response.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(response.getApi_msg());
                        sendIdenStatus(true);
                    } else {
                        mActivity.showApiError(response.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, t);
                }

            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
            }
        });
    }

    /**
     * True when at least one activity handles a VIEW of the alipays scheme; a null or empty query
     * result means no handler.
     */
    private boolean hasApplication() {
        PackageManager manager = mApp.getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action,
                PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Reuses or creates the status object, marks it as coming from the Alipay-side flows and posts
     * it; both callers in this class pass true.
     */
    private void sendIdenStatus(boolean isSuccess) {
        if (this.identityStatusData == null) {
            this.identityStatusData = new IdentityStatusData();
        }
        this.identityStatusData.isAli = true;
        this.identityStatusData.success = isSuccess;
        EventBus.getDefault().post(identityStatusData);
    }

    /**
     * Sends an HTTP POST with no parameters for the security questions; on 200 it stores them in
     * the reused questionsData, stamped with the current mHashCode, and posts it.
     */
    public void queryQuestions(BaseActivity activity) {
        mActivity = activity;
        if (this.questionsData == null) {
            this.questionsData = new QuestionsData();
        }
        this.questionsData.hashCode=this.mHashCode;
        HttpUtils.getInstance(mApp).post(NetConfig.HOST + "v5/reply/questions?", null, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                super.onException(call, e);
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String t) {
                super.onHttpSuccess(callMessage, t);
                try {
                    QuestionResponse response = new Gson().fromJson(t, QuestionResponse.class);
                    if (response.getApi_code().equals("200")) {
                        // The new list replaces the previous one on the shared object before it is
                        // posted.
                        questionsData.data=response.data;
                        EventBus.getDefault().post(questionsData);
                    } else {
                        mActivity.showApiError(response.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, t);
                }

            }
        });
    }

    /**
     * Sends the answer as a GET query parameter, or no answer when param is null; success posts
     * replySetData without any response data, so subscribers learn only that the save succeeded.
     */
    public void setQuerstionsAnswer(BaseActivity activity, AnswerParams param){
        mActivity = activity;
        if (this.replySetData == null) {
            this.replySetData = new ReplySetData();
        }
        this.replySetData.hashCode=this.mHashCode;
        HttpUtilsImp.RequestParam rp = new HttpUtilsImp.RequestParam();
        if (param != null) {
            rp.add("answer",param.st_answer);
        }
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/reply/setting?", rp, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                super.onException(call, e);
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String t) {
                super.onHttpSuccess(callMessage, t);
                try {
                    ResponseResult response = new Gson().fromJson(t, ResponseResult.class);
                    if (response.getApi_code().equals("200")) {
                        EventBus.getDefault().post(replySetData);
                    } else {
                        mActivity.showApiError(response.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, t);
                }

            }
        });
    }

    public void setTip(String tip) {
        this.mTip=tip;
    }

    /**
     * Posts to the verification endpoint; on 200 it posts identityStatusData with isAli false,
     * while its success field keeps whatever sendIdenStatus last set.
     */
    public void uploadInfo(BaseActivity activity, IdenSaveParam param) {
        mActivity = activity;
        if (this.identityStatusData == null) {
            this.identityStatusData = new IdentityStatusData();
        }
        this.identityStatusData.hashCode=this.mHashCode;
        HttpUtilsImp.RequestParam rp = new HttpUtilsImp.RequestParam();
        if (param != null) {
            // Progress text appears only when the parameters report a file; a null param turns it
            // off.
            this.identityStatusData.showProgress = param.hasFile();
        } else {
            this.identityStatusData.showProgress = false;
        }
        HttpUtils.getInstance(mApp).post(NetConfig.HOST + "v5/userVerify?", rp, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String t) {
                // Progress is dismissed before parsing, so it closes on every success and failure
                // path of this response.
                mActivity.dismissProgressAll();
                try {
                    ResponseResult response = new Gson().fromJson(t, ResponseResult.class);
                    if (response.getApi_code().equals("200")) {
                        // isAli false separates this upload result from the events that
                        // sendIdenStatus posts.
                        identityStatusData.isAli = false;
                        EventBus.getDefault().post(identityStatusData);
                    } else {
                        mActivity.showApiError(response.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, t);
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.dismissProgressAll();
                mActivity.showNetException();
            }

            @Override
            public void onRequestProgress(long current, long all, boolean isEnd) {
                if (identityStatusData.showProgress) {
                    // Example: current 1 and all 3 give 33.333336, whose string "33.333336" is cut
                    // to five characters and shown as "33.33%"; a finished upload gives "100.0",
                    // already five characters.
                    float percent = (float) current / (float) all;
                    float percentnew = percent * 100;
                    String pr = percentnew + "";
                    if (pr.length() > 5) {
                        pr = pr.substring(0, 5);
                    }
                    mActivity.showProgress(mTip + " " + pr + "%");
                }
            }
        });
    }

    /**
     * Fetches the bank list with no parameters and posts it in the reused bankListData. It does
     * not set mActivity, so API and parse errors go to the activity of the most recent other call,
     * and network exceptions are not shown.
     */
    public void queryBankList() {
        if (this.bankListData == null) {
            this.bankListData = new BankListData();
        }
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/config/bank", null, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                super.onException(call, e);
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String t) {
                super.onHttpSuccess(callMessage, t);
                try {
                    BankListResponse response = new Gson().fromJson(t, BankListResponse.class);
                    if (response.getApi_code().equals("200")) {
                        bankListData.list = response.data;
                        EventBus.getDefault().post(bankListData);
                    } else {
                        mActivity.showApiError(response.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, t);
                }

            }
        });
    }
}
