package com.bratetix.commonapp.module.search.activity;

public class SearchHotListStatus {
}
