/*
 * Empty marker type: it carries no data, and only its arrival matters.
 */
package com.bratetix.commonapp.module.zuojia;

public class ZuoJiaQueryData {

}
