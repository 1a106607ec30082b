/*
 * Declares an empty public class with no fields or methods.
 */
package com.bratetix.commonapp.widget.activity.share;

public class ShareGetGameLife {

}
