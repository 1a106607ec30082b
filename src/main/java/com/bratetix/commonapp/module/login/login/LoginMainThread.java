package com.bratetix.commonapp.module.login.login;

/**
 * Posted by LoginActivity after the sign-in helpers are set up, to go on on the main thread.
 */
public class LoginMainThread {
}
