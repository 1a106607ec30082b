package com.bratetix.commonapp.module.lequan_adv.adv.manage;

public class LQAdvUpCoverData {
}
