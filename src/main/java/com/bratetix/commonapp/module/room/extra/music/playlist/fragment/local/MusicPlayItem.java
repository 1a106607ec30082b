package com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local;

import java.io.Serializable;

public class MusicPlayItem implements Serializable {
    /** A song in the room's play list: a local file, or a cloud song once downloaded. */
    public String musicname;
    public String singer;
    public String file;
    public String download_url;
    public boolean isplaying;
    public boolean ispause;
}
