package com.bratetix.commonapp.module.livelist.oto;

public class OtoListStatus {
}
