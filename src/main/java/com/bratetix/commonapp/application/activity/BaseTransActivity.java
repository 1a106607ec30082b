package com.bratetix.commonapp.application.activity;

/**
 * Base of the screens without a title bar: the status bar stays transparent over the content
 * (AbsActivity's default colour), and half-screen pages get their translucent window from their
 * manifest theme.
 */
public abstract class BaseTransActivity extends BaseRouterActivity {
}
