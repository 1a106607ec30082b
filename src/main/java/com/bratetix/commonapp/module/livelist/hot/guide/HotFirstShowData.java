package com.bratetix.commonapp.module.livelist.hot.guide;

public class HotFirstShowData {
}
