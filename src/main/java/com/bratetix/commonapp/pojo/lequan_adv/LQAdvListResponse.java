/*
 * Extends ResponseResult with a list of LQAdvItem in data plus five strings, among them left_num,
 * price and vaildate; counts and amounts stay text.
 */
package com.bratetix.commonapp.pojo.lequan_adv;

import com.bratetix.commonapp.pojo.ResponseResult;
import java.util.ArrayList;

public class LQAdvListResponse extends ResponseResult {
    public String androidwxtype;
    public String androidalitype;
    public String left_num;
    public String price;
    public String vaildate;
    public ArrayList<LQAdvItem> data;
}
