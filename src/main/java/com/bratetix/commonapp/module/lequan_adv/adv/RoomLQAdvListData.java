package com.bratetix.commonapp.module.lequan_adv.adv;

public class RoomLQAdvListData {
}
