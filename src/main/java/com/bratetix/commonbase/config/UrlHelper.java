/*
 * Appends query parameters to URL strings by plain concatenation, with no encoding. Most helpers
 * choose a separator the same way: "?" when the URL has none, nothing when it ends in "?", and "&"
 * otherwise. The single-parameter helpers skip adding when the parameter name already appears
 * anywhere in the URL. paramUrlToken always finishes through paramUrlFrom, and null or empty URLs
 * come back unchanged.
 */
package com.bratetix.commonbase.config;

import lib.util.StringUtil;

/**
 * 对url链接 添加参数（token userid 房间号)等
 */
public class UrlHelper {

    /**
     * Recomputes the separator for each parameter, so after the first one the URL holds "?" and
     * later ones get "&". Each param is appended as given, so it must already be "name=value".
     * Example: "a.com" with "x=1" and "y=2" gives "a.com?x=1&y=2". Repeated names are not checked.
     */
    public static String addParams(String sourcUrl, String... params) {
        String result = sourcUrl;
        if (StringUtil.isEmptyOrNull(result)) {
            return result;
        }
        if (params != null && params.length > 0) {
            int addLength = params.length;

            for (int i = 0; i < addLength; i++) {
                String suffix = "";
                if (result.contains("?")) {
                    if (result.endsWith("?")) {
                        suffix += "";
                    } else {
                        suffix += "&";
                    }
                } else {
                    suffix += "?";
                }
                suffix += params[i];
                result += suffix;
            }

        }
        return result;
    }

    /**
     * The duplicate check looks for the text "token" anywhere, so a URL such as ".../tokens" gets
     * no token added. Example: "h/p?a=1" with token "t" gives
     * "h/p?a=1&token=t&from=android&platform=android".
     */
    public static String paramUrlToken(String sourceUrl, String token) {
        String result = sourceUrl;
        if (StringUtil.isEmptyOrNull(result)) {
            return result;
        }
        String suffix = "";
        if (result.contains("?")) {
            if (result.endsWith("?")) {
                suffix += "";
            } else {
                suffix += "&";
            }
        } else {
            suffix += "?";
        }
        suffix += "token=" + token;
        if (result.contains("token")) {
            suffix = "";
        }
        result += suffix;
        return paramUrlFrom(result);
    }

    /**
     * 房间内游戏 url 要加 token,roomnumber,refresh_balance
     *
     * @param sourceUrl
     * @param token
     * @param roomnumber
     * @return
     */
    public static String paramUrlRoomGame(String sourceUrl, String token, String roomnumber) {
        // Order matters: token first, which also adds from and platform, then roomnumber, then
        // refresh_balance=1, each appended after the last.
        String url = paramUrlToken(sourceUrl, token);
        String url2 = paramUrlRoom(url, roomnumber);
        return paramUrlBalance(url2);
    }

    /**
     * Adds "&" whenever "?" is present, even as the last character, so "h?" becomes
     * "h?&from=android&platform=android". The platform separator is worked out after from is
     * appended, so it is "&" by then.
     */
    private static String paramUrlFrom(String sourceUrl) {
        String result = sourceUrl;
        if (StringUtil.isEmptyOrNull(result)) {
            return result;
        }
        String fromSuffix = "";

        if (result.contains("?")) {
            fromSuffix += "&";
        } else {
            fromSuffix += "?";
        }

        if (result.contains(Keys.FROM)) {
            fromSuffix = "";
        } else {
            fromSuffix += Keys.FROM + "=android";
        }
        result += fromSuffix;

        String platformSuffix = "";
        if (result.contains("?")) {
            platformSuffix += "&";
        } else {
            platformSuffix += "?";
        }


        if (result.contains("platform")) {
            platformSuffix = "";
        } else {
            platformSuffix += "platform=android";
        }
        result += platformSuffix;

        return result;
    }

    /**
     * Skips adding when "roomnumber" appears anywhere in the URL; a null roomnumber would be
     * written as the text "null".
     */
    private static String paramUrlRoom(String sourceUrl, String roomnumber) {
        String result = sourceUrl;
        if (StringUtil.isEmptyOrNull(result)) {
            return result;
        }
        String suffix = "";
        if (result.contains("?")) {
            if (result.endsWith("?")) {
                suffix += "";
            } else {
                suffix += "&";
            }
        } else {
            suffix += "?";
        }
        suffix += "roomnumber=" + roomnumber;
        if (result.contains("roomnumber")) {
            suffix = "";
        }
        result += suffix;
        return result;
    }
    /**
     * Same pattern as paramUrlRoom, keyed on the literal "userid".
     */
    private static String paramUrlUserId(String sourceUrl, String userid) {
        String result = sourceUrl;
        if (StringUtil.isEmptyOrNull(result)) {
            return result;
        }
        String suffix = "";
        if (result.contains("?")) {
            if (result.endsWith("?")) {
                suffix += "";
            } else {
                suffix += "&";
            }
        } else {
            suffix += "?";
        }
        suffix += "userid=" + userid;
        if (result.contains("userid")) {
            suffix = "";
        }
        result += suffix;
        return result;
    }

    /**
     * The value is fixed at 1; it is skipped if "refresh_balance" already appears in the URL.
     */
    private static String paramUrlBalance(String sourceUrl) {
        String result = sourceUrl;
        if (StringUtil.isEmptyOrNull(result)) {
            return result;
        }
        String suffix = "";
        if (result.contains("?")) {
            if (result.endsWith("?")) {
                suffix += "";
            } else {
                suffix += "&";
            }
        } else {
            suffix += "?";
        }
        suffix += "refresh_balance" + "=1";
        if (result.contains("refresh_balance")) {
            suffix = "";
        }
        result += suffix;
        return result;
    }

    /**
     * 对url地址 进行检查 如果没有域名 则添加域名
     *
     * @param domain
     * @param orginalUrl
     * @return
     */
    public static String checkHttp(String domain, String orginalUrl) {
        String result = orginalUrl;
        if (!StringUtil.isURL(orginalUrl)) {//没有链接地址
            result = domain + orginalUrl;//添加域名
        }
        return result;
    }
}
