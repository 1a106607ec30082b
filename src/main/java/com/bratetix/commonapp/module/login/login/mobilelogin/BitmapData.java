package com.bratetix.commonapp.module.login.login.mobilelogin;

public class BitmapData {
}
