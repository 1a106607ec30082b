package com.bratetix.commonapp.module.personalfunc.mydaoju.fragment;

/**
 * The buy button of the empty "my mounts" page was tapped.
 */
public class BuyZuojiaEvent {
}
