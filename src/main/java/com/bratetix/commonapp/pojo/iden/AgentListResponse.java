/*
 * Extends ResponseResult with a string result and a list of Agent entries named content, not data.
 */
package com.bratetix.commonapp.pojo.iden;

import com.bratetix.commonapp.pojo.ResponseResult;
import java.util.ArrayList;

public class AgentListResponse extends ResponseResult {
    public String result;
    public ArrayList<Agent> content;
}
