package com.bratetix.commonapp.widget.view.roommsg;

public class RoomMsgVpView {
}
