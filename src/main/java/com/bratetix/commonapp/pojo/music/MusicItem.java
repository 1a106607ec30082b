/*
 * Maps a song's address to a local file named by the file-name part of that address, and carries
 * it through download. loadInTemp fetches the file into DIR.TEMP, and copyTempToReal then copies
 * it into DIR.CACHE_MUSIC, where getFilePath and isExist look for it. loadInTemp must succeed
 * before copyTempToReal, since the copy reads the temp path. setLoading and isLoading pass this
 * item to the shared MusicLoadingPool instance.
 */
package com.bratetix.commonapp.pojo.music;

import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.cloud.download.MusicLoadingPool;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonbase.config.DIR;

import java.io.File;
import java.io.Serializable;

import lib.util.FileUtil;
import lib.util.StringUtil;

public class MusicItem implements Serializable {
    public String name;
    public String address;
    public String singer;

    /**
     * Unlike the other methods, this makes no empty check on address or the split file name.
     */
    public String getFilePath(){
        String fileName = StringUtil.splitFileName(address);
        return DIR.CACHE_MUSIC +fileName;
    }

    public boolean isExist(){
        if(StringUtil.isEmptyOrNull(address)){
            return false;
        }
        String fileName = StringUtil.splitFileName(address);
        if(StringUtil.isEmptyOrNull(fileName)){
            return false;
        }
        String filePath = DIR.CACHE_MUSIC +fileName;
        if(new File(filePath).exists()){
            return true;
        }
        return false;
    }

    public boolean loadInTemp(){
        if(StringUtil.isEmptyOrNull(address)){
            return false;
        }
        String fileName = StringUtil.splitFileName(address);
        if(StringUtil.isEmptyOrNull(fileName)){
            return false;
        }
        String filePath = DIR.TEMP +fileName;
       // Returns executeLoad's result as the success flag; the file is written to the temp
       // directory, not the music cache.
       return HttpUtils.getInstance( App.getApp()).executeLoad(address,filePath,null);

    }

    public boolean copyTempToReal(){
        if(StringUtil.isEmptyOrNull(address)){
            return false;
        }
        String fileName = StringUtil.splitFileName(address);
        if(StringUtil.isEmptyOrNull(fileName)){
            return false;
        }
        String oldPath = DIR.TEMP +fileName;
        String newPath = DIR.CACHE_MUSIC +fileName;
       // Both paths use the same file name, so the cached file keeps the temp file's name.
       return FileUtil.copyFileResult(oldPath,newPath);
    }

    public void setLoading(){
        MusicLoadingPool.getInstance().addTask(this);
    }

    public boolean isLoading(){
        return MusicLoadingPool.getInstance().isLoading(this);
    }
}
