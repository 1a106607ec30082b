/*
 * Event holding a config request's outcome: SUCCESS or FAILURE.
 */
package com.bratetix.commonapp.module.launcher.config;

public class ConfigStatus {

    public static int SUCCESS = 0;
    public static int FAILURE = 1;

    public int status;
}
