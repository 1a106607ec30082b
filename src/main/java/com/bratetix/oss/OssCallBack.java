/*
 * Upload listener whose methods do nothing; subclasses override only the events they need.
 */
package com.bratetix.oss;

public class OssCallBack {
    public void onSuccess() {
    }

    public void onFailure(String message) {
    }

    public void onProgress(String progressStr) {
    }
}
