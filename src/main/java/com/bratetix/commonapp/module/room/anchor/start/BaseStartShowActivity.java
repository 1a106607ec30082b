/*
 * Base for broadcast-start screens that controls whether an account may go live. checkVerify
 * returns true to let the caller proceed. On false it has already acted: it finishes the screen
 * with a toast for a banned or under-review account, or shows the verification dialog when the
 * config requires personal verification. The dialog is built once and reused. Confirming it opens
 * the identity screen through the router, and dismissing it finishes this activity.
 */
package com.bratetix.commonapp.module.room.anchor.start;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.config.ConfigCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.room.dialog.NeedVerifyTip;
import com.bratetix.commonapp.router.manager.RouterManager;

public abstract class BaseStartShowActivity extends BaseRouterActivity {
    private NeedVerifyTip needVerifyTip;

    /**
     * When islive is false, every check is skipped and the result is true. The ban check comes
     * first, so a banned account never sees the verification prompt.
     */
    protected final boolean checkVerify(boolean islive) {
        if (islive) {
            UserCache userCache = UserCache.getInstance().getCache();
            if (userCache.isNoPlay()) {//禁播
                showToastLong(getResources().getString(R.string.plusfunction_txt_jinbo));
                finish();
                return false;
            }
            if (!userCache.isVerified())//未实名
            {
                if (userCache.isVerifing()) {//正在审核中
                    showToastLong(getResources().getString(R.string.plusfunction_txt_verifing));
                    finish();
                    return false;
                }
                ConfigCache config = ConfigCache.getCache(getApplication());
                // An unverified account that is not under review still passes when the config does
                // not require personal verification.
                if (config.need_person_verify) {
                    showVerifyTip();
                    return false;
                }
            }
        }
        return true;
    }

    private final void showVerifyTip() {
        // Built on first use and kept, so repeated checks show the same dialog instance.
        if (needVerifyTip == null) {
            needVerifyTip = new NeedVerifyTip(this);
            needVerifyTip.setListener(new NeedVerifyTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    //去实名
                    RouterManager.getActivityRouter("IDENTITYACTIVITY").startActivity(BaseStartShowActivity.this, null);
                }

                @Override
                public void onDismiss() {
                    super.onDismiss();
                    BaseStartShowActivity.this.finish();
                }
            });
        }
        needVerifyTip.show();
    }
}
