/*
 * Carries the SUCCESS or FAILURE result that WelcomeHelper posts over EventBus.
 */
package com.bratetix.commonapp.module.launcher.welcome;

public class WelComeStatus {
    public int status;
    public static int SUCCESS = 0;
    public static int FAILURE = 1;
}
