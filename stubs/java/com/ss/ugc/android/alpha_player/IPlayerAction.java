// Stand-in for the alpha video player (com.ss.ugc.android.alpha_player, not served on Maven
// Central; plays video through native decoders): no video is played.
package com.ss.ugc.android.alpha_player;

import com.ss.ugc.android.alpha_player.model.ScaleType;

public interface IPlayerAction {
    void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType);

    void startAction();

    void endAction();
}
