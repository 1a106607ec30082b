/*
 * Shows four verification items, each as its own row: profile data, contact details, photos and
 * video. A status object arrives in the launching intent under "AUTHSTATUS". checkStatus paints
 * each row from the matching status string, choosing between the verified, failed, pending and
 * not-started looks. Tapping a row opens the matching edit or upload screen, but only if the
 * status object allows editing. When that screen returns RESULT_OK, the item is marked pending
 * locally and every row is painted again. The activity registers with EventBus for its whole
 * lifetime and removes itself in onDestroy.
 */
package com.bratetix.commonapp.module.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.dynamic.activity.publish.PublishPicActivity;
import com.bratetix.commonapp.module.dynamic.activity.publish.PublishVideoActivity;
import com.bratetix.commonapp.module.identy.merge.auth.ProfileAuthEditActivity;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.pojo.iden.AuthStatusResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class AnchorAuthenticationActivity extends BaseTitleActivity {

    /**
     * Any of these rows may be missing from the layout. Each is null-checked before a listener is
     * attached and before its status is painted, so a missing row is skipped.
     */
    private ConstraintLayout cl_auth_data;
    private ConstraintLayout cl_auth_contact;
    private ConstraintLayout cl_auth_photo;
    private ConstraintLayout cl_auth_video;

    private TextView tv_status_data;
    private TextView tv_status_contact;
    private TextView tv_status_photo;
    private TextView tv_status_video;

    /**
     * On the status icon, the selected state marks verified (true) apart from not started (false).
     * The icon is hidden while the text label is in use.
     */
    private ImageView iv_status_data;
    private ImageView iv_status_contact;
    private ImageView iv_status_photo;
    private ImageView iv_status_video;


    /**
     * The arrow is visible only in the failed and not-started states. In the verified and pending
     * states it is GONE.
     */
    private ImageView iv_arrow_data;
    private ImageView iv_arrow_contact;
    private ImageView iv_arrow_photo;
    private ImageView iv_arrow_video;

    private ImageView iv_back;

    /**
     * Must be supplied by the launching intent. checkStatus and every go* method dereference it
     * without a null check.
     */
    private AuthStatusResponse mAuthStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate runs the base lifecycle hooks, and paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mAuthStatus = (AuthStatusResponse) intent.getSerializableExtra("AUTHSTATUS");
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_anchor_authentication);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Relies on onGetIntent and onFindView having already filled mAuthStatus and the row
        // views.
        checkStatus();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        cl_auth_data = findViewById(R.id.cl_auth_data);
        cl_auth_contact = findViewById(R.id.cl_auth_contact);
        cl_auth_photo = findViewById(R.id.cl_auth_photo);
        cl_auth_video = findViewById(R.id.cl_auth_video);
        tv_status_data = findViewById(R.id.tv_status_data);
        tv_status_contact = findViewById(R.id.tv_status_contact);
        tv_status_photo = findViewById(R.id.tv_status_photo);
        tv_status_video = findViewById(R.id.tv_status_video);
        iv_status_data = findViewById(R.id.iv_status_data);
        iv_status_contact = findViewById(R.id.iv_status_contact);
        iv_status_photo = findViewById(R.id.iv_status_photo);
        iv_status_video = findViewById(R.id.iv_status_video);

        iv_arrow_data = findViewById(R.id.iv_arrow_data);
        iv_arrow_contact = findViewById(R.id.iv_arrow_contact);
        iv_arrow_photo = findViewById(R.id.iv_arrow_photo);
        iv_arrow_video = findViewById(R.id.iv_arrow_video);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        if (cl_auth_data != null) {
            cl_auth_data.setOnClickListener(this);
        }
        if (cl_auth_contact != null) {
            cl_auth_contact.setOnClickListener(this);
        }
        if (cl_auth_photo != null) {
            cl_auth_photo.setOnClickListener(this);
        }
        if (cl_auth_video != null) {
            cl_auth_video.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Dispatches row taps to the go* methods, each of which may silently do nothing when its
        // item cannot be edited.
        switch (v.getId()) {
            case R.id.cl_auth_data:
                goToEditData();
                break;
            case R.id.cl_auth_contact:
                goToEditContact();
                break;
            case R.id.cl_auth_photo:
                goToUpPhotos();
                break;
            case R.id.cl_auth_video:
                goToUpVideos();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserNotify(NotifyUserData evnet) {

    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResumed() {
        super.onResumed();

    }

    /**
     * The same four-way test is applied to all four rows, in this order: verified, failed,
     * pending, then not started. Because a failed check is tried before pending, a status string
     * is shown by the first predicate it matches. For example, a failed contact status shows the
     * text from getAuth_Txt unselected, hides the icon and shows the arrow.
     */
    private void checkStatus() {
        if (cl_auth_data != null) {
            String status = mAuthStatus.nag_pass;
            if (mAuthStatus.isAuthed(status)) {
                tv_status_data.setVisibility(View.INVISIBLE);
                iv_status_data.setSelected(true);
                iv_status_data.setVisibility(View.VISIBLE);
                iv_arrow_data.setVisibility(View.GONE);
            } else if (mAuthStatus.isAuthFail(status)) {
                tv_status_data.setSelected(false);
                tv_status_data.setText(mAuthStatus.getAuth_Txt(getResources(), status));
                tv_status_data.setVisibility(View.VISIBLE);
                iv_status_data.setVisibility(View.INVISIBLE);
                iv_arrow_data.setVisibility(View.VISIBLE);
            } else if (mAuthStatus.isAuthing(status)) {
                tv_status_data.setSelected(true);
                tv_status_data.setText(mAuthStatus.getAuth_Txt(getResources(), status));
                tv_status_data.setVisibility(View.VISIBLE);
                iv_status_data.setVisibility(View.INVISIBLE);
                iv_arrow_data.setVisibility(View.GONE);
            } else {
                tv_status_data.setVisibility(View.INVISIBLE);
                iv_status_data.setSelected(false);
                iv_status_data.setVisibility(View.VISIBLE);
                iv_arrow_data.setVisibility(View.VISIBLE);
            }
        }

        if (cl_auth_contact != null) {
            String status = mAuthStatus.ne_pass;
            if (mAuthStatus.isAuthed(status)) {
                tv_status_contact.setVisibility(View.INVISIBLE);
                iv_status_contact.setSelected(true);
                iv_status_contact.setVisibility(View.VISIBLE);
                iv_arrow_contact.setVisibility(View.GONE);
            } else if (mAuthStatus.isAuthFail(status)) {
                tv_status_contact.setSelected(false);
                tv_status_contact.setText(mAuthStatus.getAuth_Txt(getResources(), status));
                tv_status_contact.setVisibility(View.VISIBLE);
                iv_status_contact.setVisibility(View.INVISIBLE);
                iv_arrow_contact.setVisibility(View.VISIBLE);
            } else if (mAuthStatus.isAuthing(status)) {
                tv_status_contact.setSelected(true);
                tv_status_contact.setText(mAuthStatus.getAuth_Txt(getResources(), status));
                tv_status_contact.setVisibility(View.VISIBLE);
                iv_status_contact.setVisibility(View.INVISIBLE);
                iv_arrow_contact.setVisibility(View.GONE);
            } else {
                tv_status_contact.setVisibility(View.INVISIBLE);
                iv_status_contact.setSelected(false);
                iv_status_contact.setVisibility(View.VISIBLE);
                iv_arrow_contact.setVisibility(View.VISIBLE);
            }
        }

        if (cl_auth_photo != null) {
            String status = mAuthStatus.photo_pass;
            if (mAuthStatus.isAuthed(status)) {
                tv_status_photo.setVisibility(View.INVISIBLE);
                iv_status_photo.setSelected(true);
                iv_status_photo.setVisibility(View.VISIBLE);
                iv_arrow_photo.setVisibility(View.GONE);
            } else if (mAuthStatus.isAuthFail(status)) {
                tv_status_photo.setSelected(false);
                tv_status_photo.setText(mAuthStatus.getAuth_Txt(getResources(), status));
                tv_status_photo.setVisibility(View.VISIBLE);
                iv_status_photo.setVisibility(View.INVISIBLE);
                iv_arrow_photo.setVisibility(View.VISIBLE);
            } else if (mAuthStatus.isAuthing(status)) {
                tv_status_photo.setSelected(true);
                tv_status_photo.setText(mAuthStatus.getAuth_Txt(getResources(), status));
                tv_status_photo.setVisibility(View.VISIBLE);
                iv_status_photo.setVisibility(View.INVISIBLE);
                iv_arrow_photo.setVisibility(View.GONE);
            } else {
                tv_status_photo.setVisibility(View.INVISIBLE);
                iv_status_photo.setSelected(false);
                iv_status_photo.setVisibility(View.VISIBLE);
                iv_arrow_photo.setVisibility(View.VISIBLE);
            }
        }

        if (cl_auth_video != null) {
            String status = mAuthStatus.video_pass;
            if (mAuthStatus.isAuthed(status)) {
                tv_status_video.setVisibility(View.INVISIBLE);
                iv_status_video.setSelected(true);
                iv_status_video.setVisibility(View.VISIBLE);
                iv_arrow_video.setVisibility(View.GONE);
            } else if (mAuthStatus.isAuthFail(status)) {
                tv_status_video.setSelected(false);
                tv_status_video.setText(mAuthStatus.getAuth_Txt(getResources(), status));
                tv_status_video.setVisibility(View.VISIBLE);
                iv_status_video.setVisibility(View.INVISIBLE);
                iv_arrow_video.setVisibility(View.VISIBLE);
            } else if (mAuthStatus.isAuthing(status)) {
                tv_status_video.setSelected(true);
                tv_status_video.setText(mAuthStatus.getAuth_Txt(getResources(), status));
                tv_status_video.setVisibility(View.VISIBLE);
                iv_status_video.setVisibility(View.INVISIBLE);
                iv_arrow_video.setVisibility(View.GONE);
            } else {
                tv_status_video.setVisibility(View.INVISIBLE);
                iv_status_video.setSelected(false);
                iv_status_video.setVisibility(View.VISIBLE);
                iv_arrow_video.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Request code 30 is matched in onActivityResult to mark the profile data as pending. If
     * canEditData is false, the tap does nothing.
     */
    private void goToEditData() {
        if (mAuthStatus.canEditData()) {
            Intent intent = new Intent();
            intent.setClass(this, ProfileAuthEditActivity.class);
            startActivityForResult(intent, 30);
        }
    }

    private void goToEditContact() {
        // Uses request code 31, which onActivityResult maps to the contact item.
        if (mAuthStatus.canEditContact()) {
            Intent intent = new Intent();
            intent.setClass(this, ContactInformationActivity.class);
            startActivityForResult(intent, 31);
        }
    }

    private void goToUpPhotos() {
        // Uses request code 32 for photos; "MODE" 1 is passed to the publish screen, and the video
        // upload uses the same value.
        if (mAuthStatus.canEditPhoto()) {
            Intent intent = new Intent();
            intent.setClass(this, PublishPicActivity.class);
            intent.putExtra("MODE", 1);
            startActivityForResult(intent, 32);
        }
    }

    private void goToUpVideos() {
        // Uses request code 33, which onActivityResult maps to the video item.
        if (mAuthStatus.canEditVideo()) {
            Intent intent = new Intent();
            intent.setClass(this, PublishVideoActivity.class);
            intent.putExtra("MODE", 1);
            startActivityForResult(intent, 33);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return changes anything. The matching item is flipped to pending
        // without asking the server again, then every row is painted again. For example, RESULT_OK
        // with code 31 makes the contact row show pending text with no arrow.
        if (resultCode == RESULT_OK) {
            if (requestCode == 30) {
                mAuthStatus.setDataAuthing();
            } else if (requestCode == 31) {
                mAuthStatus.setContactAuthing();
            } else if (requestCode == 32) {
                mAuthStatus.setPhotoAuthing();
            } else if (requestCode == 33) {
                mAuthStatus.setVideoAuthing();
            }
            checkStatus();
        }

    }
}
