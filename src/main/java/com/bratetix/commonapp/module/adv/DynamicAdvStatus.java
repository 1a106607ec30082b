package com.bratetix.commonapp.module.adv;

public class DynamicAdvStatus {
}
