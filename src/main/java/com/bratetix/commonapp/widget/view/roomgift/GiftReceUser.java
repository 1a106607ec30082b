/*
 * Serializable gift recipient: identity, avatar stamp, role code, row weight and a mutable
 * selection flag.
 */
package com.bratetix.commonapp.widget.view.roomgift;

import java.io.Serializable;

public class GiftReceUser implements Serializable {
    public String avatar;
    public String nickname;
    public String pos;
    public String role;
    public String userid;
    public String update_avatar_time;
    public int weight;
    public boolean isSelected;
}
