/*
 * Has no fields, so instances carry meaning by their type alone.
 */
package com.bratetix.commonapp.module.gift;

public class GiftNotifyData {
}
