package com.bratetix.commonapp.module.hot.spectag;

public class SpecTagLiveListData {
}
