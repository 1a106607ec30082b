package com.bratetix.commonapp.widget.view.roomlux;

public class LuxGift {
}
