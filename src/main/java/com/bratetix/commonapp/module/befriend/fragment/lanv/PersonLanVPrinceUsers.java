package com.bratetix.commonapp.module.befriend.fragment.lanv;

public class PersonLanVPrinceUsers {
}
