/*
 * Plain holder of an int hashCode and a list of OtoLogListResponse.OtoLogItem rows; it has no
 * logic.
 */
package com.bratetix.commonapp.module.record.oto;

import com.bratetix.commonapp.pojo.oto.OtoLogListResponse;
import java.util.ArrayList;

public class OtoRecordListData {
    public int hashCode;
    public ArrayList<OtoLogListResponse.OtoLogItem> list;
}
