package com.bratetix.commonapp.module.befriend.fragment.online;

public class PersonOnlineUsers {
}
