package com.bratetix.commonapp.module.launcher.launch;

/**
 * Name of a launcher entry: the manifest activity-alias of LauncherActivity that ConfigHelper
 * enables for app icon tag "4".
 */
public class icon4 {
}
