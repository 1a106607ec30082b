// Stand-in for the SVGAPlayer library (com.opensource.svgaplayer, not served on Maven Central): a
// renderer that decodes nothing and draws nothing; animations end as soon as they start.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
