package com.bratetix.commonapp.module.versioncheck;

import java.io.Serializable;

/**
 * Posted along the version check. status: 0 start checking, 1 no new version, 2 new version
 * found, 3 closed by the user, 4 start downloading, 5 downloaded, 6 download failed.
 */
public class VersionCheckStatus implements Serializable {
    public int status;
    public String mCurrentVersion;
    public String mUpdateVersion;
    public String mVersion_content;
    public String mApkUrl;
    public String mApkPath;
    public String mWebUrl;
    public boolean isApkFile;
    public boolean isForceUpDate;
}
