/*
 * No-op callbacks for AbsDialogView's show and hide stages; override only those you need.
 */
package com.bratetix.commonbase.dialog.abs;

public class DialogViewListener {
    public void onStartShow() {
    }

    public void onShow() {
    }

    public void onStartHide() {
    }

    public void onHide() {
    }
}
