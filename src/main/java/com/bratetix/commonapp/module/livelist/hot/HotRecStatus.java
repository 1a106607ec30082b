package com.bratetix.commonapp.module.livelist.hot;

public class HotRecStatus {
}
