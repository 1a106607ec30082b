/*
 * Shows one scrolling screen made of independent section views: two banners, two mini rank views,
 * a fly view, recommended-live, simple-live, simple-oto and recommended-users views. All are
 * looked up from fragment_oto_live. Each section loads its own data. The fragment registers each
 * one with the host activity, asks all of them to reload on start and on pull-down, and forwards
 * pause, resume and release to them. Each view is null-checked before use, so the layout can leave
 * any section out.
 */
package com.bratetix.commonapp.module.hot;

import android.os.Bundle;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.hot.bannerview.SuperBannerView;
import com.bratetix.commonapp.module.hot.special.oto.SimpleOtoView;
import com.bratetix.commonapp.module.hot.special.rec.RecLiveView;
import com.bratetix.commonapp.module.hot.special.simple.SimpleLiveView;
import com.bratetix.commonapp.module.hot.special.users.RecUsersView;
import com.bratetix.commonapp.widget.view.laba.LaBaFlyView;
import com.bratetix.commonapp.widget.view.rank.MiniRankView;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import lib.pulllayout.PullLayout;

/**
 * Holds no list data of its own; the only state is the view references set in onFindView.
 */
public class OtoLiveFragment extends BaseFragment implements HotBaseImp {

    private PullLayout pullView;
    private SuperBannerView hotBannerView;
    private SuperBannerView extraBannerView;
    private MiniRankView minirank_contri;
    private MiniRankView minirank_meili;
    private LaBaFlyView laBaFlyView;
    private RecLiveView recliveView;
    private SimpleLiveView simpleliveView;
    private SimpleOtoView simpleotoView;
    private RecUsersView recusersView;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_oto_live);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Loads every section once after creation; after that, data reloads only through the pull-down
     * refresh.
     */
    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        refreshData();
    }

    @Override
    public void afterOnCreateAndFirstVisible() {
        super.afterOnCreateAndFirstVisible();
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        // Any id missing from the layout leaves its field null, and every later use checks for
        // that.
        pullView = (PullLayout) findViewById(R.id.pullView);
        hotBannerView = (SuperBannerView) findViewById(R.id.hotBannerView);
        extraBannerView = (SuperBannerView) findViewById(R.id.extraBannerView);
        minirank_contri = (MiniRankView) findViewById(R.id.minirank_contri);
        minirank_meili = (MiniRankView) findViewById(R.id.minirank_meili);
        laBaFlyView = (LaBaFlyView) findViewById(R.id.laBaFlyView);
        recliveView = (RecLiveView) findViewById(R.id.recliveView);
        simpleliveView = (SimpleLiveView) findViewById(R.id.simpleliveView);
        simpleotoView = (SimpleOtoView) findViewById(R.id.simpleotoView);
        recusersView = (RecUsersView) findViewById(R.id.recusersView);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (pullView != null) {
            pullView.setDelayDist(150.0F);
            // Only pulling down from the top is enabled; there is no footer loading on this
            // screen.
            pullView.setCanPullFoot(false);
        }

        // Every section view is registered with the host activity before its data or lifecycle
        // calls are used.
        if (hotBannerView != null) {
            hotBannerView.regist(getActivity());
        }
        if (extraBannerView != null) {
            extraBannerView.regist(getActivity());
        }
        if (minirank_contri != null) {
            minirank_contri.regist(getActivity());
        }
        if (minirank_meili != null) {
            minirank_meili.regist(getActivity());
        }
        if (laBaFlyView != null) {
            laBaFlyView.regist(getActivity());
        }
        if (recliveView != null) {
            recliveView.regist(getActivity());
        }
        if (simpleliveView != null) {
            simpleliveView.regist(getActivity());
        }
        if (simpleotoView != null) {
            simpleotoView.regist(getActivity());
        }
        if (recusersView != null) {
            recusersView.regist(getActivity());
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (pullView != null) {
            // A pull-down reloads all sections through refreshData, the same path used at
            // creation.
            pullView.setPullListener(new PullLayout.PullListener() {

                @Override
                public void onHeading(PullLayout pullToRefreshLayout) {
                    super.onHeading(pullToRefreshLayout);
                    refreshData();
                }
            });
        }

    }

    /**
     * Of all the sections, only the two banners and the fly view receive resume and pause calls.
     */
    @Override
    protected void onResumed() {
        super.onResumed();
        if (hotBannerView != null) {
            hotBannerView.onResume();
        }
        if (extraBannerView != null) {
            extraBannerView.onResume();
        }
        if (laBaFlyView != null) {
            laBaFlyView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (hotBannerView != null) {
            hotBannerView.onPause();
        }
        if (extraBannerView != null) {
            extraBannerView.onPause();
        }
        if (laBaFlyView != null) {
            laBaFlyView.onPause();
        }
    }

    /**
     * All nine section views are released here, including those that never got resume or pause
     * calls.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hotBannerView != null) {
            hotBannerView.release();
        }
        if (extraBannerView != null) {
            extraBannerView.release();
        }
        if (minirank_contri != null) {
            minirank_contri.release();
        }
        if (minirank_meili != null) {
            minirank_meili.release();
        }
        if (laBaFlyView != null) {
            laBaFlyView.release();
        }
        if (recliveView != null) {
            recliveView.release();
        }
        if (simpleliveView != null) {
            simpleliveView.release();
        }
        if (simpleotoView != null) {
            simpleotoView.release();
        }
        if (recusersView != null) {
            recusersView.release();
        }
    }

    /**
     * Each call starts a reload in every section that exists.
     */
    private void refreshData() {
        if (hotBannerView != null) {
            hotBannerView.refreshData();
        }
        if (extraBannerView != null) {
            extraBannerView.refreshData();
        }
        if (minirank_contri != null) {
            minirank_contri.refreshData();
        }
        if (minirank_meili != null) {
            minirank_meili.refreshData();
        }
        if (laBaFlyView != null) {
            laBaFlyView.refreshData();
        }
        if (recliveView != null) {
            recliveView.refreshData();
        }
        if (simpleliveView != null) {
            simpleliveView.refreshData();
        }
        if (simpleotoView != null) {
            simpleotoView.refreshData();
        }
        if (recusersView != null) {
            recusersView.refreshData();
        }
    }
}
