/*
 * Groups one ZuZhangInfo in clanzz, a list of them in clanfzz, and the JiaZuInfo in claninfo.
 */
package com.bratetix.commonapp.pojo.clan;

import java.io.Serializable;
import java.util.ArrayList;

public class JiaZuDetail implements Serializable {
    public ZuZhangInfo clanzz;
    public ArrayList<ZuZhangInfo> clanfzz;
    public JiaZuInfo claninfo;
}
