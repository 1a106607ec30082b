package com.tencent.txcloud.model;

public class BaseTXLiveRoom {
}
