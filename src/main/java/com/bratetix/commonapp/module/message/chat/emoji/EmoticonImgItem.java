/*
 * One sticker image within a group, holding the group's dir and its own file name, joined later as
 * dir + file.
 */
package com.bratetix.commonapp.module.message.chat.emoji;

import java.io.Serializable;

public class EmoticonImgItem implements Serializable {
    public String dir;
    public String file;

    public PlistQqEmojiInfo plistQqEmojiInfo;
    public static final String TYPE_EMOJI = "0";
    public static final String TYPE_EMOTICON = "1";
    public String type;
}
