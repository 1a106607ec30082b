/*
 * Response body that adds a data list of EmoticonItem to the fields of ResponseResult.
 */
package com.bratetix.commonapp.module.message.chat.emoji;

import com.bratetix.commonapp.pojo.ResponseResult;

import java.util.ArrayList;

public class EmoticonResponse extends ResponseResult {

    public ArrayList<EmoticonItem> data;
}
