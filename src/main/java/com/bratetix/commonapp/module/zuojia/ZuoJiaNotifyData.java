/*
 * Carries the two strings androidalitype and androidwxtype exactly as received.
 */
package com.bratetix.commonapp.module.zuojia;

public class ZuoJiaNotifyData {
    public String androidalitype;
    public String androidwxtype;
}
