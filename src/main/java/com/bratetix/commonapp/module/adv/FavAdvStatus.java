package com.bratetix.commonapp.module.adv;

public class FavAdvStatus {
}
