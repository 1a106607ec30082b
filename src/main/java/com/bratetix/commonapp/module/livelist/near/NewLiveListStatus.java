package com.bratetix.commonapp.module.livelist.near;

public class NewLiveListStatus {
}
