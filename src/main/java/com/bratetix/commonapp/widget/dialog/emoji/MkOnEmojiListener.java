/*
 * Callback that receives the emoji picked in MkBottomSheetEmojiSvga.
 */
package com.bratetix.commonapp.widget.dialog.emoji;

public interface MkOnEmojiListener {
    void selected(EmojiSvgaItem item);
}
