/*
 * Slide-up panel that lists a room's products for one user and links to a web mall or buyer order
 * page. show registers the view on EventBus, animates the content up and requests the first page
 * through YuShangHelper. The reply comes back as a UserProductListData event, is filtered by user
 * id, and checkList updates the title count and passes the page to ListViewHelper. Paging,
 * products chosen in the web page, and cart events all lead back to queryProduct. hide animates
 * the content down, and realHide unregisters from EventBus and hides the view when the animation
 * ends or is cancelled. setActivity must be called before show, because queries and intents use
 * mActivity.
 */
package com.bratetix.commonapp.module.yushang.view.product;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.yushang.YuShangHelper;
import com.bratetix.commonapp.module.yushang.activity.YXTH5Activity;
import com.bratetix.commonapp.module.yushang.user.event.AddToCartEvent;
import com.bratetix.commonapp.module.yushang.user.event.H5ProductChooseEvent;
import com.bratetix.commonapp.module.yushang.user.event.RoomCarActEvent;
import com.bratetix.commonapp.module.yushang.user.event.UserProductListData;
import com.bratetix.commonapp.pojo.yushang.ProductItem;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomProductListView extends ConstraintLayout implements View.OnClickListener {
    public Listener listener;
    private ConstraintLayout parentCL;
    private TextView tv_title;
    private LinearLayout ll_goods_order;
    private LinearLayout ll_add_product;
    private MyRecyclerView rv_list;
    private LinearLayout contentLL;
    /**
     * Sent as the max parameter of the mall page URL.
     */
    private int maxProductNum = 20;
    private boolean isShow = false;
    /**
     * Duration in milliseconds for both the show and hide animations.
     */
    private long dur = 250;
    private Animator.AnimatorListener mHideListener;
    private YuShangHelper listHelper;
    private BaseActivity mActivity;
    private String mUserId;
    private ArrayList<ProductItem> mList;
    private ListViewHelper listViewHelper;
    private int nowModule = AdapterConstant.MODULE_YUSHANG_PRODUCT_LIST_ROOM;
    private ListLoadMoreListener listLoadMoreListener;
    private String roomShowId;
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    /**
     * Advanced by loadmoreData and reused by every later queryProduct, including the reloads
     * triggered by cart events.
     */
    private int pageNo = STARTPAGE;

    public RoomProductListView(Context context) {
        super(context);
        init();
    }

    public RoomProductListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoomProductListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RoomProductListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_productlist, this, true);
        parentCL = (ConstraintLayout) rootView.findViewById(R.id.parentCL);
        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        ll_goods_order = (LinearLayout) rootView.findViewById(R.id.ll_goods_order);
        ll_add_product = (LinearLayout) rootView.findViewById(R.id.ll_add_product);
        rv_list = (MyRecyclerView) rootView.findViewById(R.id.rv_list);
        contentLL = (LinearLayout) rootView.findViewById(R.id.contentLL);
        // Starts hidden; only parentCL gets a click listener here, and the two action rows are
        // wired in setNowModule.
        setVisibility(INVISIBLE);
        parentCL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_product:
                goMall();
                break;
            case R.id.ll_goods_order:
                goOrder();
                break;
            // Clicks on parentCL land here and close the panel.
            default:
                hide();
                break;
        }
    }

    public void goOrder() {
        Intent intent = new Intent();
        // Opens the in-app web activity on the buyer order page, built from the cached user's
        // token.
        intent.putExtra("URL", YuShangHelper.getBuyerOrder(UserCache.getInstance().getCache().token));
        YXTH5Activity.startFrom(mActivity, intent);
    }

    public void goMall() {
        Intent intent = new Intent();
        // Builds host plus the mall path with max=20, and paramUrlToken then adds the user's
        // token.
        intent.putExtra("URL", UrlHelper.paramUrlToken(NetConfig.HOST + "iumobile/h5/templates/mall/product_library.html?&platform=android&max=" + maxProductNum, UserCache.getInstance().getCache().token));
        YXTH5Activity.startFrom(mActivity, intent);
    }


    private void notifyProductNum(String productNum) {
        if (tv_title != null) {
            // Fills the title format string with the count; nothing happens if the title view is
            // missing.
            String format = getResources().getString(R.string.yxt_product_list_title_format);
            String str = String.format(format, productNum);
            tv_title.setText(str);
        }
    }

    public void hide() {
        hideView();
    }

    private void showView() {
        contentLL.setTranslationY(contentLL.getHeight() * 1.5f);
        contentLL.setAlpha(0.5f);
        try {
            // greenrobot EventBus throws when a subscriber registers twice, and this call ignores
            // that.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        setVisibility(VISIBLE);
        ViewPropertyAnimator animate = contentLL.animate();
        animate.alpha(1)
                .translationY(0)
                .setDuration(dur)
                .setListener(null);
    }

    private void hideView() {
        ViewPropertyAnimator animate = contentLL.animate();
        // Slides down by one content height to half opacity, while show starts 1.5 heights below.
        animate.alpha(0.5f)
                .translationY(contentLL.getHeight())
                .setDuration(dur)
                .setListener(newHideListener());
    }

    /**
     * Built once and reused for every hide.
     */
    private Animator.AnimatorListener newHideListener() {
        if (mHideListener == null) {
            mHideListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    realHide();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Cancel also finishes the hide, so an interrupted animation still unregisters
                    // and hides the panel.
                    realHide();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            };
        }
        return mHideListener;
    }

    /**
     * Clears isShow and reports onClose only after the panel is invisible.
     */
    private void realHide() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        setVisibility(INVISIBLE);
        isShow = false;
        if (listener != null) {
            listener.onClose();
        }
    }

    /**
     * Unregisters without animating, changing visibility or calling the listener.
     */
    public void release() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only when the panel is already hidden; if it is visible, it starts hiding and
     * returns false.
     */
    public boolean canBackPress() {
        if (getVisibility() == VISIBLE) {
            hide();
            return false;
        } else {
            return true;
        }
    }

    public void show(String userid) {
        mUserId = userid;
        // Registration in showView happens before queryProduct so the reply event can be received.
        showView();
        isShow = true;
        queryProduct();

        if (listener != null) {
            listener.onShow();
        }
    }

    public void setActivity(BaseActivity activity) {
        mActivity = activity;
    }


    /**
     * Only these two module values change the action rows, and their click listeners are attached
     * only here. It must run before the first show, because initList copies nowModule into
     * ListViewHelper just once.
     */
    public void setNowModule(int module) {
        nowModule = module;
        if (module == AdapterConstant.MODULE_GOODS_ROOM_LIST) {
            if (ll_goods_order != null) {
                ll_goods_order.setVisibility(GONE);
            }
            if (ll_add_product != null) {
                ll_add_product.setVisibility(VISIBLE);
                ll_add_product.setOnClickListener(this);
            }

        } else if (module == AdapterConstant.MODULE_GOODS_ROOM_LIST_VIEWER) {//可以查看订单
            if (ll_goods_order != null) {
                ll_goods_order.setVisibility(VISIBLE);
                ll_goods_order.setOnClickListener(this);

            }
            if (ll_add_product != null) {
                ll_add_product.setVisibility(GONE);
            }
        }
    }

    public void setRoomShowId(String roomShowId) {
        this.roomShowId = roomShowId;
    }


    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }

        // The helper is created once; later changes to module or room id do not reach it.
        if (listViewHelper == null) {
            listViewHelper = new ListViewHelper(mActivity);
            listViewHelper.setNowModule(nowModule);
            listViewHelper.setRoomShowId(roomShowId);
            listViewHelper.setList(mList);
            listViewHelper.setListView(rv_list);
            listViewHelper.setListLoadMoreListener(newLoadMoreListener());
            listViewHelper.initAdapter();
        }

    }

    /**
     * One listener is created and reused, and each load-more request leads to loadmoreData.
     */
    private ListLoadMoreListener newLoadMoreListener() {
        if (listLoadMoreListener == null) {
            listLoadMoreListener = new ListLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadmoreData();
                }
            };
        }
        return listLoadMoreListener;
    }

    /**
     * Nothing is returned here; the result arrives through onUserProductListData.
     */
    private void queryProduct() {
        if (listHelper == null) {
            listHelper = new YuShangHelper(mActivity.getApplication());
        }
        initList();

        int neednum = 100;
        listHelper.queryRoomProductList(mUserId, pageNo, neednum);

    }

    private void addToCart(String ids) {
        if (listHelper == null) {
            listHelper = new YuShangHelper(mActivity.getApplication());
        }
        listHelper.addProductToCart(mActivity, ids);
    }

    /**
     * Does nothing if no query has ever run. Otherwise the next page number comes from the current
     * list and the 100-item size.
     */
    private void loadmoreData() {
        if (listHelper == null) {
            return;
        }
        int neednum = 100;
        pageNo = YuShangHelper.getNextPageNo(mList, neednum);
        queryProduct();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserProductListData(UserProductListData event) {
        // Ignores lists for other users; mUserId is set by show.
        if (!mUserId.equals(event.userid)) {
            return;
        }
        checkList(event.list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5ProductChooseEvent(H5ProductChooseEvent event) {
        // Products chosen in the web page are added to the cart.
        addToCart(event.product_ids);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddToCartEvent(AddToCartEvent event) {
        // Failed adds are ignored; a success reloads at the current pageNo.
        if (!event.isOk) {
            return;
        }
        queryProduct();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomCarActEvent(RoomCarActEvent event) {
        queryProduct();
    }

    private void checkList(ArrayList<ProductItem> list) {

        // The title counts only this page: 100 items and then a page of 30 shows 30.
        if (ListUtil.isEmptyOrNull(list)) {
            notifyProductNum("0");
        } else {
            notifyProductNum(String.valueOf(list.size()));
        }

        // A null pull layout means only the list and adapters are updated.
        listViewHelper.operateGetList(null, mList, pageNo, pageNum, STARTPAGE, list);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Builds six sample items named with suffixes 0 to 5, prices 100 to 105 and sell counts 10 to
     * 15.
     */
    private ArrayList<ProductItem> getLocalTestItems() {
        ArrayList<ProductItem> items = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            ProductItem p = new ProductItem();
            p.name = "商品" + i;
            p.price = "" + (100 + i);
            p.title = "title";
            p.sell_num = "" + (10 + i);
            p.image = "https://www.easyicon.net/api/resizeApi.php?id=1283633&size=96";
            items.add(p);
        }
        return items;
    }


    /**
     * Empty default callbacks let callers override only onShow or onClose.
     */
    public static class Listener {
        public void onShow() {

        }

        public void onClose() {

        }
    }
}
