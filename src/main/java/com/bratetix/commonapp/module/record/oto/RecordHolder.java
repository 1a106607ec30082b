package com.bratetix.commonapp.module.record.oto;

public class RecordHolder {
}
