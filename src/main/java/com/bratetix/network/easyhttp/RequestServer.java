/*
 * Gives EasyHttp its host and request body type, using values passed to the constructor.
 */
package com.bratetix.network.easyhttp;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;

public class RequestServer implements IRequestServer{

    /**
     * These fields are static, so the latest constructor call sets the host for every instance.
     */
    private static String MAIN_URL;
    private static String API_VERSION;

    public RequestServer(String main_url, String api_version) {
        MAIN_URL = main_url;
        API_VERSION = api_version;
    }

    @Override
    public String getHost() {
        // The two parts are joined with no separator: "base/" plus "v1" gives "base/v1".
        return MAIN_URL + API_VERSION;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}
