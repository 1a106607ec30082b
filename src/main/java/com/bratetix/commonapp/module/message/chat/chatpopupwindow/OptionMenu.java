/*
 * Copies the id, title and checked state from a MenuItem at construction, so later changes to that
 * MenuItem do not show up here.
 */
package com.bratetix.commonapp.module.message.chat.chatpopupwindow;

import android.view.MenuItem;

/**
 * One entry of the chat long-click menu: id tells the action, title is shown.
 */
public class OptionMenu {
    private int id;
    private CharSequence title;
    private boolean checked;

    /**
     * Leaves id at 0, title null and checked false until the setters run.
     */
    public OptionMenu() {
    }

    public OptionMenu(MenuItem item) {
        id = item.getItemId();
        title = item.getTitle();
        checked = item.isChecked();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The only way to change checked after construction; it flips the stored copy.
     */
    public void toggle() {
        checked = !checked;
    }
}
