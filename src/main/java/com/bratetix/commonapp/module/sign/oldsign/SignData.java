package com.bratetix.commonapp.module.sign.oldsign;

/**
 * Posted by MySignActivity after a sign-in, so the screen reloads its data.
 */
public class SignData {
}
