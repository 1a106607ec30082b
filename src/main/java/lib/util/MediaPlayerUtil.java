package lib.util;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;

/**
 * One shared player for short voice clips: play() stops the previous clip first.
 */
public class MediaPlayerUtil {
    private static MediaPlayerUtil instance;
    private MediaPlayer mPlayer;
    private Listener mListener;
    private Listener mPlayerListener;

    public static synchronized MediaPlayerUtil getInstance() {
        if (instance == null) {
            instance = new MediaPlayerUtil();
        }
        return instance;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void play(String path) {
        play(path, 1f);
    }

    /**
     * volume: 0 (silent) to 1 (full), both channels.
     */
    public void play(String path, float volume) {
        stop();
        final Listener listener = mListener;
        mPlayerListener = listener;
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(path);
            mPlayer.setOnCompletionListener(mp -> {
                release();
                if (listener != null) {
                    listener.onFinish();
                }
            });
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                release();
                if (listener != null) {
                    listener.onException();
                }
                return true;
            });
            mPlayer.setVolume(volume, volume);
            mPlayer.prepare();
            mPlayer.start();
            if (listener != null) {
                listener.onStart();
            }
        } catch (Exception e) {
            release();
            if (listener != null) {
                listener.onException();
            }
        }
    }

    /**
     * Stops the clip that is playing; its listener gets onFinish.
     */
    public void stop() {
        if (mPlayer != null) {
            try {
                mPlayer.stop();
            } catch (Exception e) {
            }
            release();
            if (mPlayerListener != null) {
                mPlayerListener.onFinish();
            }
        }
    }

    private void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Duration of an audio or video file in ms, 0 when it can't be read.
     */
    public static long getMediaTime(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return time == null ? 0 : Long.parseLong(time);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }

    public static abstract class Listener {
        public void onStart() {
        }

        public void onException() {
        }

        public void onFinish() {
        }
    }
}
