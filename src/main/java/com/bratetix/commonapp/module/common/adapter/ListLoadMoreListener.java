/*
 * Callback the list adapters fire when their loading footer binds; by default it does nothing.
 */
package com.bratetix.commonapp.module.common.adapter;

public class ListLoadMoreListener {

    public void onLoadMore() {

    }
}
