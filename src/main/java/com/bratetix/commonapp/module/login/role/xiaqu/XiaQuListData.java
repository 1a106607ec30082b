package com.bratetix.commonapp.module.login.role.xiaqu;

public class XiaQuListData {
}
