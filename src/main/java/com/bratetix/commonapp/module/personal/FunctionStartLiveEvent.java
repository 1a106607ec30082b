/*
 * Empty serializable type, usable as an event or marker object.
 */
package com.bratetix.commonapp.module.personal;

import java.io.Serializable;

public class FunctionStartLiveEvent implements Serializable {
}
