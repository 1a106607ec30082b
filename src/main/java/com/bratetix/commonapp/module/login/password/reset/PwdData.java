package com.bratetix.commonapp.module.login.password.reset;

public class PwdData {
}
