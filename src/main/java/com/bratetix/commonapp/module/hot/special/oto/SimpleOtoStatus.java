package com.bratetix.commonapp.module.hot.special.oto;

public class SimpleOtoStatus {
}
