/*
 * Serializable rank list entry with public fields that are filled directly, plus accessors that
 * choose among overlapping values. getTotal picks which score string to show for a mode. The user
 * accessors fall back from one user to the other, so a caller gets a user whenever either is set.
 */
package com.bratetix.commonapp.pojo.rank.list;

import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.LogUtils;

import java.io.Serializable;

import lib.util.StringUtil;

public class RankItem implements Serializable {

    public String id;
    public String consumer_id;
    public String receiver_id;
    public String item_all_balance;
    public String total_point;
    public String total_balance;
    public String giftimage;
    public String item_id;
    public String item_num;
    public String giftname;
    public String created_at;
    public String updated_at;
    public String total;
    public String day;
    public String hour;
    public String minutes;
    public User consumer;
    public User receiver;
    public RankItem rankItem1;
    public RankItem rankItem2;
    public RankItem rankItem3;
    public String receiver_got_ticket;

    /**
     * Mode 1 tries total_balance first. Every mode then tries total, then total_point, and finally
     * returns total_balance even if it is empty. E.g. mode 2 with total null and total_point "50"
     * gives "50".
     */
    public String getTotal(int mode) {
        LogUtils.d("rank mode: " + mode + "...total: " + total + "...total_point: " + total_point + "...total_balance: " + total_balance);
        if (mode == 1) {
            if (!StringUtil.isEmptyOrNull(total_balance)) {
                return total_balance;
            }
        }
        if (!StringUtil.isEmptyOrNull(total)) {
            return total;
        } else if (!StringUtil.isEmptyOrNull(total_point)) {
            return total_point;
        } else {
            return total_balance;
        }
    }

    public User getConsumer() {
        // Returns null only when both consumer and receiver are null; getReceiver mirrors this the
        // other way round.
        return consumer == null ? receiver : consumer;
    }

    public User getReceiver() {
        return receiver == null ? consumer : receiver;
    }

    public User getUser() {
        return getConsumer();
    }
}
