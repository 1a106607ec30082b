/*
 * Activity that reads an XmppEvent from its launching intent under the "XMPPEVENT" key, then
 * finishes immediately during onCreate.
 */
package com.bratetix.smack;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bratetix.smack.event.XmppEvent;

public class XmppPreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XmppEvent xmppEvent = (XmppEvent) getIntent().getSerializableExtra("XMPPEVENT");
        finish();
    }
}
