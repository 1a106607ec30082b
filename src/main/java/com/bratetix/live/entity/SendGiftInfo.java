package com.bratetix.live.entity;

public class SendGiftInfo {
}
