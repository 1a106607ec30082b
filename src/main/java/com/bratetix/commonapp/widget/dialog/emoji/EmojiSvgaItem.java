package com.bratetix.commonapp.widget.dialog.emoji;

import java.io.Serializable;

/**
 * An animated emoji (or dice, lot) of the room: its name, its icon and animation in assets, and
 * the tag sent as the chat message that plays it.
 */
public class EmojiSvgaItem implements Serializable {
    public String name;
    public String pngassetspath;
    public String svgaassetspath;
    public String tag;
}
