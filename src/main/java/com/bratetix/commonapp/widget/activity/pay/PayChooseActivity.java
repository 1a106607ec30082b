/*
 * Shows a chooser of payment methods for one purchase and runs the flow of the method the user
 * picks. onGetIntent reads a pay-type code and its info object from the intent into shared fields.
 * onInitViews shows only the methods that info allows, or hides the chooser when paying at once. A
 * click sends control to an Alipay, WeChat or Huawei order request, an H5 page, or Google Play
 * billing, and each of these builds its parameters from the same fields. The Google path then
 * checks the purchase with the server through EventBus events, and once parameters are built the
 * next resume closes the screen.
 */
package com.bratetix.commonapp.widget.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.pay.AliPayResponse;
import com.bratetix.commonapp.pojo.pay.HwPayResponse;
import com.bratetix.commonapp.pojo.pay.WxPayResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.util.PayUtil;
import com.bratetix.commonbase.event.GooglePayResultData;
import com.bratetix.commonbase.event.GooglePayStatusData;
import com.bratetix.googlepay.GooglePayHelper;
import com.bratetix.huawei.HuaWeiHelper;
import com.bratetix.lsp.alipay.AliPayActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onInitViews reads info objects filled by onGetIntent and views found by onFindView, and
 * afterOnCreate needs the listeners set by onSetListener, so the base class has to call these
 * hooks in that order.
 */
public class PayChooseActivity extends BaseTransActivity {

    private RelativeLayout parentRL;
    private LinearLayout payChooseLL;
    private RelativeLayout wxRL;
    private RelativeLayout hwRL;
    private RelativeLayout aliRL;
    private RelativeLayout googleRL;

    private int mPayType;// 0 贵族充值，1 守护充值，2 充值，3 靓号充值，4 LQAdv充值，5 视频置顶，
    // 6 房管充值，7 普通充值，8 VIP充值

    private ChargePayInfo mChargePayInfo;
    private GuiZuPayInfo mGuiZuPayInfo;
    private ShouHuPayInfo mShouHuPayInfo;
    private LiangHaoPayInfo mLiangHaoPayInfo;
    private LQAdvPayInfo mLQAdvPayInfo;
    private VideoTopPayInfo mVideoTopPayInfo;
    private FGPayInfo mFGPayInfo;
    private NormalPayInfo mNormalPayInfo;
    private VipPayInfo mVipPayInfo;

    /**
     * Each provider type is compared with "h5" or "sdk" in onClick; any other value, null
     * included, makes that button do nothing.
     */
    private String aliPayType;
    private String wxPayType;
    private String hwPayType;
    /**
     * Price string from the info object: sent as amount, passed to the provider screens and
     * appended to Google SKU ids.
     */
    private String payRMB;
    /**
     * The fields from here to chargepaytype are filled only by the onGetIntent branch of the
     * current pay type and stay null otherwise; addPayParams and genGoogleSkuId test each one for
     * emptiness to decide what to send.
     */
    private String payType;
    private String payVipType;//vip类型
    private String payFGId;//房管id
    private String payFGUser;//房管
    private String payGuiZuId; // 贵族id
    private String payShouHuId;
    private String payShouHuZhuboId;// 守护的主播id
    private String payShouHuType;//守护type
    private String payLiangHaoToId;
    private String payLiangHaoType;//靓号类型
    private String payLQAdvZhuboId;
    private String payvideopayId;
    private String payLQAdvId;
    private String payvideoid;//视频ID
    private String chargepaytype;

    /**
     * Created from the first WeChat SDK reply's appid and reused for later replies on this screen.
     */
    private IWXAPI WXApi;

    private int mChoosePayTpye;//1 支付宝支付  0 微信支付  2 华为支付

    private boolean isCanPayNow;// 选择后是否可以立即支付了
    /**
     * Set once any payment parameters or SKU have been built, so that coming back from the payment
     * app closes this screen.
     */
    private boolean hasGenParam = false;

    /**
     * Created on the first Huawei payment and reused afterwards.
     */
    private HuaWeiHelper huaWeiHelper;
    /**
     * Prefixes for Google Play SKU ids; genGoogleSkuId joins one with the price.
     */
    private static final String SKU_PRE_LIANGHAO = "lianghao";
    private static final String SKU_PRE_LEQUAN = "lequan";
    private static final String SKU_PRE_LETUI = "letui";
    private static final String SKU_PRE_VIP = "vip";
    private static final String SKU_PRE_SHOUHU = "shouhu";
    private static final String SKU_PRE_GUIZU = "guizu";
    private static final String SKU_PRE_RECHARGE = "pay";// 充值

    /**
     * Created on the first Google payment; it is also told when the server accepts a purchase.
     */
    private GooglePayHelper googlePayHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_choose);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration is needed for both Google pay subscribers below and is undone in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // With no extras the screen acts as a plain recharge (type 2) with Alipay preselected (1).
        mPayType = intent.getIntExtra("PAYTYPE", 2);
        isCanPayNow = intent.getBooleanExtra("ISCANPAYNOW", false);
        mChoosePayTpye = intent.getIntExtra("CHOOSEPAYTYPE", 1);
        // Only codes 0 to 8 match a branch; any other code leaves every info object and pay field
        // null.
        if (mPayType == 2) {
            // A missing extra gives null here, and the field read on the next line then throws.
            mChargePayInfo = (ChargePayInfo) intent.getSerializableExtra("CHARGEPAYINFO");
            aliPayType = mChargePayInfo.alipaytype;
            wxPayType = mChargePayInfo.wxpaytype;
            hwPayType = mChargePayInfo.hwpaytype;
            payRMB = mChargePayInfo.price;
            chargepaytype = mChargePayInfo.paytype;
        } else if (mPayType == 0) {
            mGuiZuPayInfo = (GuiZuPayInfo) intent.getSerializableExtra("GUIZUPAYINFO");
            aliPayType = mGuiZuPayInfo.alipaytype;
            wxPayType = mGuiZuPayInfo.wxpaytype;
            hwPayType = mGuiZuPayInfo.hwpaytype;
            payGuiZuId = mGuiZuPayInfo.guizuid;
            payRMB = mGuiZuPayInfo.price;

        } else if (mPayType == 8) {
            mVipPayInfo = (VipPayInfo) intent.getSerializableExtra("VIPPAYINFO");
            aliPayType = mVipPayInfo.alipaytype;
            wxPayType = mVipPayInfo.wxpaytype;
            hwPayType = mVipPayInfo.hwpaytype;
            payVipType = mVipPayInfo.paytype;
            payRMB = mVipPayInfo.price;

        } else if (mPayType == 7) {
            mNormalPayInfo = (NormalPayInfo) intent.getSerializableExtra("NORMALPAYINFO");
            aliPayType = mNormalPayInfo.alipaytype;
            wxPayType = mNormalPayInfo.wxpaytype;
            hwPayType = mNormalPayInfo.hwpaytype;
            payType = mNormalPayInfo.paytype;
            payRMB = mNormalPayInfo.price;

        } else if (mPayType == 6) {
            mFGPayInfo = (FGPayInfo) intent.getSerializableExtra("FGPAYINFO");
            aliPayType = mFGPayInfo.alipaytype;
            wxPayType = mFGPayInfo.wxpaytype;
            hwPayType = mFGPayInfo.hwpaytype;
            payFGId = mFGPayInfo.giftid;
            payFGUser = mFGPayInfo.userid;
            payRMB = mFGPayInfo.price;

        } else if (mPayType == 1) {
            mShouHuPayInfo = (ShouHuPayInfo) intent.getSerializableExtra("SHOUHUPAYINFO");
            aliPayType = mShouHuPayInfo.alipaytype;
            wxPayType = mShouHuPayInfo.wxpaytype;
            hwPayType = mShouHuPayInfo.hwpaytype;
            payShouHuId = mShouHuPayInfo.shouhuid;
            payShouHuType = mShouHuPayInfo.shouhutype;
            payShouHuZhuboId = mShouHuPayInfo.zhuboid;
            payRMB = mShouHuPayInfo.price;

        } else if (mPayType == 4) {
            mLQAdvPayInfo = (LQAdvPayInfo) intent.getSerializableExtra("LQADVPAYINFO");
            aliPayType = mLQAdvPayInfo.alipaytype;
            wxPayType = mLQAdvPayInfo.wxpaytype;
            hwPayType = mLQAdvPayInfo.hwpaytype;
            payLQAdvId = mLQAdvPayInfo.lqadvid;
            payLQAdvZhuboId = mLQAdvPayInfo.zhuboid;
            payRMB = mLQAdvPayInfo.price;
        } else if (mPayType == 5) {
            mVideoTopPayInfo = (VideoTopPayInfo) intent.getSerializableExtra("VIDEOTOPPAYINFO");
            aliPayType = mVideoTopPayInfo.alipaytype;
            wxPayType = mVideoTopPayInfo.wxpaytype;
            hwPayType = mVideoTopPayInfo.hwpaytype;
            payvideopayId = mVideoTopPayInfo.payid;
            payvideoid = mVideoTopPayInfo.videoid;
            payRMB = mVideoTopPayInfo.price;
        } else if (mPayType == 3) {
            mLiangHaoPayInfo = (LiangHaoPayInfo) intent.getSerializableExtra("LIANGHAOINFO");
            aliPayType = mLiangHaoPayInfo.alipaytype;
            wxPayType = mLiangHaoPayInfo.wxpaytype;
            hwPayType = mLiangHaoPayInfo.hwpaytype;
            payLiangHaoType = mLiangHaoPayInfo.paytype;
            payLiangHaoToId = mLiangHaoPayInfo.chooseuserid;
            payRMB = mLiangHaoPayInfo.price;
        }
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // In immediate-pay mode one method is clicked for the user; Google Play wins whenever its
        // view exists, otherwise the preselected method is used.
        if (isCanPayNow) {
            if (googleRL != null) {
                // callOnClick only reaches onClick because onSetListener has already attached this
                // activity to the view.
                googleRL.callOnClick();
            } else if (mChoosePayTpye == 1) {
                aliRL.callOnClick();
            } else if (mChoosePayTpye == 0) {
                wxRL.callOnClick();
            } else if (mChoosePayTpye == 2 && hwRL != null) {
                hwRL.callOnClick();
            }
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        parentRL = (RelativeLayout) findViewById(R.id.parentRL);
        payChooseLL = (LinearLayout) findViewById(R.id.payChooseLL);
        wxRL = (RelativeLayout) findViewById(R.id.wxRL);
        hwRL = (RelativeLayout) findViewById(R.id.hwRL);
        aliRL = (RelativeLayout) findViewById(R.id.aliRL);
        googleRL = (RelativeLayout) findViewById(R.id.googleRL);
        // A layout that has the Google view always pays at once, whatever the intent asked for.
        if (googleRL != null) {
            isCanPayNow = true;
        }
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (isCanPayNow) {
            // INVISIBLE rather than GONE, so the chooser still takes its place in the layout while
            // the auto-clicked flow runs.
            payChooseLL.setVisibility(View.INVISIBLE);
        } else {
            payChooseLL.setVisibility(View.VISIBLE);
            // Each info object decides through its needXPay methods which buttons stay visible;
            // the Google view is not toggled here.
            if (mPayType == 2) {
                setAliEnable(mChargePayInfo.needAliPay());
                setWxEnable(mChargePayInfo.needWxPay());
                setHwEnable(mChargePayInfo.needHwPay());
            } else if (mPayType == 0) {
                setAliEnable(mGuiZuPayInfo.needAliPay());
                setWxEnable(mGuiZuPayInfo.needWxPay());
                setHwEnable(mGuiZuPayInfo.needHwPay());
            } else if (mPayType == 8) {
                setAliEnable(mVipPayInfo.needAliPay());
                setWxEnable(mVipPayInfo.needWxPay());
                setHwEnable(mVipPayInfo.needHwPay());
            } else if (mPayType == 7) {
                setAliEnable(mNormalPayInfo.needAliPay());
                setWxEnable(mNormalPayInfo.needWxPay());
                setHwEnable(mNormalPayInfo.needHwPay());
            } else if (mPayType == 6) {
                setAliEnable(mFGPayInfo.needAliPay());
                setWxEnable(mFGPayInfo.needWxPay());
                setHwEnable(mFGPayInfo.needHwPay());
            } else if (mPayType == 1) {
                setAliEnable(mShouHuPayInfo.needAliPay());
                setWxEnable(mShouHuPayInfo.needWxPay());
                setHwEnable(mShouHuPayInfo.needHwPay());
            } else if (mPayType == 3) {
                setAliEnable(mLiangHaoPayInfo.needAliPay());
                setWxEnable(mLiangHaoPayInfo.needWxPay());
                setHwEnable(mLiangHaoPayInfo.needHwPay());
            } else if (mPayType == 4) {
                setAliEnable(mLQAdvPayInfo.needAliPay());
                setWxEnable(mLQAdvPayInfo.needWxPay());
                setHwEnable(mLQAdvPayInfo.needHwPay());
            } else if (mPayType == 5) {
                setAliEnable(mVideoTopPayInfo.needAliPay());
                setWxEnable(mVideoTopPayInfo.needWxPay());
                setHwEnable(mVideoTopPayInfo.needHwPay());
            }
        }

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // Tapping the outer parentRL view closes the screen without paying.
        parentRL.setOnClickListener(this);
        if (wxRL != null) {
            wxRL.setOnClickListener(this);
        }
        if (aliRL != null) {
            aliRL.setOnClickListener(this);
        }

        if (hwRL != null) {
            hwRL.setOnClickListener(this);
        }

        if (googleRL != null) {
            googleRL.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.parentRL:
                finish();
                break;
            case R.id.wxRL:
                // The same button leads either to an H5 page or to the native SDK, as the
                // server-supplied type says.
                if ("h5".equals(wxPayType)) {
                    wxH5Pay();
                } else if ("sdk".equals(wxPayType)) {
                    wxNativePay();
                }
                break;
            case R.id.aliRL:
                if ("h5".equals(aliPayType)) {
                    aliH5Pay();
                } else if ("sdk".equals(aliPayType)) {
                    aliNativePay();
                }
                break;
            case R.id.hwRL:
                // Huawei has no H5 branch and always takes the native path.
                hwNativePay();
                break;
            case R.id.googleRL:
                googleInAppPay();
                break;
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // hasGenParam is set before the request even returns, so any later resume, whether payment
        // finished, failed or was left, closes the screen.
        if (hasGenParam) {// 已生成支付参数后返回本页面时关闭
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void setWxEnable(boolean enable) {
        if (wxRL != null) {
            // GONE removes the row from the layout; the null check covers layouts without this
            // view.
            wxRL.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    public void setAliEnable(boolean enable) {
        if (aliRL != null) {
            aliRL.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    public void setHwEnable(boolean enable) {
        if (hwRL != null) {
            hwRL.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Adds a timestamp plus every non-empty pay field under the server's parameter names and marks
     * the parameters as built. Because each pay type fills its own fields, one call normally adds
     * a single paytype value and at most one of showuserid, agentid, chooseuserid or photoid. For
     * example guard type 1 sends paytype from shouhutype, showuserid from the host id and agentid
     * from shouhuid.
     */
    private HttpUtilsImp.RequestParam addPayParams(HttpUtilsImp.RequestParam requestParam) {
        // Current time in milliseconds, from DateUtil.
        requestParam.add("time_android", String.valueOf(DateUtil.getCurrentMS()));
        if (!StringUtil.isEmptyOrNull(payType)) {
            requestParam.add("paytype", payType);
        }
        if (!StringUtil.isEmptyOrNull(payVipType)) {
            requestParam.add("paytype", payVipType);
        }
        if (!StringUtil.isEmptyOrNull(payFGId)) {
            requestParam.add("paytype", payFGId);
        }
        if (!StringUtil.isEmptyOrNull(payFGUser)) {
            requestParam.add("showuserid", payFGUser);
        }

        if (!StringUtil.isEmptyOrNull(payGuiZuId)) {
            requestParam.add("paytype", payGuiZuId);
        }
        if (!StringUtil.isEmptyOrNull(payShouHuType)) {
            requestParam.add("paytype", payShouHuType);
        }

        if (!StringUtil.isEmptyOrNull(payShouHuZhuboId)) {
            requestParam.add("showuserid", payShouHuZhuboId);
        }
        if (!StringUtil.isEmptyOrNull(payShouHuId)) {
            requestParam.add("agentid", payShouHuId);
        }
        if (!StringUtil.isEmptyOrNull(payLiangHaoType)) {
            requestParam.add("paytype", payLiangHaoType);
        }
        if (!StringUtil.isEmptyOrNull(payLiangHaoToId)) {
            requestParam.add("chooseuserid", payLiangHaoToId);
        }

        if (!StringUtil.isEmptyOrNull(payLQAdvId)) {
            requestParam.add("paytype", payLQAdvId);
        }
        if (!StringUtil.isEmptyOrNull(payLQAdvZhuboId)) {
            requestParam.add("showuserid", payLQAdvZhuboId);
        }
        if (!StringUtil.isEmptyOrNull(payvideoid)) {
            requestParam.add("photoid", payvideoid);
        }
        if (!StringUtil.isEmptyOrNull(payvideopayId)) {
            requestParam.add("paytype", payvideopayId);
        }
        if (!StringUtil.isEmptyOrNull(chargepaytype)) {
            requestParam.add("paytype", chargepaytype);
        }
        // Set here rather than on success, so every payment path that builds parameters closes the
        // screen on its next resume.
        hasGenParam = true;
        return requestParam;
    }


    private void aliNativePay() {
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        // Native requests send the price as amount before the shared parameters; the H5 path sends
        // no amount parameter.
        requestParam.add("amount", payRMB);
        requestParam = addPayParams(requestParam);
        HttpUtils.getInstance(PayChooseActivity.this.getApplication()).get(NetConfig.HOST + "v5/charge/zfb/android?", requestParam, new HttpListener() {

            @Override
            public void onHttpSuccess(CallMessage call, String e) {
                try {
                    AliPayResponse aliPayResponse = new Gson().fromJson(e, AliPayResponse.class);
                    // A reply without api_code throws on equals, and the catch below handles it as
                    // a parse error.
                    if (aliPayResponse.getApi_code().equals("200")) {

                        // The order data from the server goes on to AliPayActivity, which carries
                        // out the Alipay payment.
                        Intent payIntent = new Intent(PayChooseActivity.this, AliPayActivity.class);
                        payIntent.putExtra("price", payRMB);
                        payIntent.putExtra("orderid", aliPayResponse.orderid);
                        payIntent.putExtra("body", aliPayResponse.info_order);
                        payIntent.putExtra("notifyurl", aliPayResponse.notify_url);
                        payIntent.putExtra("partner", aliPayResponse.partner);
                        payIntent.putExtra("private", aliPayResponse.private_key);
                        payIntent.putExtra("seller", aliPayResponse.seller_email);
                        payIntent.putExtra("paystring", aliPayResponse.paystring);
                        startActivity(payIntent);

                    } else {
                        showApiError(aliPayResponse.getApi_msg());
                    }
                } catch (Exception mE) {
                    // Parse failures show a generic error and log the raw response body with its
                    // call.
                    showJsonError();
                    HttpUtils.getInstance(PayChooseActivity.this.getApplication()).sendJsonErrorLog(call, e);
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                showNetException();
            }

        });
    }


    private void wxNativePay() {
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("amount", payRMB);
        requestParam = addPayParams(requestParam);
        HttpUtils.getInstance(PayChooseActivity.this.getApplication()).get(NetConfig.HOST + "v5/charge/wx/android?", requestParam, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String e) {
                try {
                    WxPayResponse wxPayResponse = new Gson().fromJson(e, WxPayResponse.class);
                    if (wxPayResponse.getApi_code().equals("200")) {

                        // The API is registered only once, with the appid from the first
                        // successful reply.
                        if (WXApi == null) {
                            WXApi = WXAPIFactory.createWXAPI(PayChooseActivity.this, wxPayResponse.appid);
                            WXApi.registerApp(wxPayResponse.appid);
                        }
                        // The reply decides between opening a WeChat mini program at the given
                        // path and a direct SDK payment request.
                        if (wxPayResponse.isProgramPay()) {
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = wxPayResponse.originalId;
                            req.path = wxPayResponse.path;
                            WXApi.sendReq(req);
                        } else {
                            // Every PayReq field is copied straight from the server reply.
                            PayReq request = new PayReq();
                            request.appId = wxPayResponse.appid;
                            request.partnerId = wxPayResponse.partnerid;
                            request.prepayId = wxPayResponse.prepayid;
                            request.nonceStr = wxPayResponse.noncestr;
                            request.timeStamp = wxPayResponse.timestamp;
                            request.packageValue = wxPayResponse.packageValue;
                            request.sign = wxPayResponse.sign;
                            WXApi.sendReq(request);
                        }
                    } else {
                        showApiError(wxPayResponse.getApi_msg());
                    }
                } catch (Exception mE) {
                    showJsonError();
                    HttpUtils.getInstance(PayChooseActivity.this.getApplication()).sendJsonErrorLog(call, e);
                }

            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                showNetException();
            }

        });
    }

    private void hwNativePay() {
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("amount", payRMB);
        requestParam = addPayParams(requestParam);
        HttpUtils.getInstance(PayChooseActivity.this.getApplication()).get(NetConfig.HOST + "v5/charge/hw/android?", requestParam, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String e) {
                try {
                    HwPayResponse hwPayResponse = new Gson().fromJson(e, HwPayResponse.class);
                    if (hwPayResponse.getApi_code().equals("200")) {
                        // On a 200 reply the server's order data goes on to the Huawei payment
                        // flow.
                        getHwSign(hwPayResponse);
                    } else {
                        showApiError(hwPayResponse.getApi_msg());
                    }
                } catch (Exception mE) {
                    showJsonError();
                    HttpUtils.getInstance(PayChooseActivity.this.getApplication()).sendJsonErrorLog(call, e);
                }

            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                showNetException();
            }

        });
    }

    private void getHwSign(HwPayResponse hwPayResponse) {
        // Builds the intent that HuaWeiHelper pays with, and then starts the payment with this
        // activity.
        Intent intent = new Intent();
        intent.putExtra("price", payRMB);
        intent.putExtra("paypubkey", "");


        // productName, productDesc, appId and hwPayId each fall back to a string resource when the
        // server leaves them empty or null.
        String productName = hwPayResponse.productName;
        if (StringUtil.isEmptyOrNull(productName)) {
            productName = getResources().getString(R.string.HUAWEI_PRODUCT_NAME);
        }
        intent.putExtra("productName", productName);
        String productDesc = hwPayResponse.productDesc;
        if (StringUtil.isEmptyOrNull(productDesc)) {
            productDesc = getResources().getString(R.string.HUAWEI_PRODUCT_DES);
        }
        intent.putExtra("productDesc", productDesc);
        String appId = hwPayResponse.appId;
        if (StringUtil.isEmptyOrNull(appId)) {
            appId = getResources().getString(R.string.HUAWEI_APP_ID);
        }
        intent.putExtra("appId", appId);
        intent.putExtra("orderId", hwPayResponse.orderid);
        String hwPayId = hwPayResponse.hwPayId;
        if (StringUtil.isEmptyOrNull(hwPayId)) {
            hwPayId = getResources().getString(R.string.HUAWEI_PAYID);
        }
        intent.putExtra("hwPayId", hwPayId);
        intent.putExtra("sign", hwPayResponse.hwsign);
        intent.putExtra("private", hwPayResponse.hwprivate_key);
        // Merchant name and reserved data always come from resources, never from the server.
        intent.putExtra("merchantName", getResources().getString(R.string.HUAWEI_merchantName));
        intent.putExtra("extReserved", getResources().getString(R.string.HUAWEI_extReserved));


        // The helper is reused, so each payment replaces the intent it was given before.
        if (huaWeiHelper == null) {
            huaWeiHelper = new HuaWeiHelper();
        }
        huaWeiHelper.setPayIntent(intent);
        huaWeiHelper.startPay(this);
    }


    private void wxH5Pay() {
        h5Pay("weixin");
    }

    private void aliH5Pay() {
        h5Pay("alipay");
    }

    /**
     * Builds the shared parameters and hands them with the channel name and price to
     * PayUtil.h5Pay; "weixin" or "alipay" picks the channel.
     */
    private void h5Pay(String paytype) {
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam = addPayParams(requestParam);
        PayUtil.h5Pay(PayChooseActivity.this, requestParam, paytype, payRMB);
    }

    /**
     * The prefix is chosen from the first pay field that is non-empty, and later checks override
     * earlier ones. Types that fill none of them, such as recharge (2), room manager (6) or normal
     * (7), keep the "pay" prefix.
     */
    private String genGoogleSkuId() {
        String prefix = SKU_PRE_RECHARGE;
        if (!StringUtil.isEmptyOrNull(payGuiZuId)) {
            prefix = SKU_PRE_GUIZU;
        }
        if (!StringUtil.isEmptyOrNull(payVipType)) {
            prefix = SKU_PRE_VIP;
        }
        if (!StringUtil.isEmptyOrNull(payShouHuId)) {
            prefix = SKU_PRE_SHOUHU;
        }
        if (!StringUtil.isEmptyOrNull(payLiangHaoType)) {
            prefix = SKU_PRE_LIANGHAO;
        }
        if (!StringUtil.isEmptyOrNull(payLQAdvId)) {
            prefix = SKU_PRE_LEQUAN;
        }
        if (!StringUtil.isEmptyOrNull(payvideoid)) {
            prefix = SKU_PRE_LETUI;
        }
        // For example guard type 1 with price "68" gives "shouhu_68", and recharge with price "30"
        // gives "pay_30".
        String skuId = prefix + "_" + payRMB;
        // Marks parameters as built, like addPayParams, so returning from the billing screen
        // closes this activity.
        hasGenParam = true;
        return skuId;
    }

    private void googleInAppPay() {
        // Created once and reused, so the server-verify callback below reaches the same helper
        // that started the purchase.
        if (googlePayHelper == null) {
            googlePayHelper = new GooglePayHelper(this);
        }
        googlePayHelper.pay(genGoogleSkuId());
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onGooglePayResult(GooglePayResultData data) {// 其他线程执行
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("skuId", data.skuId);
        requestParam.add("packageName", data.packageName);
        requestParam.add("purchaseToken", data.purchaseToken);
        HttpListener callBack = new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String e) {
                try {
                    ResponseResult responseResult = new Gson().fromJson(e, ResponseResult.class);
                    if (responseResult.getApi_code().equals("200")) {
                        // Only a 200 reply from the server is passed on to the helper as a
                        // verified purchase.
                        if (googlePayHelper != null) {
                            googlePayHelper.onServerVerifySuccess();
                        }
                    } else {
                        showApiError(responseResult.getApi_msg());
                    }
                } catch (Exception mE) {
                    showJsonError();
                    HttpUtils.getInstance(PayChooseActivity.this.getApplication()).sendJsonErrorLog(call, e);
                }
            }
        };
        // The verify request is fired here and its result arrives in the listener above.
        HttpUtils.getInstance(PayChooseActivity.this.getApplication()).get(NetConfig.HOST + "apis/googlepay/index.php?", requestParam, callBack);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0)
    public void onGooglePayResult(GooglePayStatusData data) {
        if (data.success) {// 支付成功
            showToastShort(getResources().getString(R.string.google_pay_success));
            finish();
        } else {// 支付失败
            showToastShort(getResources().getString(R.string.google_pay_failure));
        }
    }
}
