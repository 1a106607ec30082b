package lib.textview;

/**
 * One queued text of AlwaysMarqueeTextView and how many times it scrolls.
 */
class TxtQueData {
    String txt;
    int repeat;
}
