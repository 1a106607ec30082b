package com.bratetix.commonapp.module.personalfunc.mydaoju;

/**
 * Asks AppService to check whether the user's props are about to expire.
 */
public class CheckDaoJuEvent {
}
