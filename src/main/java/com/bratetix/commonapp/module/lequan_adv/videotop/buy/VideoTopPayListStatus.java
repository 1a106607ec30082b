package com.bratetix.commonapp.module.lequan_adv.videotop.buy;

public class VideoTopPayListStatus {
}
