// Stand-in for the alpha video player (com.ss.ugc.android.alpha_player, not served on Maven
// Central; plays video through native decoders): no video is played.
package com.ss.ugc.android.alpha_player;

public interface IMonitor {
    void monitor(boolean state, String playType, int what, int extra, String errorInfo);
}
