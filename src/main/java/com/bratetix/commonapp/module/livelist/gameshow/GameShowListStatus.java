package com.bratetix.commonapp.module.livelist.gameshow;

public class GameShowListStatus {
}
