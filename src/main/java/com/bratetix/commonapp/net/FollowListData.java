/*
 * Follow-list entry that reads every UserDispImp value from the nested UserData target and returns
 * "" or false when target is null.
 */
package com.bratetix.commonapp.net;

public class FollowListData extends UserDispImp {
    public UserData target;

    @Override
    public String getDisplayName() {
        return target==null?"":target.nickName;
    }

    @Override
    public String getDisplayNumber() {
        return getHaoma();
    }

    @Override
    public String getAvatar() {
        return target==null?"":target.avatar;
    }

    @Override
    public String getUserId() {
        return target==null?"":target.id;
    }

    @Override
    public String getHaoma() {
        return target==null?"":target.haoma;
    }

    @Override
    public boolean isFollow() {
        // Any isFollow value other than "0", null included, counts as followed.
        return target!=null && !"0".equals(target.isFollow);
    }

    @Override
    public void toFollow(boolean follow) {
       // Without a target the call does nothing.
       if(target!=null){
           target.isFollow = follow?"1":"0";
       }
    }
}
