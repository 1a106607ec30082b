package com.bratetix.commonapp.module.qrcode;

public class CodeBitmapData {
}
