package com.bratetix.tbs.js;

/**
 * Object put into the page with addJavascriptInterface; subclasses add the @JavascriptInterface
 * methods the page calls.
 */
public class JsNativeInterface {
}
