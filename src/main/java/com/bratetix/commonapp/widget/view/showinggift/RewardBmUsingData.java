/*
 * Wraps one boolean, add, which the only constructor sets.
 */
package com.bratetix.commonapp.widget.view.showinggift;

public class RewardBmUsingData {
    public boolean add;
    public RewardBmUsingData(boolean add) {
    this.add = add;
    }
}
