/*
 * Gifts paired with the userid they belong to; userid starts as an empty string.
 */
package com.bratetix.commonapp.module.user.gift;

import com.bratetix.commonapp.pojo.gift.Gift;

import java.util.ArrayList;

public class UserGiftPhotoData {
    public String userid = "";
    public ArrayList<Gift> gifts;
}
