/*
 * Base chat-fragment callbacks with defaults: back click does nothing, edit move returns false.
 */
package com.bratetix.commonapp.module.message.chat;

public class ChatFragmentListener {

    /**
     * 点击了返回按钮。
     */
    public void onBackClick(){

    }
    /**
     * 编辑框移动。默认返回false。
     * @param height
     * @return
     */
    public boolean onEditMove(int height){
     return  false;
    }
}
