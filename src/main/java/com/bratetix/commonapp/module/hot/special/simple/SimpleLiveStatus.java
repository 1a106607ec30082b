package com.bratetix.commonapp.module.hot.special.simple;

public class SimpleLiveStatus {
}
