/*
 * Loads one picture into a page of the large-picture banner: a path under external storage is
 * shown straight from file, anything else is fetched through NetConfig.getImageUrl with a circular
 * progress ring. Download progress, failure and success are posted as PicLoadEvent on EventBus and
 * handled in onLoadStatusChange on the main thread, which updates the ring and the image. Every
 * registered fragment receives every event, so each one acts only on events whose picItem is its
 * own object.
 */
package com.bratetix.commonapp.widget.activity.largepic;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import lib.okhttp.simple.HttpListener;
import lib.progressbar.circleprogressbar.CircleProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LargePicFragment extends BaseFragment {

    private ImageView iv_photo;
    private CircleProgressBar cpb_progress;

    private PicItem mImage;
    private PicLoadEvent picLoadEvent;

    /**
     * Leaves mImage null, in which case loadPic only hides the ring and returns.
     */
    public LargePicFragment() {
    }

    public LargePicFragment(PicItem path) {
        mImage = path;
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_largepic);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        loadPic();
    }

    @Override
    public void afterOnCreateAndFirstVisible() {
        super.afterOnCreateAndFirstVisible();
    }

    private void loadPic() {
        cpb_progress.setMax(100);
        cpb_progress.setVisibility(View.GONE);
        if (mImage == null) {
            return;
        }
        String large = mImage.large;
        if (TextUtils.isEmpty(large)) {
            return;
        }
        if (large.contains(Environment.getExternalStorageDirectory()
                .getAbsolutePath())) {
            ImageUtil.showFile(getContext(), iv_photo, large);
        } else {
            // The image stays invisible and the ring starts at 0 until a failure or success event
            // makes the image visible again.
            cpb_progress.setProgress(0);
            cpb_progress.setVisibility(View.VISIBLE);
            iv_photo.setVisibility(View.INVISIBLE);
            ImageUtil.showUrlWithProgress(getContext(), iv_photo, NetConfig.getImageUrl(large), new HttpListener() {
                @Override
                public void onResponseProgress(long current, long total, boolean done) {
                    super.onResponseProgress(current, total, done);
                    // A zero or unknown total gives 0 instead of dividing by zero; 512 of 2048
                    // bytes gives a fraction of 0.25 and a posted progress of 25, on the ring's
                    // maximum of 100.
                    double fraction = total > 0 ? current / (double) total : 0;
                    // A new event is created for each progress post, so a post still queued for
                    // the main thread keeps its own values.
                    PicLoadEvent progressEvent = new PicLoadEvent();
                    progressEvent.picItem = mImage;
                    progressEvent.progress = (int) (fraction * 100);
                    // Status codes read in onLoadStatusChange: 3 progress, 2 failed, 1 ready.
                    progressEvent.status = 3;
                    EventBus.getDefault().post(progressEvent);
                }
            }, new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    // Failure and success share one event object, created on first use and
                    // afterwards reused with only its status changed.
                    if (picLoadEvent == null) {
                        picLoadEvent = new PicLoadEvent();
                        picLoadEvent.picItem = mImage;
                    }
                    picLoadEvent.status = 2;
                    EventBus.getDefault().post(picLoadEvent);
                    // Returning false lets Glide carry on with its normal handling of the target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    if (picLoadEvent == null) {
                        picLoadEvent = new PicLoadEvent();
                        picLoadEvent.picItem = mImage;
                    }
                    picLoadEvent.status = 1;
                    EventBus.getDefault().post(picLoadEvent);
                    return false;
                }
            });
        }

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_photo = (ImageView) findViewById(R.id.iv_photo);
        cpb_progress = (CircleProgressBar) findViewById(R.id.cpb_progress);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadStatusChange(PicLoadEvent event) {
        // Compared by reference, so only the fragment built with this very PicItem reacts, not one
        // holding an equal copy.
        if (event.picItem == mImage) {
            if (event.status == 3) {
                cpb_progress.setVisibility(View.VISIBLE);
                cpb_progress.setProgress(event.progress);
            } else if (event.status == 2) {
                cpb_progress.setVisibility(View.GONE);
                iv_photo.setVisibility(View.VISIBLE);
                // On failure the ring is hidden and a short toast shown; the image view is made
                // visible in both the failure and success cases.
                showToastShort(getResources().getString(R.string.largepic_nopic_tip));
            } else if (event.status == 1) {
                cpb_progress.setVisibility(View.GONE);
                iv_photo.setVisibility(View.VISIBLE);
            }
        }
    }

}
