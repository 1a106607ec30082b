/*
 * Keeps only the request URL of an OkHttp Call, as a string that can travel with serializable
 * results. A null call leaves requestUrl null.
 */
package lib.okhttp.simple;

import java.io.Serializable;

import okhttp3.Call;

public class CallMessage implements Serializable {
    public String requestUrl;

    public CallMessage(Call call) {
        if (call != null) {
            requestUrl = call.request().url().toString();
        }
    }

}
