package com.bratetix.commonapp.module.room.extra.audio;

import java.io.Serializable;

/*  一键锁麦*/
public class LockAllMicEvent implements Serializable {
}
