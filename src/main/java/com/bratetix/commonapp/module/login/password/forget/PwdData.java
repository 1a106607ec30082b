package com.bratetix.commonapp.module.login.password.forget;

public class PwdData {
}
