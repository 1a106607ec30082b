/*
 * Plain holder of an int hashCode and two FunctionItem lists, list and list_top; both lists start
 * null.
 */
package com.bratetix.commonapp.module.personal;

import com.bratetix.commonapp.pojo.personalfunction.FunctionItem;

import java.util.ArrayList;

public class PersonalFuncData {
    public int hashCode;
    public ArrayList<FunctionItem> list;
    public ArrayList<FunctionItem> list_top;
}
