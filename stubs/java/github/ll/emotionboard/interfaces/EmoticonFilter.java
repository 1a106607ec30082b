// Stand-in for the emotionboard library (github.ll.emotionboard, not served on Maven Central): only
// the asset loader the app calls, working on Android's own Drawable API.
package github.ll.emotionboard.interfaces;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public abstract class EmoticonFilter {

    /** The drawable decoded from an asset path, or null if it can't be read. */
    public static Drawable getDrawableFromAssets(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return Drawable.createFromStream(in, path);
        } catch (IOException e) {
            return null;
        }
    }
}
