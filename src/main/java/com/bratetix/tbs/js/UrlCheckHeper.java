package com.bratetix.tbs.js;

/**
 * Looks at each url the page navigates to before the WebView loads it.
 */
public abstract class UrlCheckHeper {

    /**
     * @return true when the url was handled here and must not be loaded
     */
    public abstract boolean check(String url);
}
