package com.bratetix.commonapp.module.room.extra.audio;

import java.io.Serializable;

/*一键清钻石*/
public class ClearUserValueEvent implements Serializable {
}
