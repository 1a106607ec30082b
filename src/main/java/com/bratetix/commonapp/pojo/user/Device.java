package com.bratetix.commonapp.pojo.user;

import com.bratetix.commonapp.module.setting.DeviceItem;

/**
 * A device the user has logged in on, as listed in the user's info (same fields as the device
 * management list).
 */
public class Device extends DeviceItem {
}
