/*
 * Mutable holder for a list of strings, null until a caller assigns it.
 */
package com.bratetix.commonapp.module.identy;

import java.util.ArrayList;

public class BankListData {
    public ArrayList<String> list;
}
