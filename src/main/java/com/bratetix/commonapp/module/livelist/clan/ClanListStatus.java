package com.bratetix.commonapp.module.livelist.clan;

public class ClanListStatus {
}
