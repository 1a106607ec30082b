package com.bratetix.commonapp.module.befriend.fragment.newface;

public class PersonNewUsers {
}
