package com.bratetix.commonapp.module.message.topview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The message tab row of the B layouts; it behaves as MessageTopView.
 */
public class MessageTopView_B extends MessageTopView {

    public MessageTopView_B(Context context) {
        super(context);
    }

    public MessageTopView_B(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
