package com.bratetix.commonapp.module.adv;

public class HotAdvStatus {
}
