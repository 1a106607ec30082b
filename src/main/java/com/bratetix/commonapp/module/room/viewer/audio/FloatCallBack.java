/*
 * Lets a floating view be shown or hidden on request.
 */
package com.bratetix.commonapp.module.room.viewer.audio;

public interface FloatCallBack {
    void show();

    void hide();
}
