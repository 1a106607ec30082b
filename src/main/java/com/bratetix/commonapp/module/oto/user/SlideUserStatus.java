package com.bratetix.commonapp.module.oto.user;

public class SlideUserStatus {
}
