/*
 * Fetches agents under a parent id. As an IRequestHost it supplies its own host, and its token and
 * parentid fields become parameters.
 */
package com.bratetix.commonapp.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.room.AgentItem;

import java.io.Serializable;
import java.util.ArrayList;

public  class GetAllAgentApi implements IRequestHost, IRequestApi {

    private String token;
    private String parentid;

    public GetAllAgentApi(String parentid) {
        token = UserCache.getInstance().getCache().getToken();
        this.parentid = parentid;
    }

    @Override
    public String getHost() {
        // This host is used for this request in place of the server set in EasyHttpHelper.init.
        return NetConfig.HOST;
    }

    @Override
    public String getApi() {
        return "ajax/get_all_agent.php?";
    }

    /**
     * Unlike most responses here, it does not extend ResponseResult; result and the content list
     * are read directly.
     */
    public  class Response implements Serializable{

        public int result;
        public ArrayList<AgentItem> content;

    }
}
