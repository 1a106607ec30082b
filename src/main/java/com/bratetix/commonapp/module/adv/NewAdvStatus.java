package com.bratetix.commonapp.module.adv;

public class NewAdvStatus {
}
