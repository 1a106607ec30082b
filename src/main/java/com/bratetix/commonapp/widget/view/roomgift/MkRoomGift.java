/*
 * Contract for a recipient picker: feed users, force one selection, clear selections.
 */
package com.bratetix.commonapp.widget.view.roomgift;

import java.util.List;

public interface MkRoomGift {
    void setOnMicUsers(List<GiftReceUser> users);

    void setOnlySelectedUser(OnlyUser mOnlySelectedUser);

    void unselectUser(boolean allIsTure);

    void removeOnlyUser();
}
