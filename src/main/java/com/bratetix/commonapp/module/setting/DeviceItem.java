/*
 * A device record with a raw "platform|name" string plus id, owner, last-active text and a
 * current-device flag, and helpers that split that string for display. getDeviceType looks at the
 * prefix, getDeviceTypeDisplayName turns it into a label, and getDeviceName returns the part after
 * the first '|'.
 */
package com.bratetix.commonapp.module.setting;

import java.io.Serializable;

public class DeviceItem implements Serializable {
    public String device;  // 格式如: "Android|设备名称"
    public String id;
    public String userid;
    public String current;
    public boolean isCurrent;  // 是否当前设备

    /**
     * 获取设备类型（只解析前面的 Android/iOS/Web）
     */
    public String getDeviceType() {
        if (device == null || device.isEmpty()) {
            return "unknown";
        }
        
        // 优先识别常见的平台标识
        if (device.toLowerCase().startsWith("android")) {
            return "android";
        }
        if (device.toLowerCase().startsWith("ios")) {
            return "ios";
        }
        if (device.toLowerCase().startsWith("web")) {
            return "web";
        }
        
        return "unknown";
    }

    /**
     * 获取设备类型显示名称
     */
    public String getDeviceTypeDisplayName() {
        switch (getDeviceType()) {
            case "android":
                return "Android";
            case "ios":
                return "iOS";
            case "web":
                return "网页";
            default:
                return "未知设备";
        }
    }

    /**
     * 获取设备名称（取 | 后面的内容，如果没有则取整个）
     */
    public String getDeviceName() {
        if (device == null || device.isEmpty()) {
            return "未知设备";
        }
        
        // 如果包含 |，取后面的内容
        int index = device.indexOf("|");
        // A trailing '|' has nothing after it, so "Android|" is returned as it is; for "Web|a|b"
        // the split is at the first '|', giving "a|b".
        if (index != -1 && index < device.length() - 1) {
            return device.substring(index + 1);
        }
        
        // 否则取整个作为设备名
        return device;
    }
}
