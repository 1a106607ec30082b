package com.bratetix.commonapp.module.attention.fragment;

/**
 * Posted by AttentionFragment to send the home screen to its hot tab.
 */
public class HomeAttentionToHomeHot {
}
