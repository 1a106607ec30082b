package com.bratetix.commonapp.pojo.balance;

import com.bratetix.commonapp.pojo.ResponseResult;
import java.util.ArrayList;

public class BalanceListResponse extends ResponseResult {
    public ArrayList<BalanceItem> data;
    public String channel;
    public String androidhwtype;
    public String androidwxtype;
    public String androidalitype;
}
