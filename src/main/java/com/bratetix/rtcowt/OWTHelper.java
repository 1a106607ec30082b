/*
 * Holds one shared, lazily created helper for the room client. It keeps the client callback,
 * server URL and current background music volume that later calls can read.
 */
package com.bratetix.rtcowt;

import android.content.Context;

public class OWTHelper {
    /**
     * The shared instance returned by getInstance.
     */
    private static OWTHelper mThis;
    /**
     * A public static flag that callers read and write directly. It starts false.
     */
    public static boolean isAvaliable;
    private OWTJoinRoomListener mOwtJoinListener;
    private OWTPublishListener mOPublishListener;
    private OWTClientObserver mClientListener;
    /**
     * Starts at 1.0f, and getBGMusicVolumn reports this value.
     */
    private float mNowMusicVolumn = 1.0f;
    private String mServerUrl;

    /**
     * Creates the instance on the first call and returns the same object on every call after that.
     */
    public static OWTHelper getInstance() {
        if (mThis == null) {
            mThis = new OWTHelper();
        }
        return mThis;
    }

    public void setClientCallback(OWTClientObserver l) {
        this.mClientListener = l;
    }

    public void setServerUrl(String server) {
        this.mServerUrl = server;
    }

    public float getBGMusicVolumn() {
        return mNowMusicVolumn;
    }

    public static void initApplicationConetxt(Context context) {

    }

    public void changeRemoteAudioMute(boolean mute) {

    }

    public void setBGMusicVolumn(float volumn) {

    }

    public void createNewClient(Context context) {

    }

    public void playBGMusic(String url) {

    }

    public void pauseBGMusicStatus() {

    }

    public void resumeBGMusicStatus() {

    }

    //加入房间
    public void joinRoom(String token, String userid, OWTJoinRoomListener listener) {

    }

    public void setSpeakerphoneOn(boolean on) {

    }

    public void muteSelfVoice(boolean mute) {

    }

    public void publish(OWTPublishListener listener) {

    }

    public void unPublish() {

    }

    public void leaveRoom() {

    }

    public void releaseClient() {

    }


    public void onResume(){

    }
}
