package com.bratetix.commonapp.module.attention;

public class BitmapData {
}
