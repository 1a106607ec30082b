/*
 * Callback with empty defaults; subclasses override onShow and onHide as needed.
 */
package com.bratetix.commonapp.widget.view.edit;

public class EditListener {
    public void onShow(int height) {

    }

    public void onHide() {

    }
}
