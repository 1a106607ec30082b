package com.bratetix.commonapp.module.launcher.launch;

/**
 * Posted when LauncherActivity's worker-thread setup is done, to go on with the version check on
 * the main thread.
 */
public class LaunchMainThread {
}
