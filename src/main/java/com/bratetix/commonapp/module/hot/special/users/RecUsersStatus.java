package com.bratetix.commonapp.module.hot.special.users;

public class RecUsersStatus {
}
