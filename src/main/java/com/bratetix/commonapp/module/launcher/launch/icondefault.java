package com.bratetix.commonapp.module.launcher.launch;

/**
 * Name of a launcher entry: the manifest activity-alias of LauncherActivity that ConfigHelper
 * enables when no numbered icon is set.
 */
public class icondefault {
}
