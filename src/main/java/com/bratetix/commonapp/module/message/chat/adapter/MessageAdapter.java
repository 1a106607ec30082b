/*
 * Binds a list of ChatTable chat messages to row views for a chat screen. It picks one layout per
 * message kind and side, with sent messages on the right and received ones on the left, and wires
 * taps and long presses on each row. getItemViewType maps each message to a view type, and
 * createItemView inflates the matching layout. afterBindViewHolder fills the shared parts through
 * showCommon, then hands the row to one show method per kind. Clicks go through ItemClickListener
 * and long presses through ItemLongClick; these open viewers, post EventBus events, call the
 * ChatItemListener or show a popup menu of message actions. Multi-forward mode, voice playback
 * animation and the group nickname setting are adapter-wide state that changes how every row binds
 * and how taps are handled.
 */
package com.bratetix.commonapp.module.message.chat.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.SaveCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.message.chat.PicReviewCountItem;
import com.bratetix.commonapp.module.message.chat.chatpopupwindow.ChatAdduceEvent;
import com.bratetix.commonapp.module.message.chat.chatpopupwindow.OptionMenu;
import com.bratetix.commonapp.module.message.chat.chatpopupwindow.OptionMenuView;
import com.bratetix.commonapp.module.message.chat.chatpopupwindow.PopupMenuView;
import com.bratetix.commonapp.module.message.chat.emoji.QqFilter;
import com.bratetix.commonapp.module.message.chat.event.BackMsgEvent;
import com.bratetix.commonapp.module.message.chat.event.DeleteMsgEvent;
import com.bratetix.commonapp.module.message.chat.event.IPv6AgreeClickEvent;
import com.bratetix.commonapp.module.message.chat.event.TakeHongBaoData;
import com.bratetix.commonapp.module.search.activity.AmapGetLocationActivity;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.widget.activity.largepic.LargePicActivity;
import com.bratetix.commonapp.widget.activity.largepic.LocationItem;
import com.bratetix.commonapp.widget.activity.largepic.PicItem;
import com.bratetix.commonapp.widget.activity.videopreview.VideoPreviewActivity;
import com.bratetix.commonapp.widget.activity.web.WebActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.smack.XmppHelper;
import com.bratetix.smack.config.ChatConstant;
import com.bratetix.smack.db.table.ChatDao;
import com.bratetix.smack.db.table.ChatTable;
import com.bratetix.smack.xml.InviteInfoXML;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import lib.shapeview.xfer.XfermodeImageView;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.MediaPlayerUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class MessageAdapter extends BaseAdapter<Holder, ChatTable> {
    /**
     * Module code compared against mNowModule, which is set through setmNowModule. In this module,
     * hidden time labels use GONE instead of INVISIBLE, and text rows get a coloured nickname
     * prefix.
     */
    public static final int MODULE_CHAT_GROUP_VISITOR = 103;
    /**
     * View type for recalled messages. It equals the value getItemViewType returns for tip
     * messages on either side, so both inflate item_chat_tip.
     */
    private static final int TYPE_TIP = 14;
    /**
     * View types for plain text sent by this user and plain text received from others. They are
     * also the fallbacks for sent and received messages of any kind getItemViewType does not
     * match.
     */
    private static final int RIGHT_TXT = 0;
    private static final int LEFT_TXT = 4;
    private String remoteAvatar;// 对方头像
    private String selfAvatar;// 自己头像
    /**
     * Used to start activities, copy to the clipboard, hide the keyboard, look up
     * viewAboveBottomLL and post the gallery build to the UI thread. It must be set through
     * setActivity before any row is tapped or long-pressed.
     */
    private Activity mActivity;
    /**
     * Whether group rows show the sender name. setGroupId overwrites it from the saved per-group
     * setting, so a value passed to isShowNick before setGroupId is lost.
     */
    private boolean isShowNick = true;
    /**
     * Selects the group or one-to-one picture query in checkChatPic. Together with isShowNick it
     * controls name visibility, and it lets showCommon look up remark names by mGroupId.
     */
    private boolean isGroup;
    private String mGroupId;
    private boolean isVisitorChat;//是否是游客聊天
    /**
     * Emoji lookup passed to QqFilter when rendering text. When it is null or empty, text is shown
     * without emoji conversion.
     */
    private HashMap<String, String> emojiInfos;
    /**
     * Row and frame animation of the voice message tapped last. The audio branch of
     * ItemClickListener sets both, and startVoiceAnimate and stopVoiceAnimate read them.
     */
    private Holder animationHolder;
    private AnimationDrawable animationDrawable;
    /**
     * Runs the database query in checkChatPic. When it is null, tapping a normal picture does
     * nothing.
     */
    private ExecutorService mExecutorService;
    private int mFragmentCode;
    /**
     * Current module code. Only the value MODULE_CHAT_GROUP_VISITOR changes how rows bind here.
     */
    private int mNowModule;
    private ChatTable mOpMessage;//当前操作的那一条消息

    /**
     * Owner callbacks for resending, avatar taps, long presses and entering multi-forward mode.
     * Every call site in this class checks it for null first.
     */
    private ChatItemListener chatItemListener;
    /**
     * When true, taps toggle selection instead of acting, long presses do nothing, and every row
     * shows its check box.
     */
    private boolean isMultiForwardMode;//是否为多消息转发模式

    /**
     * The executor may be null, and emojiInfo may be null or empty. Avatars, activity, group id
     * and module are supplied afterwards through the setters.
     */
    public MessageAdapter(Context context, ArrayList<ChatTable> datas, HashMap<String, String> emojiInfo, boolean isGroup, ExecutorService executorService) {
        super(context, datas);
        this.isGroup = isGroup;
        this.emojiInfos = emojiInfo;
        this.mExecutorService = executorService;
    }

    public void setSelfAvatar(String selfAvatar) {
        this.selfAvatar = selfAvatar;
    }

    public void setRemoteAvatar(String remoteAvatar) {
        this.remoteAvatar = remoteAvatar;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Sets nickname visibility directly. setGroupId replaces this value, so call this after
     * setGroupId for the value to stick.
     */
    public void isShowNick(boolean showNick) {
        isShowNick = showNick;
    }

    /**
     * Looks up the saved show-nick flag using the group id with every "G" removed; for example
     * "G1024" becomes "1024". A missing or null entry gives false, because
     * Boolean.TRUE.equals(null) is false. groupId must not be null, since replace is called on it.
     */
    public void setGroupId(String groupId) {
        this.mGroupId = groupId;
        HashMap<String, Boolean> groupid_isshownick = SaveCache.getShowGroupNick();
        isShowNick = Boolean.TRUE.equals(groupid_isshownick.get(mGroupId.replace("G", "")));
    }

    public void setChatItemListener(ChatItemListener chatItemListener) {
        this.chatItemListener = chatItemListener;
    }

    /**
     * Recall mode wins over the message kind, so a recalled picture still renders as a tip. Most
     * kinds get different ids for sent and received messages, so each side inflates its own
     * layout. Tip, product, horse, lianghao, guizu, xuan jue and dian ping return the same id on
     * both sides. Kinds not matched fall back to RIGHT_TXT or LEFT_TXT.
     */
    @Override
    public int getItemViewType(int position) {
        ChatTable item = getItem(position);
        if (item.isCallBackMode()) {
            return TYPE_TIP;
        }
        if (item.issend) {
            if (item.type == ChatConstant.MESSAGE_TYPE_TXT) {
                return RIGHT_TXT;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_PIC) {
                return 1;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_AUDIO) {
                return 2;
            }

            if (item.type == ChatConstant.MESSAGE_TYPE_GIFT) {
                return 3;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_LOCATION) {
                return 8;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_INFORM) {
                return 10;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_1V1) {
                return 12;
            }

            if (item.type == ChatConstant.MESSAGE_TYPE_TIP) {
                return 14;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_VOICECALL) {
                return 15;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_PRODUCT) {
                return 17;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_HORSE) {
                return 18;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_LIANGHAO) {
                return 19;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_GUIZU) {
                return 20;
            }
            // Video is tested through ChatConstant.isChatVideo rather than one constant, so every
            // type it accepts maps to 21 here and to 22 on the received side.
            if (ChatConstant.isChatVideo(item.type)) {
                return 21;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_GIF) {
                return 23;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_HONGBAO) {
                return 25;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_XUAN_JUE) {
                return 27;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_DIAN_PING) {
                return 28;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_IPV6) {
                return 29;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_MULTI_FORWARD) {
                return 31;
            }
            return RIGHT_TXT;
        } else {
            if (item.type == ChatConstant.MESSAGE_TYPE_TXT) {
                return LEFT_TXT;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_PIC) {
                return 5;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_AUDIO) {
                return 6;
            }

            if (item.type == ChatConstant.MESSAGE_TYPE_GIFT) {
                return 7;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_LOCATION) {
                return 9;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_INFORM) {
                return 11;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_1V1) {
                return 13;
            }

            if (item.type == ChatConstant.MESSAGE_TYPE_TIP) {
                return 14;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_VOICECALL) {
                return 16;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_PRODUCT) {
                return 17;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_HORSE) {
                return 18;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_LIANGHAO) {
                return 19;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_GUIZU) {
                return 20;
            }
            if (ChatConstant.isChatVideo(item.type)) {
                return 22;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_GIF) {
                return 24;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_HONGBAO) {
                return 26;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_XUAN_JUE) {
                return 27;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_DIAN_PING) {
                return 28;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_IPV6) {
                return 30;
            }
            if (item.type == ChatConstant.MESSAGE_TYPE_MULTI_FORWARD) {
                return 32;
            }
            return LEFT_TXT;
        }
    }

    /**
     * Inflates each layout without attaching it to parent, as RecyclerView expects. View types
     * without their own branch, such as 12, 15 to 20, 27 and 28, reach the final return and use
     * the right-hand text layout.
     */
    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == RIGHT_TXT) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_right_txt, parent, false);
        }
        if (viewType == 1) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_right_pic, parent, false);
        }
        if (viewType == 2) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_right_voice, parent, false);
        }
        if (viewType == 3) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_right_gift, parent, false);
        }
        if (viewType == LEFT_TXT) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_left_txt, parent, false);
        }
        if (viewType == 5) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_left_pic, parent, false);
        }
        if (viewType == 6) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_left_voice, parent, false);
        }
        if (viewType == 7) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_left_gift, parent, false);
        }
        if (viewType == 8) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_right_location, parent, false);
        }
        if (viewType == 9) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_left_location, parent, false);
        }
        if (viewType == 10) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_right_inform, parent, false);
        }
        if (viewType == 11) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_left_inform, parent, false);
        }
        if (viewType == TYPE_TIP) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_tip, parent, false);
        }
        if (viewType == 21) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_right_video, parent, false);
        }
        if (viewType == 22) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_left_video, parent, false);
        }
        if (viewType == 23) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_right_gif, parent, false);
        }

        if (viewType == 24) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_left_gif, parent, false);
        }
        if (viewType == 25) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_right_hongbao, parent, false);
        }
        if (viewType == 26) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_left_hongbao, parent, false);
        }
        if (viewType == 29) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_right_invite_ipv6, parent, false);
        }
        if (viewType == 30) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_left_invite_ipv6, parent, false);
        }
        if (viewType == 31) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_right_multi_forward, parent, false);
        }
        if (viewType == 32) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_left_multi_forward, parent, false);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_right_txt, parent, false);
    }

    /**
     * One Holder class serves every view type. showCommon and several show methods check Holder
     * fields for null before use, so a layout need not contain every view.
     */
    @Override
    protected Holder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new Holder(view);
    }

    /**
     * New click and long-click listeners are built on every bind, so each captures the item,
     * holder and position this row now shows.
     */
    @Override
    protected void afterBindViewHolder(Holder holder, int position) {
        ChatTable item = getItem(position);
        ItemClickListener clickListener = new ItemClickListener(item, holder, position);
        ItemLongClick longClick = new ItemLongClick(item, holder, position);
        // Inform messages skip the shared avatar, name, time, status and check-box binding.
        if (item.type != ChatConstant.MESSAGE_TYPE_INFORM) {
            showCommon(holder, position, item, clickListener, longClick);
        }
        // A recalled message is shown as a tip whatever its original type, matching the TYPE_TIP
        // choice in getItemViewType.
        if (item.isCallBackMode()) {
            showTip(holder, item, clickListener, longClick);
        } else {
            if (item.type == ChatConstant.MESSAGE_TYPE_TXT) {
                showTxt(holder, position, item, clickListener, longClick);
            } else if (item.type == ChatConstant.MESSAGE_TYPE_PIC) {
                showPic(holder, position, item, clickListener, longClick);
            } else if (item.type == ChatConstant.MESSAGE_TYPE_GIF) {
                showGif(holder, position, item, clickListener, longClick);
            } else if (ChatConstant.isChatVideo(item.type)) {
                showVideo(holder, position, item, clickListener, longClick);
            } else if (item.type == ChatConstant.MESSAGE_TYPE_AUDIO) {
                showVoice(holder, position, item, clickListener, longClick);
            } else if (item.type == ChatConstant.MESSAGE_TYPE_GIFT) {
                showGift(holder, position, item, clickListener, longClick);
            } else if (item.type == ChatConstant.MESSAGE_TYPE_LOCATION) {
                showLocation(holder, position, item, clickListener, longClick);
            } else if (item.type == ChatConstant.MESSAGE_TYPE_INFORM) {
                showInform(holder, item, clickListener, longClick);
            } else if (item.type == ChatConstant.MESSAGE_TYPE_1V1) {
                showInvite1v1(holder, item, clickListener, longClick);
            } else if (item.type == ChatConstant.MESSAGE_TYPE_VOICECALL) { // 语音聊
                showVoiceCall(holder, item, clickListener, longClick);
            } else if (item.type == ChatConstant.MESSAGE_TYPE_TIP) {// 暂时与tip通知用一个模板
                showTip(holder, item, clickListener, longClick);
            } else if (item.type == ChatConstant.MESSAGE_TYPE_PRODUCT) {
                showProduct(holder, position, item, clickListener, longClick);
            } else if (item.type == ChatConstant.MESSAGE_TYPE_HORSE) {
                showZuoJia(holder, position, item, clickListener, longClick);
            } else if (item.type == ChatConstant.MESSAGE_TYPE_LIANGHAO) {
                showLiangHao(holder, position, item, clickListener, longClick);
            } else if (item.type == ChatConstant.MESSAGE_TYPE_GUIZU) {
                showGuiZu(holder, position, item, clickListener, longClick);
            } else if (item.type == ChatConstant.MESSAGE_TYPE_HONGBAO) {
                showHongbao(holder, position, item, clickListener, longClick);
            } else if (item.type == ChatConstant.MESSAGE_TYPE_XUAN_JUE) {
                showXuanJue(holder, position, item, clickListener, longClick);
            } else if (item.type == ChatConstant.MESSAGE_TYPE_DIAN_PING) {
                showDianPing(holder, position, item, clickListener, longClick);
            } else if (item.type == ChatConstant.MESSAGE_TYPE_MULTI_FORWARD) {
                showMultiForward(holder, position, item, clickListener, longClick);
            } else if (item.type == ChatConstant.MESSAGE_TYPE_IPV6) {
                showInviteIPv6(holder, item, clickListener, longClick);
            }

        }

    }

    /**
     * Binds the parts common to most layouts: avatar, sender name, time label, resend and progress
     * indicators, multi-forward check box and the row click. Each part is bound only when the
     * inflated layout has that view.
     */
    private void showCommon(Holder holder, int position, ChatTable ct, ItemClickListener clickListener, ItemLongClick longClick) {
        if (holder.iv_avatar != null) {
            if (ct.issend) {

                ImageUtil.showUrl(getContext(), holder.iv_avatar, this.selfAvatar);

            } else {
                // Received rows use the avatar set through setRemoteAvatar when present. Otherwise
                // they use a URL built from the message's own remote id and avatar, so each group
                // sender can show their own picture.
                if (StringUtil.isEmptyOrNull(remoteAvatar)) {
                    ImageUtil.showUrl(getContext(), holder.iv_avatar, NetConfig.getAvatar(ct.remoteid, ct.remoteavatar));
                } else {
                    ImageUtil.showUrl(getContext(), holder.iv_avatar, remoteAvatar);
                }
            }
            holder.iv_avatar.setOnLongClickListener(longClick);
        }
        if (holder.tvName != null) {
            // Names show only in group chats with nicknames enabled. The text is still set while
            // the view is hidden.
            holder.tvName.setVisibility((isGroup && isShowNick) ? View.VISIBLE : View.GONE);

            // In groups, a non-empty saved remark for the sender replaces the remote name.
            String remarkName = null;
            if (isGroup) {
                remarkName = SaveCache.getRemarkName(mGroupId, ct.remoteid);
            }

            holder.tvName.setText(StringUtil.isEmptyOrNull(remarkName) ? ct.remotename : remarkName);
        }

        if (holder.tv_time != null) {
            // Hidden time labels stay INVISIBLE so row spacing is kept, except in the visitor
            // module, where GONE collapses the space.
            if (needShowTime(position)) {
                holder.tv_time.setText(DateUtil.getFixedTime(App.getApp().getResources(), ct.time, "MM-dd HH:mm"));
                holder.tv_time.setVisibility(View.VISIBLE);
            } else {
                if (mNowModule == MODULE_CHAT_GROUP_VISITOR) {
                    holder.tv_time.setVisibility(View.GONE);
                } else {
                    holder.tv_time.setVisibility(View.INVISIBLE);
                }
            }
        }

        if (holder.v_resend != null) {
            // The resend icon shows only for failed messages that are not still uploading. The
            // click listener is attached in every case and routes to onResend.
            if (ct.success == false && ct.isUploading == false) {
                holder.v_resend.setVisibility(View.VISIBLE);
            } else {
                holder.v_resend.setVisibility(View.INVISIBLE);
            }
            holder.v_resend.setOnClickListener(clickListener);
        }

        if (holder.iv_avatar != null) {
            holder.iv_avatar.setOnClickListener(clickListener);

        }
        if (holder.bubbleLL != null) {
            holder.bubbleLL.setOnLongClickListener(longClick);
        }
        if (holder.pb_progress != null) {
            // While a message is uploading and success is still true, the spinner shows and the
            // play icon is hidden. In any other state the spinner is gone and the play icon shows.
            if (ct.isUploading && ct.success) {
                holder.pb_progress.setVisibility(View.VISIBLE);
            } else {
                holder.pb_progress.setVisibility(View.GONE);
            }
        }
        if (holder.ivPlay != null) {
            if (ct.isUploading && ct.success) {
                holder.ivPlay.setVisibility(View.GONE);
            } else {
                holder.ivPlay.setVisibility(View.VISIBLE);
            }
        }

        if (holder.ivCheck != null) {

            // The check box follows the adapter-wide mode, and its selected state mirrors
            // ct.selected, which onMultiForwardItemClick flips.
            holder.ivCheck.setVisibility(isMultiForwardMode ? View.VISIBLE : View.GONE);
            holder.ivCheck.setSelected(ct.selected);

        }

        // Taps on the row background reach the default branch of ItemClickListener unless
        // multi-forward mode is on.
        holder.itemView.setOnClickListener(clickListener);
    }

    /**
     * A recalled message reads as a fixed line when this user sent it, or as a line formatted with
     * the sender's name when it was received. Other tips show their stored text.
     */
    private void showTip(Holder holder, ChatTable ct, ItemClickListener clickListener, ItemLongClick longClick) {
        if (ct.isCallBackMode()) {// 回调消息
            String str = ct.issend ? getContext().getString(R.string.chat_callback_tip_1) : String.format(getContext().getString(R.string.chat_callback_tip_2), ct.remotename);
            holder.tv_text.setText(str);
        } else {
            holder.tv_text.setText(ct.text);
        }
    }

    // 文本
    private void showTxt(Holder holder, int position, ChatTable ct, ItemClickListener clickListener, ItemLongClick longClick) {
        // Visitor module: the row is the sender's nickname plus a full-width colon, coloured with
        // theme_color_1, followed by the text. For example, the prefix "Ann：" has length 4, so the
        // colour span covers 0 to 4. The side is found by calling getItemViewType again, so
        // received text gets the remote name and sent text gets the current user's nickname.
        if (mNowModule == MODULE_CHAT_GROUP_VISITOR) {
            String nick;
            if (getItemViewType(position) == LEFT_TXT) {
                nick = ct.remotename + "：";
            } else {
                nick = UserCache.getInstance().nickname + "：";
            }
            String content = nick + ct.text;
            SpannableString s = new SpannableString(content);
            s.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme_color_1)), 0, nick.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);// 设置昵称字体颜色
            holder.tv_text.setText(s);
        } else {
            // Elsewhere, emoji codes are replaced by images sized at 1.5 times the text size; 16px
            // text gives 24px emoji after the int cast. A null result from the filter falls back
            // to plain text.
            if (emojiInfos != null && emojiInfos.size() > 0) {
                SpannableString s = new SpannableString(ct.text);
                Spannable ex = QqFilter.spannableFilter(getContext(), s, ct.text, (int) (holder.tv_text.getTextSize() * 1.5f), emojiInfos);
                if (ex != null) {
                    holder.tv_text.setText(ex);
                } else {
                    holder.tv_text.setText(ct.text);
                }
            } else {
                holder.tv_text.setText(ct.text);
            }
        }

        // Text taps land on the empty tv_text case of ItemClickListener, so they do nothing
        // outside multi-forward mode. Long presses open the message menu.
        holder.tv_text.setOnClickListener(clickListener);
        holder.tv_text.setOnLongClickListener(longClick);
    }

    // 商品消息
    private void showProduct(Holder holder, int position, ChatTable mItem, ItemClickListener clickListener, ItemLongClick longClick) {
        Glide.with(getContext()).load(mItem.netimg).into(holder.iv_pic);
        // The price is placed into the chat_sys_product_price_format string.
        holder.tv_price.setText(String.format(getContext().getResources().getString(R.string.chat_sys_product_price_format), mItem.price));
        holder.tv_intro.setText(mItem.intro);
        // With no button name, the main line shows extraname instead of text. Otherwise text and
        // button name are joined, and only the button part is coloured and underlined. For
        // example, text "Buy " (4 chars) and btnname "Now" give spans from 4 to 7.
        if (StringUtil.isEmptyOrNull(mItem.btnname)) {
            holder.tv_text.setText(mItem.extraname);
        } else {
            SpannableString sp = new SpannableString(mItem.text + mItem.btnname);
            sp.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.chat_sys_product_btn)), mItem.text.length(), mItem.text.length() + mItem.btnname.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sp.setSpan(new UnderlineSpan(), mItem.text.length(), mItem.text.length() + mItem.btnname.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tv_text.setText(sp);
        }

        holder.bubbleLL.setOnClickListener(clickListener);
    }

    // 坐驾消息
    private void showZuoJia(Holder holder, int position, ChatTable mItem, ItemClickListener clickListener, ItemLongClick longClick) {
        holder.tv_text.setText(mItem.text);
        // With no button name the button is INVISIBLE, so its space in the layout is kept.
        if (StringUtil.isEmptyOrNull(mItem.btnname)) {
            holder.tv_btn.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_btn.setVisibility(View.VISIBLE);
            holder.tv_btn.setText(mItem.btnname);
        }

        // The picture path is expanded through NetConfig.getImageUrl before loading.
        ImageUtil.showUrl(getContext(), holder.iv_pic, NetConfig.getImageUrl(mItem.netimg));
        holder.tv_extra_name.setText(mItem.extraname);

        // The validity time is formatted with chat_sys_validtime_format.
        holder.tv_validtime.setText(String.format(getContext().getResources().getString(R.string.chat_sys_validtime_format), mItem.validtime));

        holder.bubbleLL.setOnClickListener(clickListener);
    }

    // 贵族消息
    private void showGuiZu(Holder holder, int position, ChatTable mItem, ItemClickListener clickListener, ItemLongClick longClick) {
        holder.tv_text.setText(mItem.text);

        // Same button rule as showZuoJia: an empty btnname hides the button but keeps its space.
        if (StringUtil.isEmptyOrNull(mItem.btnname)) {
            holder.tv_btn.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_btn.setVisibility(View.VISIBLE);
            holder.tv_btn.setText(mItem.btnname);
        }

        ImageUtil.showUrl(getContext(), holder.iv_pic, NetConfig.getImageUrl(mItem.netimg));

        holder.tv_extra_name.setText(mItem.extraname);

        holder.tv_validtime.setText(String.format(getContext().getResources().getString(R.string.chat_sys_validtime_format), mItem.validtime));

        holder.bubbleLL.setOnClickListener(clickListener);
    }

    // 靓号消息
    private void showLiangHao(Holder holder, int position, ChatTable mItem, ItemClickListener clickListener, ItemLongClick longClick) {
        holder.tv_text.setText(mItem.text);
        // Like showZuoJia but without a picture: only text, button, extra name and validity time
        // are bound.
        if (StringUtil.isEmptyOrNull(mItem.btnname)) {
            holder.tv_btn.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_btn.setVisibility(View.VISIBLE);
            holder.tv_btn.setText(mItem.btnname);
        }

        holder.tv_extra_name.setText(mItem.extraname);
        holder.tv_validtime.setText(String.format(getContext().getResources().getString(R.string.chat_sys_validtime_format), mItem.validtime));
        holder.bubbleLL.setOnClickListener(clickListener);
    }

    // 选角消息
    private void showXuanJue(Holder holder, int position, ChatTable mItem, ItemClickListener clickListener, ItemLongClick longClick) {
        // The button text is set even when btnname is empty; this kind never hides the button.
        holder.tv_text.setText(mItem.text);
        holder.tv_btn.setText(mItem.btnname);

        ImageUtil.showUrl(getContext(), holder.iv_pic, NetConfig.getImageUrl(mItem.netimg));
        holder.bubbleLL.setOnClickListener(clickListener);
    }

    // 点评消息
    private void showDianPing(Holder holder, int position, ChatTable mItem, ItemClickListener clickListener, ItemLongClick longClick) {
        // Same binding as showXuanJue: text, button text and a picture resolved through
        // NetConfig.getImageUrl, with the bubble tap wired.
        holder.tv_text.setText(mItem.text);
        holder.tv_btn.setText(mItem.btnname);

        ImageUtil.showUrl(getContext(), holder.iv_pic, NetConfig.getImageUrl(mItem.netimg));
        holder.bubbleLL.setOnClickListener(clickListener);
    }

    private void showDynamic(Holder holder, int position, ChatTable mItem, ItemClickListener clickListener, ItemLongClick longClick) {
        holder.tv_text.setText(mItem.text);
        holder.tv_btn.setText(mItem.btnname);

        ImageUtil.showUrl(getContext(), holder.iv_pic, NetConfig.getImageUrl(mItem.url));
        holder.bubbleLL.setOnClickListener(clickListener);
    }

    // 合并转发消息
    private void showMultiForward(Holder holder, int position, ChatTable mItem, ItemClickListener clickListener, ItemLongClick longClick) {
        // Shows the forwarded bundle's title and its content summary. Tapping the bubble opens the
        // web record view through checkMultiForward.
        holder.tvTitle.setText(mItem.title);
        holder.tv_text.setText(mItem.content_str);
        holder.bubbleLL.setOnClickListener(clickListener);
    }

    // 礼物
    private void showGift(Holder holder, int position, ChatTable mItem, ItemClickListener clickListener, ItemLongClick longClick) {
        // The caption is the message text with the gift name appended. The gift picture path goes
        // through NetConfig.getImageUrl.
        ImageUtil.showUrl(getContext(), holder.iv_pic, NetConfig.getImageUrl(mItem.giftpic));
        holder.tv_text.setText(mItem.text + mItem.giftname);
        holder.bubbleLL.setOnClickListener(clickListener);
    }

    // 视频
    private void showVideo(Holder holder, int position, ChatTable mItem, ItemClickListener clickListener, ItemLongClick longClick) {
        // Fits the thumbnail into a 150dp square while keeping the video's aspect ratio. The
        // longer side gets 150dp and the shorter side is scaled with integer division. For
        // 1920×1080 at 450px (150dp at density 3), the height becomes 1080*450/1920 = 253px. A
        // zero or negative size keeps the square.
        if (holder.iv_video != null) {
            int min_w_or_h = DisplayUtil.dip2px(150, getContext());
            ViewGroup.LayoutParams layoutParams = holder.iv_video.getLayoutParams();
            layoutParams.width = min_w_or_h;
            layoutParams.height = min_w_or_h;

            if (mItem.video_w > 0 && mItem.video_h > 0) {
                if (mItem.video_w > mItem.video_h) {// 宽 > 高
                    layoutParams.height = mItem.video_h * min_w_or_h / mItem.video_w;
                } else {
                    layoutParams.width = mItem.video_w * min_w_or_h / mItem.video_h;
                }
            }

            holder.iv_video.setLayoutParams(layoutParams);
            LogUtils.d("显示视频..." + mItem.file);
            // Remote videos load a thumbnail from the URL with ".jpg" appended. Local files are
            // loaded through the file cache.
            if (StringUtil.isURL(mItem.file)) {// 是url
                ImageUtil.showUrl(getContext(), holder.iv_video, mItem.file + ".jpg");
            } else {
                ImageUtil.showFileCacheResult(getContext(), holder.iv_video, mItem.file);
            }
        }

        holder.bubbleLL.setOnClickListener(clickListener);
    }

    // 图片
    private void showGif(Holder holder, int position, ChatTable mItem, ItemClickListener clickListener, ItemLongClick longClick) {
        // GIFs always use the small picture size, unlike showPic, which picks the size from
        // reviewcount.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.iv_pic.getLayoutParams();
        layoutParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.chat_item_pic_width_small);
        layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.chat_item_pic_height_small);
        holder.iv_pic.setLayoutParams(layoutParams);
        if (StringUtil.isURL(mItem.file)) {
            ImageUtil.showUrl(getContext(), holder.iv_pic, mItem.file);
        } else {
            ImageUtil.showFileCacheResult(getContext(), holder.iv_pic, mItem.file);
        }

        if (holder.tv_text != null) {
            // The screenshot notice text shows only when the message is flagged as screenshotted.
            if (!mItem.isScreenshoted) {
                holder.tv_text.setVisibility(View.GONE);
            } else {
                holder.tv_text.setVisibility(View.VISIBLE);
                holder.tv_text.setText(mItem.text);
            }
        }

        holder.bubbleLL.setOnClickListener(clickListener);
    }

    // 红包
    private void showHongbao(Holder holder, int position, ChatTable mItem, ItemClickListener clickListener, ItemLongClick longClick) {
        // tv_intro holds the greeting words when the layout has that view.
        if (holder.tv_intro != null) {
            holder.tv_intro.setText(mItem.hongbao_words);
        }

        // Waiting and valid both show the closed envelope icon and the sent tip.
        if (mItem.hongbao_status == ChatConstant.HONGBAO_STATUS_WATING || mItem.hongbao_status == ChatConstant.HONGBAO_STATUS_VALID) {
            // 红包已发出
            holder.iv_pic.setImageResource(R.drawable.ic_chat_hongbao_no);
            holder.tv_text.setText(getContext().getResources().getString(R.string.chat_hongbao_tip_send_ok));

        } else if (mItem.hongbao_status == ChatConstant.HONGBAO_STATUS_GET || mItem.hongbao_status == ChatConstant.HONGBAO_STATUS_HAS_GET) {
            // 已领取
            holder.iv_pic.setImageResource(R.drawable.ic_chat_hongbao_on);

            // A claimed envelope that this user sent in a one-to-one chat shows the remote-claimed
            // tip. In groups, or for received envelopes, the tip includes the amount and the money
            // name from TxtCache.
            if (mItem.issend && isGroupChat(mItem) == false) {
                holder.tv_text.setText(getContext().getResources().getString(R.string.chat_hongbao_tip_remote));// 单聊被领取
            } else {
                holder.tv_text.setText(String.format(getContext().getResources().getString(R.string.chat_hongbao_tip_self), mItem.hongbao_money, TxtCache.getCache(App.getApp()).money_name));// 群聊或别人被领取
            }

        } else if (mItem.hongbao_status == ChatConstant.HONGBAO_STATUS_INVALID) {
            // 红包失效
            holder.iv_pic.setImageResource(R.drawable.ic_chat_hongbao_on);
            holder.tv_text.setText(getContext().getResources().getString(R.string.chat_hongbao_tip_invalid));
        } else if (mItem.hongbao_status == ChatConstant.HONGBAO_STATUS_OVER) {
            // 领取完
            holder.iv_pic.setImageResource(R.drawable.ic_chat_hongbao_on);
            holder.tv_text.setText(getContext().getResources().getString(R.string.chat_hongbao_tip_over));
        }

        holder.bubbleLL.setOnClickListener(clickListener);
    }

    /**
     * True only when groupid is non-empty and contains "G", the same marker setGroupId strips for
     * its lookup.
     */
    private boolean isGroupChat(ChatTable mItem) {
        if (!StringUtil.isEmptyOrNull(mItem.groupid) && mItem.groupid.contains("G")) {// groupid 不为空并且 包含 "G"
            return true;
        } else {
            return false;
        }
    }


    // 图片
    private void showPic(Holder holder, int position, ChatTable mItem, ItemClickListener clickListener, ItemLongClick longClick) {

        // reviewcount selects the mode. Below zero, the real picture shows at large size with the
        // Xfer mask on. Zero shows the destroyed placeholder, and above zero shows the tap-to-view
        // placeholder. Both placeholders use the small size and switch the mask off.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.iv_pic.getLayoutParams();
        if (mItem.reviewcount < 0) {//没有click提示需要设置为正常的大小
            layoutParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.chat_item_pic_width_large);
            layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.chat_item_pic_height_large);
            holder.iv_pic.setLayoutParams(layoutParams);
            if (holder.iv_pic instanceof XfermodeImageView) {
                ((XfermodeImageView) holder.iv_pic).setNeedXfer(true);
            }
            // For the last row of a group chat whose layout has no pb_progress, the common
            // background is set before loading, so the view shows it until the image arrives.
            if (isGroup && position == getDatas().size() - 1 && holder.pb_progress == null) {// 最新一条消息，图片正在发送过程中
                holder.iv_pic.setImageResource(R.drawable.shape_chat_pic_common_bg);
            }
            // A non-empty fileurl is loaded in preference to the local file path.
            if (!StringUtil.isEmptyOrNull(mItem.fileurl)) {
                ImageUtil.showUrl(getContext(), holder.iv_pic, mItem.fileurl);
            } else {
                ImageUtil.showFileCacheResult(getContext(), holder.iv_pic, mItem.file);
            }
        } else if (mItem.reviewcount == 0) { //设置为小图并显示已阅后销毁
            layoutParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.chat_item_pic_width_small);
            layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.chat_item_pic_height_small);
            holder.iv_pic.setLayoutParams(layoutParams);
            if (holder.iv_pic instanceof XfermodeImageView) {
                ((XfermodeImageView) holder.iv_pic).setNeedXfer(false);
            }
            holder.iv_pic.setImageResource(R.drawable.chat_review_destroyed);
        } else if (mItem.reviewcount > 0) { //设置为小图并显示阅后可见
            layoutParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.chat_item_pic_width_small);
            layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.chat_item_pic_height_small);
            holder.iv_pic.setLayoutParams(layoutParams);
            if (holder.iv_pic instanceof XfermodeImageView) {
                ((XfermodeImageView) holder.iv_pic).setNeedXfer(false);
            }
            holder.iv_pic.setImageResource(R.drawable.chat_review_click);
        }

        if (holder.tv_text != null) {
            if (!mItem.isScreenshoted) {
                holder.tv_text.setVisibility(View.GONE);
            } else {
                holder.tv_text.setVisibility(View.VISIBLE);
                holder.tv_text.setText(mItem.text);
            }
        }
        holder.bubbleLL.setOnClickListener(clickListener);
    }

    // 位置
    private void showLocation(Holder holder, int position, ChatTable mItem, ItemClickListener clickListener, ItemLongClick longClick) {
        // The map snapshot comes from fileurl when present, otherwise from the local file. The
        // address is the caption.
        if (!StringUtil.isEmptyOrNull(mItem.fileurl)) {
            ImageUtil.showUrl(getContext(), holder.iv_pic, mItem.fileurl);
        } else {
            ImageUtil.showFileCacheResult(getContext(), holder.iv_pic, mItem.file);
        }

        holder.tv_text.setText(mItem.address);
        holder.bubbleLL.setOnClickListener(clickListener);
    }

    // 系统通知消息
    private void showInform(Holder holder, ChatTable mItem, ItemClickListener clickListener, ItemLongClick longClick) {
    }

    // 邀请1V1的消息
    private void showInvite1v1(Holder holder, ChatTable mItem, ItemClickListener clickListener, ItemLongClick longClick) {
        if (holder.iv_pic != null) {
            if (InviteInfoXML.isValied(mItem.valied)) {// 有效
            }
        }

        holder.bubbleLL.setOnClickListener(clickListener);
    }

    // 邀请ipv6上麦的消息
    private void showInviteIPv6(Holder holder, ChatTable mItem, ItemClickListener clickListener, ItemLongClick longClick) {
        if (holder.iv_pic != null) {
            if (InviteInfoXML.isValied(mItem.valied)) {// 有效
            }
        }

        // The accept button and the status line both start hidden, and valied then reveals one.
        // "0" shows the accept button with the click listener. "1" and "2" each show their own
        // status string. Any other value leaves both hidden.
        if (holder.tv_into != null) {
            holder.tv_into.setVisibility(View.GONE);
        }

        holder.tv_status.setVisibility(View.GONE);
        switch (mItem.valied) {

            case "0":
                if (holder.tv_into != null) {
                    holder.tv_into.setVisibility(View.VISIBLE);
                    holder.tv_into.setOnClickListener(clickListener);

                }
                break;
            case "1":
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.tv_status.setText(getContext().getString(R.string.chat_txt_ipv6_4));
                break;
            case "2":
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.tv_status.setText(getContext().getString(R.string.chat_txt_ipv6_5));
                break;
        }

        // The bubble takes taps only in multi-forward mode, where they toggle selection; otherwise
        // only tv_into acts.
        if (isMultiForwardMode) {
            holder.bubbleLL.setOnClickListener(clickListener);
        }
    }

    // 语音聊消息
    private void showVoiceCall(Holder holder, ChatTable mItem, ItemClickListener clickListener, ItemLongClick longClick) {
    }

    private void animateGiftPic(ImageView iv_pic) {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv_pic, "scaleX", 1.0f, 0.7f, 1.0f).setDuration(950);
        scaleX.setRepeatMode(ObjectAnimator.RESTART);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv_pic, "scaleY", 1.0f, 0.7f, 1.0f).setDuration(950);
        scaleY.setRepeatMode(ObjectAnimator.RESTART);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);

        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.start();
    }

    /**
     * Drawable of the voice message being animated, or null after stopVoiceAnimate.
     */
    public AnimationDrawable getAnimationDrawable() {
        return animationDrawable;
    }

    // 语音
    private void showVoice(Holder holder, int position, ChatTable mItem, ItemClickListener clickListener, ItemLongClick longClick) {
        // The interval is in milliseconds and is truncated to whole seconds; for example, 4500
        // shows as 4 followed by a double-quote mark.
        int seconds = (int) (mItem.interval / 1000);
        holder.tv_interval.setText(seconds + "\"");
        holder.bubbleLL.setOnClickListener(clickListener);
    }

    public void setFragmentCode(int mFragmentCode) {
        this.mFragmentCode = mFragmentCode;
    }

    public void setmNowModule(int mNowModule) {
        this.mNowModule = mNowModule;
    }

    /**
     * Shows the animated icon of the row whose voice bubble was tapped last and starts its frames.
     * It relies on the audio click branch having stored animationHolder and animationDrawable.
     * After stopVoiceAnimate the drawable is null, so calling this again only swaps icon
     * visibility until the next audio tap.
     */
    public void startVoiceAnimate() {
        if (animationHolder != null) {
            if (animationHolder.iv_anim != null) {
                animationHolder.iv_anim.setVisibility(View.VISIBLE);
            }

            if (animationHolder.iv_voice != null) {
                animationHolder.iv_voice.setVisibility(View.GONE);
            }
        }
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    /**
     * Stops the frames, rewinds to frame 0, drops the drawable reference and shows the static
     * voice icon again. The holder is kept, so a later startVoiceAnimate still toggles that row's
     * icons.
     */
    public void stopVoiceAnimate() {
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
            animationDrawable = null;
        }

        if (animationHolder != null) {
            if (animationHolder.iv_anim != null) {
                animationHolder.iv_anim.setVisibility(View.GONE);
            }

            if (animationHolder.iv_voice != null) {
                animationHolder.iv_voice.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Gap in whole minutes that two neighbouring messages must exceed before a time label is shown
     * again.
     */
    private static final long SPACE_MINUTE = 15;// 15分钟内不显示

    /**
     * The first row always shows its time. Later rows show it when they are more than SPACE_MINUTE
     * minutes from the previous row in either direction. Times are in milliseconds and the gap is
     * truncated to whole minutes: 16 min 30 s gives 16 and shows, while 15 min 59 s gives 15 and
     * does not.
     */
    private boolean needShowTime(int currentPosition) {
        boolean result = false;
        if (currentPosition == 0) {
            result = true;
        } else {
            long time1 = getDatas().get(currentPosition - 1).time;
            long time2 = getDatas().get(currentPosition).time;
            long durationMinute = Math.abs((time2 - time1) / 1000 / 60);
            if (durationMinute > SPACE_MINUTE) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Builds the long-press menu from the message kind and direction, then acts on the picked item
     * by its id. Items are added in this order: copy (0, text only), forward (1, text, picture,
     * location or the two video types) and multi-forward (5, not inform or tip). Then come quote
     * (4, received text only), delete (2, always) and recall (3, sent messages other than red
     * packets and IPv6 invites, within 30 seconds).
     */
    private void showChatPopupMenu(View view, final ChatTable message, final int position) {
        boolean issend = message.issend;
        boolean isText = false;
        if (message.type == ChatConstant.MESSAGE_TYPE_TXT) {
            isText = true;
        }

        int isHongbao = message.type == ChatConstant.MESSAGE_TYPE_HONGBAO ? 1 : 0;
        int isInviteIPv6 = message.type == ChatConstant.MESSAGE_TYPE_IPV6 ? 1 : 0;

        int isPic = message.type == ChatConstant.MESSAGE_TYPE_PIC ? 1 : 0;

        int isLocation = message.type == ChatConstant.MESSAGE_TYPE_LOCATION ? 1 : 0;

        // Forwarding checks these two video constants directly rather than
        // ChatConstant.isChatVideo.
        int isSpecial = (message.type == ChatConstant.MESSAGE_TYPE_VIDEO || message.type == ChatConstant.MESSAGE_TYPE_VIDEO_2) ? 1 : 0;

        int isInform = message.type == ChatConstant.MESSAGE_TYPE_INFORM ? 1 : 0;

        int isTip = message.type == ChatConstant.MESSAGE_TYPE_TIP ? 1 : 0;


        ArrayList<OptionMenu> optionMenus = new ArrayList<>();

        if (isText) {
            OptionMenu copy = new OptionMenu();
            copy.setId(0);
            copy.setTitle(getContext().getString(R.string.chat_menu_1));
            optionMenus.add(copy);
        }

        // Non-short-circuit boolean OR. Since != binds tighter than |, each int flag is compared
        // with zero first.
        if (isText | isPic != 0 | isLocation != 0 | isSpecial != 0) {
            OptionMenu copy = new OptionMenu();
            copy.setId(1);
            copy.setTitle(getContext().getString(R.string.chat_menu_2));
            optionMenus.add(copy);
        }

        if (isInform == 0 && isTip == 0) {// 不是提示和系统通知
            OptionMenu copy = new OptionMenu();
            copy.setId(5);
            copy.setTitle(getContext().getString(R.string.chat_menu_3));
            optionMenus.add(copy);
        }


        if (isText && !issend) {
            OptionMenu copy = new OptionMenu();
            copy.setId(4);
            copy.setTitle(getContext().getString(R.string.chat_menu_6));
            optionMenus.add(copy);
        }

        OptionMenu copy = new OptionMenu();
        copy.setId(2);
        copy.setTitle(getContext().getString(R.string.chat_menu_4));
        optionMenus.add(copy);

        if (issend) {
            // Recall is offered only when isTimeOver30S is false at the moment the menu opens.
            if (isHongbao == 0 && isInviteIPv6 == 0 && !isTimeOver30S(message.time)) {
                OptionMenu callback = new OptionMenu();
                callback.setId(3);
                callback.setTitle(getContext().getString(R.string.chat_menu_5));
                optionMenus.add(callback);
            }
        }

        MenuBuilder menuBuilder = new MenuBuilder(getContext());
        PopupMenuView mPopupWindowView = new PopupMenuView(getContext(), R.menu.chat_menu, menuBuilder);

        mPopupWindowView.setMenuItems(optionMenus);

        // Effectively final copy so the anonymous listener below can read the flag.
        boolean finalIsText = isText;
        mPopupWindowView.setOnMenuClickListener(new OptionMenuView.OnOptionMenuClickListener() {
            @Override
            public boolean onOptionMenuClick(int position, OptionMenu menu) {

                switch (menu.getId()) {
                    case 0:
                        if (finalIsText) {
                            StringUtil.copyToClipBoard(mActivity, message.text);
                        }
                        menu.toggle();
                        break;
                    case 1:
                        onForward(message);
                        menu.toggle();
                        break;
                    case 2:
                        // Deletion and recall are carried out by EventBus subscribers, which
                        // receive the message and its adapter position.
                        EventBus.getDefault().post(new DeleteMsgEvent(message, position));
                        menu.toggle();
                        break;
                    case 3:
                        // Recall checks the 30-second limit again because time passes while the
                        // menu is open. Past the limit, a toast is shown instead of posting the
                        // event.
                        if (isTimeOver30S(message.time)) {
                            ToastUtils.showShort(R.string.chat_callback_tip_3);
                        } else {
                            EventBus.getDefault().post(new BackMsgEvent(message, position));
                        }
                        menu.toggle();
                        break;
                    case 4:
                        String str;
                        if (finalIsText) {
                            // The quote text is the sender name, an ASCII colon and the message
                            // text, posted as a ChatAdduceEvent.
                            str = message.remotename + ":" + message.text;
                        } else {
                            str = UserCache.getInstance().nickname + ":" + message.text;
                        }
                        // 引用
                        ChatAdduceEvent event = new ChatAdduceEvent();
                        event.adduce_txt = str;
                        EventBus.getDefault().post(event);
                        menu.toggle();
                        break;
                    case 5:
                        // Asks the owner through ChatItemListener to enter multi-forward mode.
                        // Nothing happens when no listener is set.
                        onMultiForwardClick();
                        menu.toggle();
                        break;
                }

                // Returns true for every item, including ids that have no case.
                return true;
            }
        });

        mPopupWindowView.show(view);
    }


    /**
     * Hands the whole message to the activity registered as ZHUANFACHOOSEACTIVITY under the
     * CHATMESSAGE extra.
     */
    private void onForward(ChatTable mMessage) {
        Intent intent = new Intent();
        intent.putExtra("CHATMESSAGE", mMessage);
        RouterManager.getActivityRouter("ZHUANFACHOOSEACTIVITY").startActivity(mActivity, intent);
    }

    /**
     * Rebinds every row so check boxes appear or disappear and the listeners see the new mode.
     */
    public void setMultiForwardMode(boolean multiForwardMode) {
        isMultiForwardMode = multiForwardMode;
        notifyDataSetChanged();
    }

    private void onMultiForwardClick() {
        if (chatItemListener != null) {
            chatItemListener.onMultiForwardMode();
        }
    }

    /**
     * Flips the selection and rebinds just that row, which updates its check box through
     * showCommon.
     */
    private void onMultiForwardItemClick(ChatTable mMessage, int mPosition) {
        mMessage.selected = !mMessage.selected;
        notifyItemChanged(mPosition);
    }


    /**
     * 超过 30 秒
     * <p>
     * true 超过
     * <p>
     * false 没超过
     */
    private boolean isTimeOver30S(long msgTime) {
        // Both times are truncated to whole seconds before subtracting, and only a gap strictly
        // above 30 counts. For example, now 100999 ms and sent 70000 ms give 100 - 70 = 30, which
        // is not over; sent 69999 ms gives 100 - 69 = 31, which is over. A message time in the
        // future gives a negative gap, which is not over.
        long current = DateUtil.getCurrentMS();
        long s = 30;
        long duration = (current / 1000) - (msgTime / 1000);
        if (duration > s) {
            return true;
        } else {
            return false;
        }
    }

    private void zhuanFa() {
    }

    private void copy() {
        if (mOpMessage.type == ChatConstant.MESSAGE_TYPE_TXT) {
            StringUtil.copyToClipBoard(mActivity, mOpMessage.text);
        }
    }

    /**
     * Claiming is done by an EventBus subscriber, which receives the message wrapped in
     * TakeHongBaoData.
     */
    private void takeHongBao(ChatTable ct) {
        TakeHongBaoData data = new TakeHongBaoData(ct);
        EventBus.getDefault().post(data);
    }

    /**
     * Clears ImageUtil's tags on the picture and video views when a row is recycled, before
     * another message binds to it.
     */
    @Override
    public void onViewRecycled(Holder holder) {
        super.onViewRecycled(holder);
        ImageUtil.clearTag(holder.iv_pic);
        ImageUtil.clearTag(holder.iv_video);
    }

    /**
     * Click handler shared by the avatar, resend button, bubble, text, IPv6 accept button and row
     * background of one bound row. It branches on the clicked view's id, so the same instance acts
     * differently per view.
     */
    private class ItemClickListener implements View.OnClickListener {
        private ChatTable mItem;
        private Holder mHolder;
        private int mPosition;

        public ItemClickListener(ChatTable item, Holder holder, int position) {
            this.mItem = item;
            this.mHolder = holder;
            mPosition = position;
        }

        @Override
        public void onClick(View view) {
            // In multi-forward mode any tap toggles the message's selection, and nothing else
            // happens.
            if (isMultiForwardMode) {
                onMultiForwardItemClick(mItem, mPosition);
                return;
            }
            switch (view.getId()) {
                // Text taps stop here, so they never reach the default branch that forwards to
                // viewAboveBottomLL.
                case R.id.tv_text:
                    break;
                case R.id.bubbleLL:
                    if (mItem.type == ChatConstant.MESSAGE_TYPE_PIC) { // 图片
                        // A normal picture opens the gallery of every normal picture in this chat.
                        // A tap-to-view picture opens a single view carrying its review count and
                        // adapter position. A reviewcount of zero, the destroyed case, does
                        // nothing.
                        if (mItem.reviewcount < 0) {
                            checkChatPic(mItem);
                        } else if (mItem.reviewcount > 0) {
                            Intent intent = new Intent(mActivity, LargePicActivity.class);
                            PicItem picItem = new PicItem();
                            picItem.large = mItem.file;
                            picItem.thum = mItem.file;
                            intent.putExtra("PICPATH", picItem);
                            PicReviewCountItem reviewCountItem = new PicReviewCountItem();
                            reviewCountItem.reviewCount = mItem.reviewcount;
                            reviewCountItem.itemPosition = mPosition;
                            intent.putExtra("reviewcount", reviewCountItem);
                            intent.putExtra("is_visitor_msg", isVisitorChat);
                            mActivity.startActivity(intent);
                        }
                    } else if (ChatConstant.isChatVideo(mItem.type)) {
                        VideoPreviewActivity.startFrom(mActivity, mItem.file);
                    } else if (mItem.type == ChatConstant.MESSAGE_TYPE_HONGBAO) {
                        // Any status other than invalid, including claimed and all claimed, posts
                        // a claim request.
                        if (mItem.hongbao_status != ChatConstant.HONGBAO_STATUS_INVALID) {// 不是失效的
                            takeHongBao(mItem);
                        }
                    } else if (mItem.type == ChatConstant.MESSAGE_TYPE_AUDIO) {// 语音

                        // Resets the previously tapped voice row before this one takes over; the
                        // new animation itself starts only when startVoiceAnimate is called.
                        if (animationDrawable != null) {
                            animationDrawable.stop();
                            animationDrawable.selectDrawable(0);
                        }

                        if (animationHolder != null) {
                            animationHolder.iv_anim.setVisibility(View.GONE);
                            animationHolder.iv_voice.setVisibility(View.VISIBLE);
                        }

                        // The audio layout's iv_anim must hold an AnimationDrawable, or this cast
                        // throws.
                        animationDrawable = (AnimationDrawable) mHolder.iv_anim.getDrawable();
                        animationHolder = mHolder;

                        // Plays the message file through the shared MediaPlayerUtil instance.
                        MediaPlayerUtil.getInstance().play(mItem.file);
                    } else if (mItem.type == ChatConstant.MESSAGE_TYPE_GIFT) {

                    } else if (mItem.type == ChatConstant.MESSAGE_TYPE_LOCATION) {// 位置
                        Intent intent = new Intent(mActivity, AmapGetLocationActivity.class);
                        LocationItem lci = new LocationItem();
                        lci.lat = mItem.lat;
                        lci.lng = mItem.lng;
                        intent.putExtra("ENABLELOCATION", lci);
                        // MODE 3 is passed to AmapGetLocationActivity as is, together with the
                        // message's coordinates.
                        intent.putExtra("MODE", 3);
                        mActivity.startActivity(intent);
                    } else if (mItem.type == ChatConstant.MESSAGE_TYPE_INFORM) { // 系统通知

                    } else if (mItem.type == ChatConstant.MESSAGE_TYPE_1V1) { // 1V1邀请
                        if (InviteInfoXML.isValied(mItem.valied)) {// 有效
                            checkTicket(mItem);
                        }
                    } else if (mItem.type == ChatConstant.MESSAGE_TYPE_VOICECALL) {// 语音聊

                    } else if (mItem.type == ChatConstant.MESSAGE_TYPE_PRODUCT) { // 商品消息

                    } else if (mItem.type == ChatConstant.MESSAGE_TYPE_HORSE) { // 坐驾消息

                    } else if (mItem.type == ChatConstant.MESSAGE_TYPE_LIANGHAO) { // 靓号消息

                    } else if (mItem.type == ChatConstant.MESSAGE_TYPE_GUIZU) { // 贵族消息

                    } else if (mItem.type == ChatConstant.MESSAGE_TYPE_MULTI_FORWARD) { // 合并转发
                        checkMultiForward(mItem);
                    }
                    break;
                // Resending is delegated to the owner through ChatItemListener.onResend.
                case R.id.v_resend:// 重发
                    if (chatItemListener != null) {
                        chatItemListener.onResend(mItem);
                    }
                    break;
                case R.id.tv_into: {
                    // Accepting an IPv6 invite posts the message's ticket id for a subscriber to
                    // act on.
                    EventBus.getDefault().post(new IPv6AgreeClickEvent(mItem.ticket_id));
                    break;
                }
                case R.id.iv_avatar:

                    // Only avatars of received messages react; tapping your own avatar does
                    // nothing.
                    if (!mItem.issend && chatItemListener != null) {// 别人才能点击
                        chatItemListener.onGoFlutterUserPage(mItem);
                    }
                    break;

                default:

                    // Row background taps are forwarded as a click on the activity's
                    // viewAboveBottomLL, which must exist in mActivity's layout.
                    mActivity.findViewById(R.id.viewAboveBottomLL).callOnClick();
                    break;
            }
        }
    }

    private void showItemMore(ChatTable mMessage, int position) {
    }

    /**
     * Loads every picture message of this chat on the executor, then builds the gallery list on
     * the UI thread from pictures with reviewcount below zero and opens LargePicActivity at the
     * tapped one. Group chats query by groupid and one-to-one chats by remoteid, following the
     * adapter's isGroup flag.
     */
    private void checkChatPic(final ChatTable mItem) {
        if (mExecutorService == null) {
            return;
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                final UserCache uc = UserCache.getInstance().getCache();
                final ChatDao chatDao = XmppHelper.getInstance(App.getApp()).getDataBase(uc.getId()).getChatDao();
                final List<ChatTable> chatList = isGroup ? chatDao.findChatPicGroup(mItem.groupid) : chatDao.findChatPic(mItem.remoteid);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<PicItem> picItems = new ArrayList<PicItem>();
                        PicItem current = null;
                        for (ChatTable item : chatList) {
                            if (item.type == ChatConstant.MESSAGE_TYPE_PIC && item.reviewcount < 0) {
                                PicItem picItem = new PicItem();
                                picItem.large = item.file;
                                picItem.thum = item.file;
                                if (mItem.id == item.id) {
                                    current = picItem;
                                }
                                picItems.add(picItem);
                            }
                        }
                        Intent intent = new Intent(mActivity, LargePicActivity.class);
                        // The tapped picture's index in the filtered list is the start position;
                        // if it was not among the results, the gallery opens at index 0.
                        intent.putExtra("POSITION", current == null ? 0 : picItems.indexOf(current));
                        intent.putExtra("LIST", picItems);
                        intent.putExtra("show_indicator", false);
                        intent.putExtra("is_visitor_msg", isVisitorChat);
                        mActivity.startActivity(intent);
                    }
                });

            }
        });

    }

    private void checkDynamic(ChatTable mItem) {
    }

    private void checkTicket(ChatTable mItem) {
    }

    private void checkMultiForward(ChatTable mItem) {
        // Fills NetConfig.getChatRecordUrl with the UTF-8 URL-encoded file URL, the user's token
        // and the literal "android", then opens the result in WebActivity. Any exception, such as
        // one from encoding, is printed and no page opens.
        String uid = UserCache.getInstance().getCache().getToken();
        try {
            String h5_url = String.format(NetConfig.getChatRecordUrl(), URLEncoder.encode(mItem.getFileUrl(), StandardCharsets.UTF_8.name()), uid, "android");
            Intent intent = new Intent(mActivity, WebActivity.class);
            intent.putExtra("TITLE", mActivity.getString(R.string.chat_multi_forward_7));
            intent.putExtra("URL", h5_url);
            LogUtils.d("跳转H5：" + mItem.getFileUrl() + "\n" + h5_url);
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Long-press handler for avatars, bubble and text. It always returns true, so no click is
     * delivered after a long press.
     */
    private class ItemLongClick implements View.OnLongClickListener {
        private ChatTable mItem;
        private Holder mHolder;
        private int mPosition;

        public ItemLongClick(ChatTable item, Holder holder, int position) {
            this.mItem = item;
            this.mHolder = holder;
            this.mPosition = position;
        }

        @Override
        public boolean onLongClick(View v) {
            // Long presses are consumed with no action in multi-forward mode.
            if (isMultiForwardMode) {
                return true;
            }
            switch (v.getId()) {
                // Both avatar view ids lead to onLongClickAvatar.
                case R.id.iv_avatar:
                case R.id.ivAvatar:
                    if (chatItemListener != null) {
                        chatItemListener.onLongClickAvatar(mItem);
                    }
                    break;
                case R.id.bubbleLL:
                case R.id.tv_text:
                    if (chatItemListener != null) {
                        chatItemListener.onLongClickContent();
                    }

                    // The listener is told about the long press first, then the keyboard is hidden
                    // before the popup is shown over the pressed view.
                    KeyboardUtils.hideSoftInput(mActivity);
                    showChatPopupMenu(v, mItem, mPosition);
                    break;
            }
            return true;
        }
    }


}
