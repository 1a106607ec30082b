/*
 * Wraps the shop, boat and certificate HTTP endpoints and delivers their results by posting holder
 * objects on the default EventBus instead of returning them. Each query method lazily creates one
 * holder per kind of result and records its request key on it. It then sends a GET through the
 * shared HttpUtils instance (POST for publishing) and fills the holder from the parsed response.
 * The list query methods post in every outcome (success, non-"200" api code, parse failure,
 * network failure), with the data set to null on every failure. The BaseActivity passed to the
 * cart and publish methods is kept so their callbacks can show error messages. Static helpers
 * derive paging from list sizes and build or recognise the token-carrying H5 page URLs.
 */
package com.bratetix.commonapp.module.yushang;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.yushang.activity.product.ProductDetailData;
import com.bratetix.commonapp.module.yushang.activity.product.ProductFBData;
import com.bratetix.commonapp.module.yushang.activity.product.ProductParams;
import com.bratetix.commonapp.module.yushang.activity.search.SearchProductListData;
import com.bratetix.commonapp.module.yushang.fragment.CatesProductListData;
import com.bratetix.commonapp.module.yushang.user.event.AddToCartEvent;
import com.bratetix.commonapp.module.yushang.user.event.RoomCarActEvent;
import com.bratetix.commonapp.module.yushang.user.event.UserProductListData;
import com.bratetix.commonapp.module.yushang.user.event.UserYuChuanListData;
import com.bratetix.commonapp.module.yushang.user.event.UserZhengShuListData;
import com.bratetix.commonapp.module.yushang.view.cateview.CateListData;
import com.bratetix.commonapp.module.yushang.view.extraview.YSHotData;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.yushang.ProduceListResponse;
import com.bratetix.commonapp.pojo.yushang.ProductDetailResponse;
import com.bratetix.commonapp.pojo.yushang.ProductItem;
import com.bratetix.commonapp.pojo.yushang.YSCateListResponse;
import com.bratetix.commonapp.pojo.yushang.YXTZhengShuItem;
import com.bratetix.commonapp.pojo.yushang.YXTZhengShuListResponse;
import com.bratetix.commonapp.pojo.yushang.YuChuanItem;
import com.bratetix.commonapp.pojo.yushang.YuChuanListResponse;
import com.bratetix.commonapp.pojo.yushang.YuShangExtraResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Holder objects live as long as this helper and are reused across calls. Each post therefore
 * delivers the same object, mutated by the latest response, and two overlapping requests of the
 * same kind write into the same holder.
 */
public class YuShangHelper {
    /**
     * The three sort values are passed unchanged as the "orderby" parameter by
     * queryCateProductList and searchProductList.
     */
    public static final String SORT_PRICE_UP = "priceup";//低价排序
    public static final String SORT_PRICE_DOWN = "pricedown";//高价排序
    public static final String SORT_SELL = "sell";//销量排序

    /**
     * Used only to reach the HttpUtils singleton, both for requests and for sending JSON error
     * logs.
     */
    private Application mApp;
    /**
     * Set by addProductToCart, roomCarAct and fabuProduct and read when a response arrives. If
     * another of those methods runs first, messages for the earlier request appear on the newer
     * activity.
     */
    private BaseActivity mActivity;
    private YSHotData ysHotData;//热门数据
    private CateListData cateListData;//分类列表
    /**
     * Shared by queryUserProductList and queryRoomProductList. Both post this same object, so
     * results from either endpoint reach subscribers as one event type.
     */
    private UserProductListData userProductListData;//用户商品列表
    private UserYuChuanListData userYuChuanListData;//用户的遇船数据
    private ProductListData productListData;//商品列表
    private CatesProductListData catesProductListData;//某个分类下的商品
    private SearchProductListData searchProductListData;//搜索的商品
    private ProductDetailData productDetailData;//商品详情
    private UserZhengShuListData userZhengShuListData;//用户证书列表
    private ProductFBData productFBData;//发布
    private AddToCartEvent addToCartEvent;//添加到购物车
    private RoomCarActEvent roomCarActEvent;//购物车操作

    public YuShangHelper(Application app) {
        this.mApp = app;
    }

    /**
     * 热门商品和店铺
     */
    public void queryHotData() {
        // Created once; later calls only overwrite its two fields.
        if (ysHotData == null) {
            ysHotData = new YSHotData();
        }
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/mall/hotindex?", null, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String str) {
                try {
                    YuShangExtraResponse responseResult = new Gson().fromJson(str, YuShangExtraResponse.class);
                    // The constant is on the left, so a null api code gives false and falls into
                    // the else branch instead of throwing.
                    if ("200".equals(responseResult.getApi_code())) {
                        ysHotData.products = responseResult.hot_product;
                        ysHotData.malls = responseResult.hot_shop;
                    } else {
                        ysHotData.malls = null;
                        ysHotData.products = null;
                    }
                } catch (Exception e) {
                    // Any exception while parsing or reading the body lands here, including a null
                    // result from Gson. Both lists are cleared and the raw body is sent to the
                    // error log.
                    ysHotData.malls = null;
                    ysHotData.products = null;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, str);
                }
                // Posted after the try/catch so each completed HTTP call yields exactly one event;
                // null products and malls signal failure.
                EventBus.getDefault().post(ysHotData);
            }

            @Override
            public void onException(CallMessage call, Throwable error) {
                // A network failure leaves the same null state as an API error, so subscribers
                // handle both alike.
                ysHotData.malls = null;
                ysHotData.products = null;
                EventBus.getDefault().post(ysHotData);
            }
        });
    }

    /**
     * 大分类
     */
    public void queryShopCates() {
        // Passes a null param, so no query parameters are added to the category request.
        queryShopCates(null);
    }

    /**
     * 大分类
     */
    public void queryShopCates(HttpUtilsImp.RequestParam param) {
        if (cateListData == null) {
            cateListData = new CateListData();
        }
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/mall/catelist?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String str) {
                try {
                    YSCateListResponse responseResult = new Gson().fromJson(str, YSCateListResponse.class);
                    if ("200".equals(responseResult.getApi_code())) {
                        // The list is replaced wholesale, never appended to, so paging must be
                        // merged by the subscriber.
                        cateListData.list = responseResult.data;
                    } else {
                        cateListData.list = null;
                    }
                } catch (Exception e) {
                    // Parse failure: the list is cleared and the body logged; no message is shown,
                    // since this method has no activity.
                    cateListData.list = null;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, str);
                }
                EventBus.getDefault().post(cateListData);
            }

            @Override
            public void onException(CallMessage call, Throwable error) {
                cateListData.list = null;
                EventBus.getDefault().post(cateListData);
            }
        });
    }

    /**
     * Fetches one page of a user's boats. Note that the user is sent as "userid" here, while the
     * product list queries use "uid".
     */
    public void queryUserYuChuanList(String userid, int page, int num) {
        if (userYuChuanListData == null) {
            userYuChuanListData = new UserYuChuanListData();
        }
        // Set synchronously before the request, so a second call for another user changes it
        // before the first response arrives.
        userYuChuanListData.userid = userid;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        // Page and size are sent as decimal strings with no range check.
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        param.add("userid", userid);

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/apply/boat?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String str) {
                try {
                    YuChuanListResponse responseResult = new Gson().fromJson(str, YuChuanListResponse.class);
                    if ("200".equals(responseResult.getApi_code())) {
                        userYuChuanListData.list = responseResult.data;
                    } else {
                        userYuChuanListData.list = null;
                    }
                } catch (Exception e) {
                    userYuChuanListData.list = null;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, str);
                }
                EventBus.getDefault().post(userYuChuanListData);
            }

            @Override
            public void onException(CallMessage call, Throwable error) {
                userYuChuanListData.list = null;
                EventBus.getDefault().post(userYuChuanListData);
            }
        });
    }

    /**
     * Filters the shared productlist endpoint by "uid"; the result goes into the holder shared
     * with queryRoomProductList.
     */
    public void queryUserProductList(String userid, int page, int num) {
        if (userProductListData == null) {
            userProductListData = new UserProductListData();
        }
        userProductListData.userid = userid;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        param.add("uid", userid);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/mall/productlist?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String str) {
                try {
                    ProduceListResponse responseResult = new Gson().fromJson(str, ProduceListResponse.class);
                    if ("200".equals(responseResult.getApi_code())) {
                        userProductListData.list = responseResult.data;
                    } else {
                        userProductListData.list = null;
                    }
                } catch (Exception e) {
                    userProductListData.list = null;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, str);
                }
                EventBus.getDefault().post(userProductListData);
            }

            @Override
            public void onException(CallMessage call, Throwable error) {
                userProductListData.list = null;
                EventBus.getDefault().post(userProductListData);
            }
        });
    }

    /**
     * Sends the same parameters as queryUserProductList but to the roomCar endpoint, writing into
     * and posting the same holder.
     */
    public void queryRoomProductList(String userid, int page, int num) {
        if (userProductListData == null) {
            userProductListData = new UserProductListData();
        }
        userProductListData.userid = userid;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        param.add("uid", userid);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/mall/roomCar?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String str) {
                try {
                    ProduceListResponse responseResult = new Gson().fromJson(str, ProduceListResponse.class);
                    if ("200".equals(responseResult.getApi_code())) {
                        userProductListData.list = responseResult.data;
                    } else {
                        userProductListData.list = null;
                    }
                } catch (Exception e) {
                    userProductListData.list = null;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, str);
                }
                EventBus.getDefault().post(userProductListData);
            }

            @Override
            public void onException(CallMessage call, Throwable error) {
                userProductListData.list = null;
                EventBus.getDefault().post(userProductListData);
            }
        });
    }

    /**
     * Sends product_ids unchanged as a single parameter. Unlike the list queries, it also reports
     * every failure to the user through the stored activity, besides posting isOk.
     */
    public void addProductToCart(BaseActivity activity, String product_ids) {
        this.mActivity = activity;
        if (addToCartEvent == null) {
            addToCartEvent = new AddToCartEvent();
        }
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("product_ids", product_ids);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/mall/showerCar?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String str) {
                try {
                    ResponseResult responseResult = new Gson().fromJson(str, ResponseResult.class);
                    if (responseResult.getApi_code().equals("200")) {
                        addToCartEvent.isOk = true;
                    } else {
                        addToCartEvent.isOk = false;
                        // An API error shows the server's api_msg on the stored activity and
                        // leaves isOk false.
                        mActivity.showApiError(responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    addToCartEvent.isOk = false;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, str);
                    // A parse failure logs the body and shows the generic JSON error before the
                    // event is posted.
                    mActivity.showJsonError();
                }
                EventBus.getDefault().post(addToCartEvent);
            }

            @Override
            public void onException(CallMessage call, Throwable error) {
                // Shows the network message, then still posts isOk false so subscribers waiting on
                // the result can finish.
                mActivity.showNetException();
                addToCartEvent.isOk = false;
                EventBus.getDefault().post(addToCartEvent);
            }
        });
    }

    /**
     * Sends product_id and act unchanged. An event is posted only when the api code is "200". API,
     * parse and network failures only show messages on the stored activity, so subscribers are
     * told of success alone. The event carries no data from the response.
     */
    public void roomCarAct(BaseActivity activity, String product_id, String act) {
        this.mActivity = activity;
        if (roomCarActEvent == null) {
            roomCarActEvent = new RoomCarActEvent();
        }
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("product_id", product_id);
        param.add("act", act);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/mall/roomCarAct?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String str) {
                try {
                    ResponseResult responseResult = new Gson().fromJson(str, ResponseResult.class);
                    if (responseResult.getApi_code().equals("200")) {
                        EventBus.getDefault().post(roomCarActEvent);
                    } else {
                        mActivity.showApiError(responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, str);
                    mActivity.showJsonError();
                }
            }

            @Override
            public void onException(CallMessage call, Throwable error) {
                mActivity.showNetException();
            }
        });
    }

    /**
     * The category id is recorded on the holder so a subscriber can match the event to the
     * category it shows.
     */
    public void queryCateProductList(String cateid, int page, int num, String soltBy) {
        if (catesProductListData == null) {
            catesProductListData = new CatesProductListData();
        }
        catesProductListData.cateid = cateid;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        // "orderby" is left out when soltBy is null or empty, leaving the order to the server. Any
        // non-empty string is sent as-is.
        if (!StringUtil.isEmptyOrNull(soltBy)) {
            param.add("orderby", soltBy);
        }

        param.add("cateid", cateid);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/mall/productlist?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String str) {
                try {
                    ProduceListResponse responseResult = new Gson().fromJson(str, ProduceListResponse.class);
                    if ("200".equals(responseResult.getApi_code())) {
                        catesProductListData.list = responseResult.data;
                    } else {
                        catesProductListData.list = null;
                    }
                } catch (Exception e) {
                    catesProductListData.list = null;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, str);
                }
                EventBus.getDefault().post(catesProductListData);
            }

            @Override
            public void onException(CallMessage call, Throwable error) {
                catesProductListData.list = null;
                EventBus.getDefault().post(catesProductListData);
            }
        });
    }

    /**
     * Searches the productlist endpoint with the keyword as "search". Unlike the other list
     * queries, the holder records no request key.
     */
    public void searchProductList(String keyWord, int page, int num, String soltBy) {
        if (searchProductListData == null) {
            searchProductListData = new SearchProductListData();
        }
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        // Same optional "orderby" handling as queryCateProductList.
        if (!StringUtil.isEmptyOrNull(soltBy)) {
            param.add("orderby", soltBy);
        }
        param.add("search", keyWord);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/mall/productlist?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String str) {
                try {
                    ProduceListResponse responseResult = new Gson().fromJson(str, ProduceListResponse.class);
                    if ("200".equals(responseResult.getApi_code())) {
                        searchProductListData.list = responseResult.data;
                    } else {
                        searchProductListData.list = null;
                    }
                } catch (Exception e) {
                    searchProductListData.list = null;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, str);
                }
                EventBus.getDefault().post(searchProductListData);
            }

            @Override
            public void onException(CallMessage call, Throwable error) {
                searchProductListData.list = null;
                EventBus.getDefault().post(searchProductListData);
            }
        });
    }

    public void queryProductDetail(String id) {
        if (productDetailData == null) {
            productDetailData = new ProductDetailData();
        }
        // The product id is stored before the request so subscribers can match the detail to the
        // product they asked for.
        productDetailData.productid = id;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("id", id);

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/mall/product?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String str) {
                try {
                    ProductDetailResponse responseResult = new Gson().fromJson(str, ProductDetailResponse.class);
                    if ("200".equals(responseResult.getApi_code())) {
                        // Only the data field is kept; the holder's info is null after any kind of
                        // failure.
                        productDetailData.info = responseResult.data;
                    } else {
                        productDetailData.info = null;
                    }
                } catch (Exception e) {
                    productDetailData.info = null;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, str);
                }
                EventBus.getDefault().post(productDetailData);
            }

            @Override
            public void onException(CallMessage call, Throwable error) {
                productDetailData.info = null;
                EventBus.getDefault().post(productDetailData);
            }
        });
    }

    /**
     * Fetches a page of a user's certificates from apply/tran; the user is sent as "userid", like
     * the boat query.
     */
    public void queryUserZhengShuList(String userid, int page, int num) {
        if (userZhengShuListData == null) {
            userZhengShuListData = new UserZhengShuListData();
        }
        userZhengShuListData.userid = userid;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        param.add("userid", userid);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/apply/tran?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String str) {
                try {
                    YXTZhengShuListResponse responseResult = new Gson().fromJson(str, YXTZhengShuListResponse.class);
                    if ("200".equals(responseResult.getApi_code())) {
                        userZhengShuListData.list = responseResult.data;
                    } else {
                        userZhengShuListData.list = null;
                    }
                } catch (Exception e) {
                    userZhengShuListData.list = null;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, str);
                }
                EventBus.getDefault().post(userZhengShuListData);
            }

            @Override
            public void onException(CallMessage call, Throwable error) {
                userZhengShuListData.list = null;
                EventBus.getDefault().post(userZhengShuListData);
            }
        });
    }

    /**
     * Unfiltered product list: only page and num are sent, and the holder records no key.
     */
    public void queryProductList(int page, int num) {
        if (productListData == null) {
            productListData = new ProductListData();
        }
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/mall/productlist?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String str) {
                try {
                    ProduceListResponse responseResult = new Gson().fromJson(str, ProduceListResponse.class);
                    if ("200".equals(responseResult.getApi_code())) {
                        productListData.list = responseResult.data;
                    } else {
                        productListData.list = null;
                    }
                } catch (Exception e) {
                    productListData.list = null;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, str);
                }
                EventBus.getDefault().post(productListData);
            }

            @Override
            public void onException(CallMessage call, Throwable error) {
                productListData.list = null;
                EventBus.getDefault().post(productListData);
            }
        });
    }

    /**
     * 是否可以加载更多，fix 为需要补上的数据个数
     */
    public static boolean canLoadMore(ArrayList<ProductItem> list, int pNum, int fix) {
        // An empty or null list gives false, so nothing is loaded after an empty first page.
        if (ListUtil.isEmptyOrNull(list)) {
            return false;
        }
        // Treats a page as full when the total is a multiple of pNum, and a short total as the
        // last page. With pNum 10: 20 items give true, 23 give false, and 18 with fix 2 give 20,
        // so true. A pNum of 0 throws ArithmeticException.
        return (fix + list.size()) % pNum == 0;
    }

    /**
     * Same check with no items to add back.
     */
    public static boolean canLoadMore(ArrayList<ProductItem> list, int pNum) {
        return canLoadMore(list, pNum, 0);
    }

    public static int getNextPageNo(ArrayList<ProductItem> list, int pNum) {
        return getNextPageNo(list, pNum, 0);
    }

    /**
     * Integer division counts the full pages already held. With pNum 10, 20 items give 2, 25 give
     * 2, and 18 with fix 2 give 2.
     */
    public static int getNextPageNo(ArrayList<ProductItem> list, int pNum, int fix) {
        if (ListUtil.isEmptyOrNull(list)) {
            // An empty list gives 0, the same as any list shorter than one page, such as 5 items
            // with pNum 10.
            return 0;
        }
        int total = list.size() + fix;
        return total / pNum;
    }

    /**
     * /iumobile/h5/templates/mall/product_detail.html?product_id=...&token=...&platform=android
     */
    public static String getProductDetailUrl(String product_id, String token) {
        // Ids and token are concatenated without URL encoding, so callers must pass values with no
        // characters that need escaping, such as & or =.
        return NetConfig.HOST + "/iumobile/h5/templates/mall/product_detail.html?product_id=" + product_id + "&token=" + token + "&platform=android";
    }

    /**
     * Same detail page with a showid appended as the last parameter.
     */
    public static String getProductDetailUrl(String product_id, String token, String showid) {
        return NetConfig.HOST + "/iumobile/h5/templates/mall/product_detail.html?product_id=" + product_id + "&token=" + token + "&platform=android&showid=" + showid;
    }

    public static String getShopCarUrl(String token) {
        return NetConfig.HOST + "/iumobile/h5/templates/mall/buyer_shoppingCart.html?token=" + token + "&platform=android";
    }

    /**
     * Seller order page; getBuyerOrder builds the buyer's counterpart under the same mall path.
     */
    public static String getYuShangOrder(String token) {
        return NetConfig.HOST + "/iumobile/h5/templates/mall/seller_orders.html?token=" + token + "&platform=android";
    }

    /**
     * Product assessment page; here product_id comes after platform instead of before the token.
     */
    public static String getYuShangComment(String product_id, String token) {
        return NetConfig.HOST + "/iumobile/h5/templates/mall/product_assess.html?token=" + token + "&platform=android&product_id=" + product_id;
    }

    public static String getBuyerOrder(String token) {
        return NetConfig.HOST + "/iumobile/h5/templates/mall/buyer_orders.html?token=" + token + "&platform=android";
    }

    public static String getYuShangManage(String token) {
        return NetConfig.HOST + "/iumobile/h5/templates/mall/seller_productsManage.html?token=" + token + "&platform=android";
    }

    /**
     * Official audit pages (reports here, boats and training in the next builders) sit under
     * templates/official, which checkIsYXTUrl recognises.
     */
    public static String getReportManage(String token) {
        return NetConfig.HOST + "/iumobile/h5/templates/official/audit_report.html?token=" + token + "&platform=android";
    }

    /**
     * Boat pages under templates/boats take the userid as a parameter alongside the token.
     */
    public static String getMyReport(String token, String userid) {
        return NetConfig.HOST + "/iumobile/h5/templates/boats/boats_reportlist.html?token=" + token + "&platform=android&userid=" + userid;
    }

    public static String getMyBoats(String token, String userid) {
        return NetConfig.HOST + "/iumobile/h5/templates/boats/myboats.html?token=" + token + "&platform=android&userid=" + userid;
    }

    public static String getBoatManage(String token) {
        return NetConfig.HOST + "/iumobile/h5/templates/official/audit_boat.html?token=" + token + "&platform=android";
    }

    public static String getZhengShuManage(String token) {
        return NetConfig.HOST + "/iumobile/h5/templates/official/audit_tran.html?token=" + token + "&platform=android";
    }

    public static String getYuChuanDetail(String token, String boat_id) {
        return NetConfig.HOST + "/iumobile/h5/templates/boats/boats_info.html?token=" + token + "&boat_id=" + boat_id + "&platform=android";
    }

    /**
     * This page sits under templates/boatman, so checkIsYXTUrl returns false for URLs built here.
     */
    public static String getMyZhengShu(String token, String userid) {
        return NetConfig.HOST + "/iumobile/h5/templates/boatman/certificate.html?token=" + token + "&userid=" + userid + "&platform=android";
    }

    /**
     * Substring match anywhere in the URL, query included; it matches the pages built by
     * getYuShangManage.
     */
    public static boolean isProductManage(String url) {
        if (StringUtil.isEmptyOrNull(url)) {
            return false;
        }
        return url.contains("seller_productsManage.html");
    }

    public static boolean isProductDetail(String url) {
        if (StringUtil.isEmptyOrNull(url)) {
            return false;
        }
        // Matches getProductDetailUrl output with or without showid.
        return url.contains("product_detail.html");
    }

    public static boolean checkIsYXTUrl(String url) {
        if (StringUtil.isEmptyOrNull(url)) {
            return false;
        }
        // True if any of the three path segments appear. This covers every builder here except
        // getMyZhengShu; null or empty gives false.
        return url.contains("templates/mall") || url.contains("templates/official") || url.contains("templates/boats");
    }

    /**
     * 是否可以加载更多，fix 为需要补上的数据个数
     */
    public static boolean canLoadMoreYuCuan(ArrayList<YuChuanItem> list, int pNum, int fix) {
        // Same paging rule as canLoadMore for boat lists: with pNum 20, 40 items give true and 35
        // give false.
        if (ListUtil.isEmptyOrNull(list)) {
            return false;
        }
        return (fix + list.size()) % pNum == 0;
    }

    public static boolean canLoadMoreYuCuan(ArrayList<YuChuanItem> list, int pNum) {
        return canLoadMoreYuCuan(list, pNum, 0);
    }

    public static int getNextPageNoYuCuan(ArrayList<YuChuanItem> list, int pNum) {
        return getNextPageNoYuCuan(list, pNum, 0);
    }

    public static int getNextPageNoYuCuan(ArrayList<YuChuanItem> list, int pNum, int fix) {
        if (ListUtil.isEmptyOrNull(list)) {
            return 0;
        }
        // Counts full pages of boats held: 40 items with pNum 20 give 2.
        int total = list.size() + fix;
        return total / pNum;
    }

    /**
     * 是否可以加载更多，fix 为需要补上的数据个数
     */
    public static boolean canLoadMoreZhengShu(ArrayList<YXTZhengShuItem> list, int pNum, int fix) {
        // Same paging rule for certificate lists; an empty list gives false.
        if (ListUtil.isEmptyOrNull(list)) {
            return false;
        }
        return (fix + list.size()) % pNum == 0;
    }

    public static boolean canLoadMoreZhengShu(ArrayList<YXTZhengShuItem> list, int pNum) {
        return canLoadMoreZhengShu(list, pNum, 0);
    }

    public static int getNextPageNoZhengShu(ArrayList<YXTZhengShuItem> list, int pNum) {
        return getNextPageNoZhengShu(list, pNum, 0);
    }

    public static int getNextPageNoZhengShu(ArrayList<YXTZhengShuItem> list, int pNum, int fix) {
        if (ListUtil.isEmptyOrNull(list)) {
            return 0;
        }
        // Counts full pages of certificates held: 15 with fix 5 and pNum 10 give 2.
        int total = list.size() + fix;
        return total / pNum;
    }

    /**
     * Builds POST parameters only from non-empty fields, so blank fields are omitted rather than
     * sent empty. With null params, only product_id, if given, is sent. Several fields go out
     * under other names: profile as title, detail as intro, unit as sku, cover as images.
     */
    public void fabuProduct(BaseActivity activity, ProductParams params, String product_id) {
        this.mActivity = activity;
        if (productFBData == null) {
            productFBData = new ProductFBData();
        }
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        if (params != null) {
            if (!StringUtil.isEmptyOrNull(params.name)) {
                param.add("name", params.name);//商品名
            }
            if (!StringUtil.isEmptyOrNull(params.profile)) {
                param.add("title", params.profile);//副标题
            }
            if (!StringUtil.isEmptyOrNull(params.price)) {
                param.add("price", params.price);//商品价格
            }
            if (!StringUtil.isEmptyOrNull(params.cate)) {
                param.add("cateid", params.cate);//分类id
            }
            if (!StringUtil.isEmptyOrNull(params.act_price)) {
                param.add("act_price", params.act_price);//活动价格
            }
            if (!StringUtil.isEmptyOrNull(params.act_endtime)) {
                param.add("act_endtime", params.act_endtime);//活动结束时间
            }
            if (!StringUtil.isEmptyOrNull(params.num)) {
                param.add("num", params.num);//商品库存
            }
            if (!StringUtil.isEmptyOrNull(params.detail)) {
                param.add("intro", params.detail);//商品详情
            }
            if (!StringUtil.isEmptyOrNull(params.unit)) {
                param.add("sku", params.unit);//计量单位
            }
            if (!StringUtil.isEmptyOrNull(params.cover)) {
                param.add("images", params.cover);//封面路径
            }
            if (!ListUtil.isEmptyOrNull(params.imgs)) {
                // Joins the image paths with commas. For ["a.jpg","b.jpg"] the loop gives
                // "a.jpg,b.jpg,", and the substring drops the last comma to give "a.jpg,b.jpg".
                // The emptiness check guarantees at least one comma exists to drop.
                String imgs = "";
                for (String str : params.imgs) {
                    imgs = imgs + str + ",";
                }
                param.add("intro_images", imgs.substring(0, imgs.length() - 1));//详情图片，逗号分隔
            }
        }

        // With no product_id, the addproduct endpoint creates a new product. A non-empty id
        // switches to editproduct and sends the id. Either path is appended after "v5/".
        String url = "mall/addproduct?";
        if (!StringUtil.isEmptyOrNull(product_id)) {
            url = "mall/editproduct?";
            param.add("product_id", product_id);
        }
        HttpUtils.getInstance(mApp).post(NetConfig.HOST + "v5/" + url, param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String str) {
                try {
                    ResponseResult responseResult = new Gson().fromJson(str, ResponseResult.class);
                    if ("200".equals(responseResult.getApi_code())) {
                        productFBData.success = true;
                    } else {
                        productFBData.success = false;
                        // The message shown here comes from getMsg, not the api_msg used by the
                        // cart methods.
                        mActivity.showApiError(responseResult.getMsg());
                    }
                } catch (Exception e) {
                    productFBData.success = false;
                    // A parse failure shows the generic JSON error, logs the body and still posts
                    // success false.
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, str);
                }
                EventBus.getDefault().post(productFBData);
            }

            @Override
            public void onException(CallMessage call, Throwable error) {
                // A network failure only posts success false; unlike the cart methods, no message
                // is shown on the activity.
                productFBData.success = false;
                EventBus.getDefault().post(productFBData);
            }
        });
    }
}
