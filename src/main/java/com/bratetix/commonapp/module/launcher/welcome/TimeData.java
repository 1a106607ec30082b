package com.bratetix.commonapp.module.launcher.welcome;

public class TimeData {
}
