package com.bratetix.commonapp.module.login.role;

public class YuShangInfoParam {
}
