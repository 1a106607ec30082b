/*
 * Extends ResponseResult with a list field data of ExchangeRecordItem entries.
 */
package com.bratetix.commonapp.pojo.shouyi;

import com.bratetix.commonapp.pojo.ResponseResult;
import java.util.ArrayList;

public class ExchangeRecordResponse extends ResponseResult {
    public ArrayList<ExchangeRecordItem> data;
}
