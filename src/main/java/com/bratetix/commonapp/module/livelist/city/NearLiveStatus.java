package com.bratetix.commonapp.module.livelist.city;

public class NearLiveStatus {
}
