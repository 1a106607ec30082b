package com.bratetix.tbs.listener;

/**
 * Page events of com.bratetix.tbs.WebView; override the ones needed.
 */
public class WebViewListener {

    public void onPageStart(String url) {
    }

    public void onPageFinished(String url) {
    }

    public void onLoadDone() {
    }

    /**
     * Called with every title the page reports.
     *
     * @return true when the title was handled, so onReceiveTitle is not called
     */
    public boolean onReceiveTitlePer(String title) {
        return false;
    }

    public void onReceiveTitle(String title) {
    }

    /**
     * @return the user agent for the next load; null or empty keeps the default
     */
    public String onGenUserAgent() {
        return null;
    }

    public void onChatGroupCreate(String url) {
    }

    /**
     * @return true when the file was picked here instead of by the WebView's chooser
     */
    public boolean onTakeFile() {
        return false;
    }

    /**
     * @return true when the page's back request was handled
     */
    public boolean onPageBack() {
        return false;
    }
}
