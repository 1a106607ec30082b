package com.bratetix.commonapp.module.taglist;

public class PIdenTagStatus {
}
