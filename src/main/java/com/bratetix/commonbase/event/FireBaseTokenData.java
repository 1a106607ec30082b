package com.bratetix.commonbase.event;

/**
 * Posted when the push token is new and must be sent to the server.
 */
public class FireBaseTokenData {
    public String fireToken;

    public FireBaseTokenData(String fireToken) {
        this.fireToken = fireToken;
    }
}
