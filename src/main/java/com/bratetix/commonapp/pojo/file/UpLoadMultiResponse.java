/*
 * Extends ResponseResult with a list of strings in the field file.
 */
package com.bratetix.commonapp.pojo.file;

import com.bratetix.commonapp.pojo.ResponseResult;

import java.util.ArrayList;

public class UpLoadMultiResponse extends ResponseResult {
    public ArrayList<String> file;
}
