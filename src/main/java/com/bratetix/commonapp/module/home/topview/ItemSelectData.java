package com.bratetix.commonapp.module.home.topview;

public class ItemSelectData {
}
