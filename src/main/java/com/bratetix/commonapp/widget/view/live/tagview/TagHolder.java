package com.bratetix.commonapp.widget.view.live.tagview;

public class TagHolder {
}
