/*
 * Carries no data; its type alone is the signal to subscribers.
 */
package com.bratetix.commonapp.widget.view.roomuser.adminuser;

import java.io.Serializable;

/**
 * 刷新管理员列表数据，取消管理员操作后发出
 */
public  class RefreshAdminListEvent implements Serializable {
    public RefreshAdminListEvent() {
    }
}
