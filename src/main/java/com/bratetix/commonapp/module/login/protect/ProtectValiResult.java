package com.bratetix.commonapp.module.login.protect;

public class ProtectValiResult {
}
