/*
 * Wraps a list of call-log entries in a ResponseResult. Each entry keeps its times as strings of
 * seconds and converts them on demand, returning a default instead of throwing when parsing fails.
 */
package com.bratetix.commonapp.pojo.oto;

import com.bratetix.commonapp.pojo.ResponseResult;

import java.io.Serializable;
import java.util.ArrayList;

import lib.util.DateUtil;
import lib.util.StringUtil;

public class OtoLogListResponse extends ResponseResult {
    public ArrayList<OtoLogItem> data;

    public static class OtoLogItem implements Serializable {

        public String calltime;
        public String starttime;
        public String endtime;
        public String userid;
        public String nickname;
        public String type;
        public String update_avatar_time;

        public String getTalkTimeM(){
            try{
            // Example: start "100" and end "250" give 150 seconds, and 150 / 60 gives "2" minutes,
            // truncated.
            long timed = Long.valueOf(endtime) - Long.valueOf(starttime);
            if (timed < 0) {
                timed = 0;
            }
            long timemin = timed / 60;
                return String.valueOf(timemin);
            } catch (Exception e){
                return "0";
            }
        }

        public long getCallTime() {
            try {
                // calltime is in seconds; multiplying by 1000 gives milliseconds, so "60" becomes
                // 60000.
                return Long.valueOf(calltime) * 1000;
            } catch (Exception e) {

            }
            // An unparseable or null calltime falls back to the current time.
            return DateUtil.getCurrentMS();
        }

        /**
         * A call counts as connected only when starttime is non-empty and not "0".
         */
        public boolean isJieTong(){
            if(StringUtil.isEmptyOrNull(starttime)){
                return false;
            }
            if("0".equals(starttime)){
                return false;
            }
            return true;
        }
    }
}
