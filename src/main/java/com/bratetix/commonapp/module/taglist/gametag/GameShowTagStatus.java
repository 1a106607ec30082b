package com.bratetix.commonapp.module.taglist.gametag;

public class GameShowTagStatus {
}
