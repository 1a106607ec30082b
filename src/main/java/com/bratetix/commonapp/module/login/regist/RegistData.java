package com.bratetix.commonapp.module.login.regist;

public class RegistData {
}
