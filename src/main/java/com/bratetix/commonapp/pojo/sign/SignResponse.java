/*
 * Sign-in response with per-day give_money amounts, leiji, jiangli and an is_sign flag.
 */
package com.bratetix.commonapp.pojo.sign;

import com.bratetix.commonapp.pojo.ResponseResult;
import java.util.ArrayList;

public class SignResponse extends ResponseResult {
    public ArrayList<Integer> give_money;
    public int leiji;
    public String jiangli;
    public String is_sign;

    /**
     * is_sign is "1" once today's sign-in is done.
     */
    public boolean isSignToday() {
        // Comparing from the literal makes a null is_sign read as false instead of throwing.
        return "1".equals(is_sign);
    }
}
