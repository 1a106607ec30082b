// Stand-in for the SVGAPlayer library (com.opensource.svgaplayer, not served on Maven Central): a
// renderer that decodes nothing and draws nothing; animations end as soon as they start.
package com.opensource.svgaplayer;

import com.opensource.svgaplayer.utils.SVGARect;

/** A blank animation: one empty frame a second, size 0 x 0. */
public class SVGAVideoEntity {

    private final SVGARect videoSize = new SVGARect(0, 0, 0, 0);

    SVGAVideoEntity() {
    }

    public int getFrames() {
        return 1;
    }

    public int getFPS() {
        return 1;
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }

    public void release() {
    }
}
