/*
 * Declares an empty interface with no methods.
 */
package com.bratetix.commonapp.module.hot;

public interface VoiceBaseImp {
}
