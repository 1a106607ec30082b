/*
 * Renders a status badge for live-list items and users from flags on a LiveItem or from plain
 * booleans. The badge is an icon, a text label, a background and an optional animation view. Three
 * XML attributes fix its behaviour at construction. The UI tag picks both the inflated layout and
 * which branch of setData and setUserStatus runs. The verify mode drives setVerifyStatus, and the
 * live-UI value chooses between a password-only display and the full labelled display.
 * obtainStyledAttributes has to run before init, because init branches on mUITag.
 */
package com.bratetix.commonapp.widget.view.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.util.ResBitmapCache;

import lib.shapeview.imageview.AutoAniImageView;
import lib.util.StringUtil;

public class StatusView extends RelativeLayout {
    /**
     * UI tag values for statusview_uitag. A value outside 1 to 3 matches no branch in setData, so
     * that call then changes nothing.
     */
    private static final int UI_LIVE = 1;
    private static final int UI_OTO = 2;
    private static final int UI_USER = 3;
    /**
     * statusview_live_ui values. LIVE_UI_AMI switches setData to the password-only display for
     * live items.
     */
    private static final int LIVE_UI_NORMAL = 0;
    private static final int LIVE_UI_AMI = 1;
    /**
     * statusview_verify_mode values, which setVerifyStatus uses to pick the flag that controls
     * visibility.
     */
    private static final int VERIFY_NULL = 0;
    private static final int VERIFY_IDENTITY = 1;
    private static final int VERIFY_PERSONAL = 2;
    private int mUITag;
    private TextView tv_status;
    private ImageView iv_status;
    private AutoAniImageView aiv_autoani;

    private LinearLayout ll_status;
    private int mVerifyMode;
    private int mLiveUI;

    /**
     * This constructor reads no attributes, so mUITag stays 0. As a result, init inflates the live
     * layout, setData matches no tag and does nothing, and setVerifyStatus always shows the view.
     */
    public StatusView(Context context) {
        super(context);
        mLiveUI = LIVE_UI_NORMAL;
        init();
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mLiveUI is set here, but obtainStyledAttributes then overwrites it from the attribute.
        mLiveUI = LIVE_UI_NORMAL;
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLiveUI = LIVE_UI_NORMAL;
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mLiveUI = LIVE_UI_NORMAL;
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The statusview_uitag, statusview_verify_mode and statusview_live_ui attributes default to
        // UI_LIVE, VERIFY_NULL and LIVE_UI_NORMAL.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StatusView, defStyleAttr, defStyleRes);
        mUITag = a.getInteger(R.styleable.StatusView_statusview_uitag, UI_LIVE);
        mVerifyMode = a.getInteger(R.styleable.StatusView_statusview_verify_mode, 0);
        mLiveUI = a.getInteger(R.styleable.StatusView_statusview_live_ui, 0);
        a.recycle();
    }

    private void init() {
        View view = null;
        // Only UI_USER gets the user layout. UI_LIVE, UI_OTO and any other tag share the live
        // layout.
        if (mUITag == UI_USER) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.layout_user_status, this, true);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_status, this, true);
        }
        iv_status = view.findViewById(R.id.iv_status_in);
        tv_status = view.findViewById(R.id.tv_status_in);
        aiv_autoani = view.findViewById(R.id.aiv_autoani);
        ll_status = view.findViewById(R.id.ll_status);
    }

    /**
     * Under VERIFY_NULL, or any mode value other than 1 and 2, can stays true and the view is
     * always shown. Otherwise the matching flag decides: mode 1 with identity false gives GONE.
     */
    public void setVerifyStatus(boolean identity, boolean personal) {
        boolean can = true;

        if (mVerifyMode == VERIFY_NULL) {
        } else if (mVerifyMode == VERIFY_IDENTITY) {
            can = identity;
        } else if (mVerifyMode == VERIFY_PERSONAL) {
            can = personal;
        }

        setVisibility(can ? VISIBLE : GONE);
    }

    /**
     * li must be non-null, and on the non-video live path li.anchor is read for its password, so
     * it must be non-null there too. A branch changes only the icon, text, background, animation
     * or selection state it touches, so values set by an earlier call can remain.
     */
    public void setData(LiveItem li) {
        if (mUITag == UI_LIVE) {
            // A video item shows the short-video icon only when isDuanJu is true; otherwise the
            // icon stays invisible but keeps its place. The animation is hidden only when the icon
            // view exists.
            if (li.isVideoItem()) {
                if (iv_status != null) {
                    if (li.isDuanJu()) {
                        iv_status.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.littlevideo));
                        iv_status.setVisibility(VISIBLE);
                    } else {
                        iv_status.setVisibility(INVISIBLE);
                    }

                    if (aiv_autoani != null) {
                        aiv_autoani.setVisibility(GONE);
                    }
                }
            } else {
                if (iv_status != null) {
                    iv_status.setVisibility(VISIBLE);
                }
                // In the password-only display, the whole badge is visible only for a live,
                // non-paid item whose anchor has a non-empty password, and it then shows
                // ic_live_pwd. Offline, paid and open rooms all leave it INVISIBLE.
                if (mLiveUI == LIVE_UI_AMI) {
                    if (li.isLiving()) {
                        if (li.isPayMode()) {
                            setVisibility(View.INVISIBLE);
                        } else {
                            if (!StringUtil.isEmptyOrNull(li.anchor.pwd)) {
                                if (iv_status != null) {
                                    iv_status.setImageResource(R.drawable.ic_live_pwd);
                                }
                                setVisibility(View.VISIBLE);
                            } else {
                                setVisibility(View.INVISIBLE);
                            }
                        }
                    } else {
                        setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (li.isLiving()) {
                        if (aiv_autoani != null) {
                            aiv_autoani.setVisibility(VISIBLE);
                        }
                        // Paid rooms take priority over password rooms, so a paid room that also
                        // has a password still shows the paid icon.
                        if (li.isPayMode()) {
                            if (iv_status != null) {
                                iv_status.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.shoufei));
                            }
                            if (tv_status != null) {
                                // When the boolean resource shoufei_2_mode is true, isShowMode
                                // picks between two paid labels and backgrounds. Otherwise a
                                // single paid label with the shared background is used.
                                if (getResources().getBoolean(R.bool.shoufei_2_mode)) {
                                    if (li.isShowMode()) {
                                        tv_status.setText(getResources().getString(R.string.LiveList_status_shoufei_2));
                                        setBackgroundResource(R.drawable.shape_live_status_bg_sf_2);
                                    } else {
                                        tv_status.setText(getResources().getString(R.string.LiveList_status_shoufei_1));
                                        setBackgroundResource(R.drawable.shape_live_status_bg_sf_1);
                                    }
                                } else {
                                    tv_status.setText(getResources().getString(R.string.LiveList_status_shoufei));
                                    setBackgroundResource(R.drawable.shape_live_status_bg);
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(li.anchor.pwd)) {
                                if (iv_status != null) {
                                    iv_status.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.mima));
                                }
                                if (tv_status != null) {
                                    tv_status.setText(getResources().getString(R.string.LiveList_status_mima));
                                    // Backgrounds are set only inside the tv_status checks, so
                                    // without a text view the badge background stays as it was.
                                    setBackgroundResource(R.drawable.shape_live_status_bg);
                                }
                            } else {
                                if (iv_status != null) {
                                    iv_status.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.ic_living));
                                }
                                if (tv_status != null) {
                                    tv_status.setText(getResources().getString(R.string.LiveList_status_ing));
                                    setBackgroundResource(R.drawable.shape_live_status_bg);
                                }
                            }
                        }
                    } else {
                        // A room that is not live hides the animation and shows the rest icon and
                        // label.
                        if (aiv_autoani != null) {
                            aiv_autoani.setVisibility(GONE);
                        }
                        if (iv_status != null) {
                            iv_status.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.rest));
                        }
                        if (tv_status != null) {
                            tv_status.setText(getResources().getString(R.string.LiveList_status_rest));
                            setBackgroundResource(R.drawable.shape_live_status_bg);
                        }
                    }
                }
            }
        } else if (mUITag == UI_OTO) {
            // Offline is checked first, so an item reporting both offline and free shows as
            // offline. Free and busy share the living_oto icon and the visible animation, and
            // differ only in their label.
            if (li.isOtoOffLine()) {
                if (aiv_autoani != null) {
                    aiv_autoani.setVisibility(GONE);
                }
                if (iv_status != null) {
                    iv_status.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.offline));
                }
                if (tv_status != null) {
                    tv_status.setText(getResources().getString(R.string.LiveList_status_rest_oto));
                }
            } else if (li.isOtoFree()) {
                if (aiv_autoani != null) {
                    aiv_autoani.setVisibility(VISIBLE);
                }
                if (iv_status != null) {
                    iv_status.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.living_oto));
                }
                if (tv_status != null) {
                    tv_status.setText(getResources().getString(R.string.LiveList_status_ing_oto));
                }
            } else {
                if (aiv_autoani != null) {
                    aiv_autoani.setVisibility(VISIBLE);
                }
                if (iv_status != null) {
                    iv_status.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.living_oto));
                }
                if (tv_status != null) {
                    tv_status.setText(getResources().getString(R.string.LiveList_status_busy_oto));
                }
            }
        } else if (mUITag == UI_USER) {
            // The user layout shows state through ll_status selection. It is unselected only when
            // offline and selected for both free and busy, with the label telling those two apart.
            if (li.isOtoOffLine()) {
//没约单，也没在约单过程中
                if (ll_status != null) {
                    ll_status.setSelected(false);
                }
                if (tv_status != null) {
                    tv_status.setText(getResources().getString(R.string.LiveList_status_rest_oto));
                }
            } else {
//在约单中
                if (li.isOtoFree()) {
//有空闲，可以约单
                    if (ll_status != null) {
                        ll_status.setSelected(true);
                    }
                    if (tv_status != null) {
                        tv_status.setText(getResources().getString(R.string.LiveList_status_ing_oto));
                    }
                } else {
//全忙，不可约单
                    if (ll_status != null) {
                        ll_status.setSelected(true);
                    }
                    if (tv_status != null) {
                        tv_status.setText(getResources().getString(R.string.LiveList_status_busy_oto));
                    }
                }
            }
        }
    }

    /**
     * This gives an icon-only status: true shows living_oto and false shows offline. It ignores
     * the UI tag and always writes iv_status.
     */
    public void setUserStatus(boolean isonline) {
        if (isonline) {
            iv_status.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.living_oto));
        } else {
            iv_status.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.offline));
        }
    }

    /**
     * Applies the same user-layout rule as setData's UI_USER branch, but from two flags instead of
     * a LiveItem.
     */
    public void setUserStatus(boolean isotofree, boolean isotooffline) {
        if (mUITag == UI_USER) {
            if (isotooffline) {
//没约单，也没在约单过程中
                if (ll_status != null) {
                    ll_status.setSelected(false);
                }
                if (tv_status != null) {
                    tv_status.setText(getResources().getString(R.string.LiveList_status_rest_oto));
                }
            } else {
//在约单中
                if (isotofree) {
//有空闲，可以约单
                    if (ll_status != null) {
                        ll_status.setSelected(true);
                    }
                    if (tv_status != null) {
                        tv_status.setText(getResources().getString(R.string.LiveList_status_ing_oto));
                    }
                } else {
//全忙，不可约单
                    if (ll_status != null) {
                        ll_status.setSelected(true);
                    }
                    if (tv_status != null) {
                        tv_status.setText(getResources().getString(R.string.LiveList_status_busy_oto));
                    }
                }
            }
        } else {
            // Every non-user tag gets an icon only. isotooffline wins over isotofree, so (true,
            // true) shows offline, (false, true) shows living_oto and (false, false) shows rest.
            if (isotooffline) {
//既然没有查到在线，在没开通，那肯定关联就不存在了
                iv_status.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.offline));
            } else {
                if (isotofree) {
//在约单中
                    iv_status.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.living_oto));
                } else {
//没约单,但他是开通了业务的
                    iv_status.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.rest));
                }
            }
        }
    }
}
