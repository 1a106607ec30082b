package com.bratetix.commonapp.module.lequan_adv.videotop.list;

public class SortedListStatus {
}
