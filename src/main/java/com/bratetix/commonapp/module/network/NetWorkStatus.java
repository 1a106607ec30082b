package com.bratetix.commonapp.module.network;

public class NetWorkStatus {
}
