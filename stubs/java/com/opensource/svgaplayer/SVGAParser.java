// Stand-in for the SVGAPlayer library (com.opensource.svgaplayer, not served on Maven Central): a
// renderer that decodes nothing and draws nothing; animations end as soon as they start.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Decodes nothing: a source that can be opened gives a blank entity (one empty frame), a
 * missing asset or stream gives onError. URLs are not fetched. Results arrive on the main thread.
 */
public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context mContext;

    public SVGAParser(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        try (InputStream in = mContext.getAssets().open(name)) {
            complete(callback);
        } catch (IOException e) {
            fail(callback);
        }
    }

    /** Older name for decodeFromAssets. */
    public void parse(String assetsName, ParseCompletion callback) {
        decodeFromAssets(assetsName, callback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        complete(callback);
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        if (inputStream == null) {
            fail(callback);
            return;
        }
        if (closeInputStream) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
        complete(callback);
    }

    private static void complete(ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(new SVGAVideoEntity()));
    }

    private static void fail(ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(callback::onError);
    }
}
