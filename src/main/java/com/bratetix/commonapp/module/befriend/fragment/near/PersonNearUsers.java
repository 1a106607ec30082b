package com.bratetix.commonapp.module.befriend.fragment.near;

public class PersonNearUsers {
}
