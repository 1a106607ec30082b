package com.bratetix.commonapp.widget.activity.share;

import java.io.Serializable;

public class TuiGuangInfo implements Serializable {
    public String xingtan_point;
    public String today_point;
    public String rule;
    /** The QR code picture and the background it is drawn on, with their sizes and offset. */
    public String share_url;
    public String share_url_str;
    public String share_page_bg;
    public String page_bg_w;
    public String page_bg_h;
    public String page_qr_w;
    public String page_qr_h;
    public String left;
    public String top;
}
