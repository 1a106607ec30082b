/*
 * Base callback for room client events, with empty default bodies so subclasses override only what
 * they need. callBackVolum returns false unless overridden.
 */
package com.bratetix.rtcowt;

import java.io.Serializable;

public class OWTClientObserver {

    public void onParticipantJoined(JoinInfo info) {

    }

    public void onStreamAdded(StreamInfo info) {

    }

    public void onServerDisconnected() {

    }

    public static class JoinInfo implements Serializable {

    }

    public static class StreamInfo implements Serializable {

    }

    public boolean callBackVolum() {
        return false;
    }

    public void onVoiceVolum(double volum) {

    }

    public void onMusicMixStatus(OwtMusicStatus status) {

    }
}
