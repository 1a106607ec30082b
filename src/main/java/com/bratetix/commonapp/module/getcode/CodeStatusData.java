package com.bratetix.commonapp.module.getcode;

public class CodeStatusData {
}
