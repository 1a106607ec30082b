/*
 * Describes one balance option: an amount, the amount received, a description and a selection
 * flag. Parsers turn the string fields into numbers, and a reward is computed from a ratio read
 * from ConfigCache.
 */
package com.bratetix.commonapp.pojo.balance;

import com.bratetix.commonapp.cache.config.ConfigCache;
import com.bratetix.commonapp.util.LogUtils;

import java.io.Serializable;

public class BalanceItem implements Serializable {
    public String balance;
    public String balanceget;
    public String balancedes;
    public boolean selected;

    /**
     * A null or non-numeric string is logged and yields 0 instead of throwing, and getBalanceGet
     * does the same.
     */
    public double getBalance() {
        try {
            return Double.parseDouble(balance);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        return 0;
    }

    public double getBalanceGet() {
        try {
            return Double.parseDouble(balanceget);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        return 0;
    }

    /**
     * The received amount is multiplied by the ratio and the cast truncates toward zero, for
     * example 12.5 times 3 gives 37.5, which becomes 37. A failure while reading the ratio returns
     * 0.
     */
    public long getBalanceReword() {
        ConfigCache cache = ConfigCache.getCache();
        double balanceget;
        double payRewardRatio;
        try {
            balanceget = getBalanceGet();
            payRewardRatio = cache.getPayRewardRatio();
        } catch (Exception e) {
            LogUtils.e(e.toString());
            return 0;
        }
        double result = balanceget * payRewardRatio;
        return (long) result;
    }
}
