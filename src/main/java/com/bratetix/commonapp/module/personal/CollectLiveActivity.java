/*
 * Hosts CollectLiveFragment in the fl_container frame under a title bar whose back button closes
 * the screen. The fragment is attached only on the first creation, so a restored one is reused.
 */
package com.bratetix.commonapp.module.personal;

import android.os.Bundle;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseBindingActivity;
import com.bratetix.commonapp.databinding.ActivityCollectLiveBinding;

public class CollectLiveActivity extends BaseBindingActivity<ActivityCollectLiveBinding> {

    @Override
    protected ActivityCollectLiveBinding bindingView() {
        // Built from the activity's own inflater; the base class keeps it in the binding field
        // used by onSetListener.
        return ActivityCollectLiveBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) != null) {
            return;
        }
        CollectLiveFragment fragment = new CollectLiveFragment();
        // A new fragment is added only when the container holds no restored fragment.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        binding.ivBack.setOnClickListener(v -> finish());
    }

}
