package com.bratetix.commonapp.module.befriend.fragment;

public class YinXiangUserEvent {
}
