package com.bratetix.commonapp.module.versioncheck.activity;

import com.bratetix.commonapp.application.activity.BaseTransActivity;

/**
 * Base of the update screens; VerCheckHelper shows no update prompt over a screen of this kind.
 */
public abstract class BaseAppUpdateActivity extends BaseTransActivity {
}
