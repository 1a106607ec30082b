package com.bratetix.commonapp.module.attention.fragment;

public class HomeAttentionToHomeHot {
}
