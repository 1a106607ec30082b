package com.bratetix.commonapp.module.sign.oldsign;

public class SignData {
}
