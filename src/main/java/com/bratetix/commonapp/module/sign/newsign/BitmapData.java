package com.bratetix.commonapp.module.sign.newsign;

public class BitmapData {
}
