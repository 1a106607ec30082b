/*
 * Hosts a ChatFragment for a room conversation inside an outer layout. The intent supplies the
 * remote id, name and chat group type, and afterOnCreate configures the fragment with them and
 * shows it in the frame layout. Tapping the outer layer or the fragment's back button closes the
 * screen. Gifts go out in two stages: sendGift fires the HTTP request and queues the gift details,
 * then the EventBus result handler pops the oldest queued gift and, on success, posts it into the
 * chat.
 */
package com.bratetix.commonapp.module.message.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.module.room.RoomHelper;
import com.bratetix.commonbase.util.FragmentManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// activity_roomchat
public class RoomChatActivity extends BaseTransActivity {

    private LinearLayout realLL;

    private FragmentManager fragmentManager;
    private ChatFragment chatFragment;
    private String mRemoteId;
    private String mRemoteName;
    private int mChatGroupType;
    private RoomHelper roomHelper;
    private RelativeLayout parentRL;
    private ArrayList<GiftChatItem> mGiftItems;


    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mRemoteId = intent.getStringExtra("USERID");
        mRemoteName = intent.getStringExtra("NICKNAME");
        // A missing CHATGROUPTYPE extra yields 0.
        mChatGroupType = intent.getIntExtra("CHATGROUPTYPE", 0);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_roomchat);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate, so the GiftSendHttpResult subscriber is active
        // before the base lifecycle runs; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        fragmentManager = new FragmentManager(this, R.id.framelayout);
        chatFragment = new ChatFragment();
        chatFragment.setRemoteId(mRemoteId);
        chatFragment.setFromRoom(true);
        chatFragment.setRemoteName(mRemoteName);
        chatFragment.setChatGroupType(mChatGroupType);
        chatFragment.setOnBackClick(new ChatFragmentListener() {
            @Override
            public void onBackClick() {
                super.onBackClick();
                RoomChatActivity.this.finish();
            }

            @Override
            public boolean onEditMove(int keyboardHeight) {
                super.onEditMove(keyboardHeight);
                // Shifts the content up by the keyboard height so the input stays visible, e.g. a
                // 300 px keyboard gives a translationY of -300.
                realLL.setTranslationY(-keyboardHeight);
                return true;
            }
        });
        fragmentManager.showFragment(chatFragment);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        realLL = this.findViewById(R.id.realLL);
        parentRL = this.findViewById(R.id.parentRL);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // The activity itself is the listener, and onClick finishes it when parentRL is tapped.
        parentRL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.parentRL:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Removes the fragment before super.onDestroy tears the activity down.
        fragmentManager.removeFragment(chatFragment);
        super.onDestroy();
    }

    /**
     * Lazily creates the RoomHelper and the pending list; each call adds exactly one entry, which
     * onSendGiftResult later matches to one result.
     */
    protected void sendGift(String toid, String giftid, String giftnum, String giftname, String giftpic) {
        if (roomHelper == null) {
            roomHelper = new RoomHelper(this);
        }
        roomHelper.sendGiftHttp(toid, giftid, giftnum);
        if (mGiftItems == null) {
            mGiftItems = new ArrayList<>();
        }
        GiftChatItem item = new GiftChatItem();
        item.giftcount = giftnum;
        item.giftid = giftid;
        item.giftname = giftname;
        item.giftpic = giftpic;
        mGiftItems.add(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendGiftResult(GiftSendHttpResult result) {
        // A result that arrives with nothing pending is ignored.
        if (mGiftItems == null || mGiftItems.isEmpty()) {
            return;
        }
        // Results are matched in FIFO order: after sending gift A then gift B, the first result
        // pops A. A failed result still removes its entry, so that gift never appears in the chat.
        GiftChatItem pop = mGiftItems.remove(0);
        if (result.success) {
            if (chatFragment != null) {
                chatFragment.sendGift(pop.giftid, pop.giftname, pop.giftcount, pop.giftpic);
            }
        }
    }


}
