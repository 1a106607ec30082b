package com.bratetix.commonbase.event;

/**
 * A purchase that the store reported, to be verified by the server.
 */
public class GooglePayResultData {
    public String skuId;
    public String packageName;
    public String purchaseToken;
}
