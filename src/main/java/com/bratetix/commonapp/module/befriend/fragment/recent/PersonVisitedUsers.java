package com.bratetix.commonapp.module.befriend.fragment.recent;

public class PersonVisitedUsers {
}
