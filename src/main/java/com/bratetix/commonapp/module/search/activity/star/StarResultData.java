package com.bratetix.commonapp.module.search.activity.star;

public class StarResultData {
}
