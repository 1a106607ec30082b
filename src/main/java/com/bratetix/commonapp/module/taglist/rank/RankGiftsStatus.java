package com.bratetix.commonapp.module.taglist.rank;

public class RankGiftsStatus {
}
