package lib.textview;

/**
 * One queued text of AlwaysMarqueeTextView and how many times it scrolls.
 */
class TxtQueData {
    CharSequence txt;
    int repeat;
}
