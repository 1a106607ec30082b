/*
 * Base callback whose onSelected does nothing unless a subclass overrides it.
 */
package com.bratetix.commonapp.widget.dialog.emoji;

public class EmojiListListener {

    public void onSelected(EmojiSvgaItem item) {

    }
}
