package com.bratetix.commonapp.widget.view.roomflymsg;

public class UnScrollHorizontal {
}
