/*
 * Binds comment rows for a list in which a null item is a loading footer that triggers paging.
 * Normal rows show the commenter's profile data, the comment text with an optional reply prefix,
 * and a formatted time. The more button is visible when the viewer owns the dynamic or wrote the
 * comment. Clicks only post reused request objects on the default EventBus or open the profile
 * screen, so the actual operation or delete is done by subscribers.
 */
package com.bratetix.commonapp.module.dynamic.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.comments.DeleteCommentReq;
import com.bratetix.commonapp.module.dynamic.comments.OpCommentReq;
import com.bratetix.commonapp.pojo.dynamic.CommentItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class CommentsListAdapter extends BaseAdapter<CommentListHolder, CommentItem> {
    private int nowModule = AdapterConstant.MODULE_DYNAMICCOMMENTS;
    private boolean isDynamicSelf = false;
    private Activity mActivity;
    /**
     * Set to true when a load request fires; only setIsLoadMore clears it, which holds back repeat
     * requests.
     */
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    /**
     * Set on the first normal bind, to mainView's width or else the display width, and then kept.
     */
    private int mItemWidth;
    private View mainView;
    /**
     * The same instance is posted each time with new field values, so anything that keeps a
     * reference to it sees later values.
     */
    private OpCommentReq opCommentReq;
    private DeleteCommentReq deleteCommentReq;

    public CommentsListAdapter(Context context, ArrayList<CommentItem> datas) {
        super(context, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener loadMoreListener) {
        this.listLoadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        CommentItem item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        } else {
            return LAYOUT_TYPE_NORMAL;
        }
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        }
        // Both branches inflate the comment row, so any type other than the footer gets that
        // layout.
        if (viewType == LAYOUT_TYPE_NORMAL) {

            return LayoutInflater.from(getContext()).inflate(R.layout.item_comment_list, parent, false);
        } else {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_comment_list, parent, false);
        }
    }

    @Override
    protected CommentListHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new CommentListHolder(itemView);
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    public void setDynamicSelf(boolean dynamicSelf) {
        isDynamicSelf = dynamicSelf;
    }


    @Override
    protected void afterBindViewHolder(CommentListHolder holder, int position) {
        CommentItem item = getItem(position);
        if (item != null) {
            // One listener per bind carries the item and is shared by userRL, iv_more and the
            // whole row; onClick tells them apart by view id.
            ClickListener listener = new ClickListener(item);
            // Computed only while it is 0; if mainView has not been laid out yet it reads 0, and
            // the next bind tries again.
            if (mItemWidth == 0) {
                if (mainView == null) {
                    mItemWidth = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
                } else {
                    mItemWidth = mainView.getWidth();
                }
            }
            // item.user must be non-null, because every field bound below is read from it.
            User user = item.user;
            if (holder.tv_name != null) {
                holder.tv_name.setText(user.nickname);
            }
            if (holder.avatarView != null) {
                // The avatar URL is built by NetConfig from the user id and the avatar update
                // time.
                holder.avatarView.setAvatarUrl(NetConfig.getAvatar(user.id, user.update_avatar_time));
                holder.avatarView.setGuiZuLevel(user.guizhu);
                holder.avatarView.setVip(user.vip_util, user.viplevel);

            }
            if (holder.iv_gender != null) {
                holder.iv_gender.setGender(user.gender);
            }
            if (holder.levelViewAnchor != null) {
                holder.levelViewAnchor.setLevel(user.anchor_rank_id);
            }
            if (holder.levelView != null) {
                holder.levelView.setLevel(user.rank_id);
            }
            if (holder.userRL != null) {
                holder.userRL.setOnClickListener(listener);
            }
            if (holder.tv_comment != null) {
                // When refer_nickname is set, the format string is filled with the commenter's
                // nickname and the referred nickname and placed before the content; otherwise the
                // content is shown alone.
                String pre = "";
                if (!StringUtil.isEmptyOrNull(item.refer_nickname)) {
                    pre = String.format(getContext().getResources().getString(R.string.dynamiccomment_pre_format),
                            user.nickname, item.refer_nickname);
                }
                holder.tv_comment.setText(pre + item.content);
            }
            if (holder.tv_time != null) {
                // Passes the creation time in milliseconds with the pattern yyyy-MM-dd HH:mm:ss to
                // DateUtil.
                holder.tv_time.setText(DateUtil.getFixedTime(App.getApp().getResources(), item.getCreateTimeMS(), "yyyy-MM-dd HH:mm:ss"));
            }
            if (holder.iv_more != null) {
                UserCache cache = UserCache.getInstance().getCache();
                // Shown when setDynamicSelf(true) was called or the cached user id equals the
                // commenter's id. INVISIBLE keeps the button's space, so row layout does not
                // shift. The cached user id must be non-null.
                if (isDynamicSelf || cache.userid.equals(user.id)) {
                    holder.iv_more.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_more.setVisibility(View.INVISIBLE);
                }

            }
            // Listeners are set again on every bind because holders are recycled across items.
            holder.iv_more.setOnClickListener(listener);

            holder.itemView.setOnClickListener(listener);
        } else {
            // Footer width is mainView's width when set, or else the display width.
            if (this.mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = this.mainView.getWidth();
            }
            // Only the first footer bind per cycle requests the next page.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }

        }
    }

    /**
     * iv_more always leads to opComment. Any other view leads to deletion when the viewer wrote
     * the comment, and to the commenter's profile otherwise.
     */
    private class ClickListener implements View.OnClickListener {

        private CommentItem mItem;

        public ClickListener(CommentItem item) {
            mItem = item;
        }


        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_more) {
                // isDynamicSelf is passed on as the request's canDelete flag.
                opComment(isDynamicSelf, mItem.id);
            } else {
                UserCache cache = UserCache.getInstance().getCache();
                if (cache.userid.equals(mItem.user.id)) {//删除
                    deleteComment(mItem.id);
                } else {//跳转资料页
                    Intent intent = new Intent();
                    // The profile screen is looked up under the router key USERINFOACTIVITY and
                    // gets the user id in the USERID extra; mActivity must have been set with
                    // setActivity before such a click.
                    intent.putExtra("USERID", mItem.user.id);
                    RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(mActivity, intent);
                }
            }


        }

    }

    /**
     * Overwrites the shared request's id and posts it; the deletion itself is left to the
     * request's subscribers.
     */
    private void deleteComment(String commentid) {
        if (deleteCommentReq == null) {
            deleteCommentReq = new DeleteCommentReq();
        }
        deleteCommentReq.commentid = commentid;
        EventBus.getDefault().post(deleteCommentReq);
    }

    /**
     * Stores canDelete in the request's isDynamicSelf field for subscribers to read, along with
     * the comment id.
     */
    private void opComment(boolean canDelete, String commentid) {
        if (opCommentReq == null) {
            opCommentReq = new OpCommentReq();
        }
        opCommentReq.commentid = commentid;
        opCommentReq.isDynamicSelf = canDelete;
        EventBus.getDefault().post(opCommentReq);
    }
}
