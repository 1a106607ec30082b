/*
 * Tells a message list how to refresh for one item: its hash code, the item, a NOTIFY_* mode and
 * an index, with insert as the default mode.
 */
package com.bratetix.commonapp.widget.view.roommsg;

import java.io.Serializable;

public class MsgListChangeData implements Serializable {
    public static final int NOTIFY_INSERT = 0;//notifyItemInserted
    public static final int NOTIFY_ITEM = 1;//notifyItemChanged
    public static final int NOTIFY_NONE = 2;//普通的notifyDataSetChanged
    public int hashCode;
    public RoomMsgItem roomMsgItem;
    public int notifyStatus;
    public int notifyIndex;

    public MsgListChangeData(int itemhashCode) {
        this.hashCode = itemhashCode;
        notifyStatus = NOTIFY_INSERT;
    }
}
