package com.bratetix.commonapp.module.livelist.tag;

public class TagListStatus {
}
