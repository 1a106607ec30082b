/*
 * Implements FragmentRouterImp instead of extending ClassRouter, so each getFragment call builds
 * and returns a new HotFragment.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.hot.HotFragment;
import com.bratetix.commonapp.router.imp.FragmentRouterImp;
import com.bratetix.commonbase.fragment.base.BaseFragment;

public class DefautlHotRouter implements FragmentRouterImp {
    @Override
    public BaseFragment getFragment() {
        return new HotFragment();
    }
}
