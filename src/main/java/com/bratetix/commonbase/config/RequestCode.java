/*
 * Holds integer request codes; WEB_FILECHOOSER_RESULTCODE is 0.
 */
package com.bratetix.commonbase.config;

public class RequestCode {

    /**
     * 网页文件选择请求码
     */
    public static final int WEB_FILECHOOSER_RESULTCODE = 0;

}
