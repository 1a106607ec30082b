/*
 * String keys naming the fields of a payment request, such as app id, price, order id, signature
 * and public key, so code that builds or reads the request spells them the same way.
 */
package com.bratetix.huawei;

public class HwConstant {

    public static final String APPID = "appId";

    public static final String SIGN = "sign";

    public static final String PRICE = "price";

    public static final String HWPAYID = "hwPayId";

    public static final String PRODUCTNAME = "productName";

    public static final String PRODUCTDESC = "productDesc";

    public static final String ORDERID = "orderId";

    public static final String MERCHANTNAME = "merchantName";

    public static final String PAYPUBKEY = "paypubkey";

    public static final String EXTRESERVED = "extReserved";

    public static final String PRIVATE = "private";


}
