package com.bratetix.commonapp.router.imp;

import com.bratetix.commonbase.fragment.base.BaseFragment;

/**
 * Builds the fragment behind one router key, a new instance on each call.
 */
public interface FragmentRouterImp {
    BaseFragment getFragment();
}
