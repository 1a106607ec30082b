/*
 * Holds fixed string constants used by the web view: a header name, a default user agent, two page
 * addresses and a picture folder name.
 */
package com.bratetix.tbs;

public class TBSConstant {
    public static final String REFERER = "Referer";
    public static final String USERAGENT = "User-Agent:Android";
    public static final String TBSCHECKURL = "http://soft.imtt.qq.com/browser/tes/feedback.html";
    public static final String TBSDEBUGURL = "http://debugtbs.qq.com";
    public static final String FILEDIR = "MyApp";
}
