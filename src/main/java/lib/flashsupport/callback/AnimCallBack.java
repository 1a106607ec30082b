/*
 * A callback without arguments, called once when a frame sequence ends.
 */
package lib.flashsupport.callback;

public interface AnimCallBack {
    void call();
}
