// Stand-in for the Tencent demo helper GenerateTestUserSig (com.tencent.txcloud, sample code of the
// Tencent video SDK, not served): holds the app id and stream id prefix; no app id or key is made up.
package com.tencent.txcloud;

public class GenerateTestUserSig {

    /** The video cloud app id; 0: none is configured. */
    public static final int SDKAPPID = 0;

    /** Prefix of stream and room ids; set by the room screens. */
    public static String STREAM_ID = "";
}
