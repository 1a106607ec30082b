package com.bratetix.commonapp.module.launcher.launch;

public class LaunchMainThread {
}
