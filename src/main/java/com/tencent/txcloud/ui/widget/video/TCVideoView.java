package com.tencent.txcloud.ui.widget.video;

public class TCVideoView {
}
