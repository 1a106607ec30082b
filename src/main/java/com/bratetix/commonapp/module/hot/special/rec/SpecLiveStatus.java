package com.bratetix.commonapp.module.hot.special.rec;

public class SpecLiveStatus {
}
