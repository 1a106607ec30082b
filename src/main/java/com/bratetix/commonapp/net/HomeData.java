/*
 * Has no fields, so any parsed payload carries no values.
 */
package com.bratetix.commonapp.net;

public class HomeData {
}
