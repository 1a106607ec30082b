package com.bratetix.commonapp.module.taglist.dynamictag;

public class DynamicTagStatus {
}
