/*
 * Plays one video URL in a VideoView with a MediaController, resuming at a saved millisecond
 * position across pause and resume. newInstance packs the URL and start position into arguments,
 * and onCreateView reads them back. onResume starts playback, and onPause stores the player
 * position in currentPos. MediaPlayerListener hides the host's progress indicator once the video
 * is prepared. On error it maps the codes to a VideoPlaybackError: an UNKNOWN_ERROR seen before
 * any relogin triggers one relogin and replay, while any other error finishes the host activity
 * with a result code.
 */
package com.garleno.cloud.fragment.camera;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.camera.MotionCameraVideoActivity;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.network.manager.CloudSpiceManager;
import com.garleno.cloud.network.utils.CloudClientHttpRequestInterceptor;

public class MotionCameraVideoFragment extends Fragment {

    @SuppressWarnings("unused")
    private static final String TAG = MotionCameraVideoFragment.class.getSimpleName();
    /**
     * Set in onAttach; playback shows and hides the host's progress indicator through it, so the
     * host is expected to implement ProgressBarOwner.
     */
    private ProgressBarOwner activityWithProgress;
    /**
     * Position in milliseconds: seeded from arguments, overwritten in onPause, reset to 0 on
     * completion, and exposed through getCurrentPos.
     */
    private int currentPos = 0;
    private VideoView videoStreamView;
    private String videoUrl;
    /**
     * Set when a relogin starts and cleared on each resume, so an unknown error triggers at most
     * one relogin per resume.
     */
    private boolean sessionWasRefreshed = false;

    /**
     * These key strings must match the ones read in initFromBundle; position is the start offset
     * in milliseconds.
     */
    public static MotionCameraVideoFragment newInstance(String videoUrl, int position) {
        MotionCameraVideoFragment fragment = new MotionCameraVideoFragment();
        Bundle args = new Bundle();
        args.putString("VIDEO_URL", videoUrl);
        args.putInt("CURRENT_POS", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.camera_video_player_fragment, container, false);
        initFromBundle();
        initViews(view);

        return view;
    }

    private void initFromBundle() {
        // Assumes creation through newInstance; without arguments getArguments returns null and
        // the next line throws.
        Bundle bundle = getArguments();
        videoUrl = bundle.getString("VIDEO_URL");
        currentPos = bundle.getInt("CURRENT_POS");
    }

    private void initViews(View view) {
        videoStreamView = (VideoView) view.findViewById(R.id.video_stream_view);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        if (activity == null) {
            return;
        }
        super.onAttach(activity);

        // If the host does not implement ProgressBarOwner, the failure is reported and
        // activityWithProgress stays null.
        try {
            activityWithProgress = (ProgressBarOwner) activity;
        } catch (ClassCastException ex) {
            ErrorProcessor.notifyFailure(ex, activity);
        }
        super.onAttach(activity);
    }


    @Override
    public void onResume() {
        super.onResume();
        sessionWasRefreshed = false;
        if (videoUrl != null) {
            playVideoWithView(currentPos);
        } else {
            getActivity().finish();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoStreamView != null) {
            // Saves where playback stopped, so the next onResume continues from there.
            currentPos = videoStreamView.getCurrentPosition();
        }
    }


    /**
     * Each call rebuilds the controller and listeners and reloads the URI, so it serves both the
     * first play and the retry after relogin.
     */
    private void playVideoWithView(final int currentPos) {
        Uri videoUrlUri = Uri.parse(videoUrl);
        MediaPlayerListener mediaListener = new MediaPlayerListener();
        MediaController mc = new MediaController(getActivity());
        mc.setAnchorView(videoStreamView);
        videoStreamView.setMediaController(mc);
        videoStreamView.setOnPreparedListener(mediaListener);
        videoStreamView.setOnErrorListener(mediaListener);
        videoStreamView.setOnCompletionListener(mediaListener);
        videoStreamView.setVideoURI(videoUrlUri, CloudClientHttpRequestInterceptor.getHeaders());
        activityWithProgress.showProgress(true);
        // VideoView holds a seek issued before preparation and applies it once prepared, so a
        // saved 15000 resumes 15 seconds in.
        videoStreamView.seekTo(currentPos);
        videoStreamView.start();
    }

    public int getCurrentPos() {
        return currentPos;
    }

    private class MediaPlayerListener implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
            MediaPlayer.OnCompletionListener {

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            VideoPlaybackError error = VideoPlaybackError.getVideoError(what, extra);
            // Example: extra MEDIA_ERROR_IO gives FILE_NETWORK_ERROR, so the activity finishes
            // with RESULT_VIDEO_NETWORK_ERROR. An unmapped extra gives UNKNOWN_ERROR, which
            // retries through relogin unless sessionWasRefreshed is already set.
            if (sessionWasRefreshed || error != VideoPlaybackError.UNKNOWN_ERROR) {
                getActivity().setResult(getErrorResultCode(error));
                getActivity().finish();
            } else {
                tryToRelogin();
            }
            // Returning true marks the error as handled, so the player does not go on to call the
            // completion listener.
            return true;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            activityWithProgress.showProgress(false);
            mp.start();
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Rewinds so a later resume starts from 0 rather than the end.
            currentPos = 0;
            mp.seekTo(currentPos);
        }
    }

    /**
     * Only FILE_NETWORK_ERROR gets its own code; every other error maps to the generic playback
     * error.
     */
    private int getErrorResultCode(VideoPlaybackError error) {
        switch (error) {
            case FILE_NETWORK_ERROR:
                return MotionCameraVideoActivity.RESULT_VIDEO_NETWORK_ERROR;
            default:
                return MotionCameraVideoActivity.RESULT_VIDEO_UNKNOWN_PLAYBACK_ERROR;

        }
    }

    private void tryToRelogin() {
        new AsyncTaskWrapper<Void>() {

            @Override
            protected Void operation() {
                // Set before relogin so an unknown error during the replay finishes the activity
                // instead of retrying again.
                sessionWasRefreshed = true;
                new CloudSpiceManager.CloudOnReloginCallback(getActivity()).relogin();
                return null;
            }

            @Override
            protected void handleResult(Void result) {
                playVideoWithView(currentPos);
            }

            @Override
            protected void handleException(Exception ex, Activity activity) {
                activity.setResult(MotionCameraVideoActivity.RESULT_VIDEO_UNKNOWN_PLAYBACK_ERROR);
                getActivity().finish();
                super.handleException(ex, activity);
            }

        }.execute(getActivity());
    }
    private enum VideoPlaybackError {
        UNKNOWN_ERROR, SERVER_ERROR, FILE_NETWORK_ERROR, MALFORMED_ERROR, UNSUPPORTED_FILE_ERROR, TIMEOUT_ERROR;

        public static VideoPlaybackError getVideoError(int what, int extra) {
            // The what code is checked first, so a server-died error wins over any extra code.
            if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                return SERVER_ERROR;
            }
            switch (extra) {
                case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                    return TIMEOUT_ERROR;
                case MediaPlayer.MEDIA_ERROR_MALFORMED:
                    return MALFORMED_ERROR;
                case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                    return UNSUPPORTED_FILE_ERROR;
                case MediaPlayer.MEDIA_ERROR_IO:
                    return FILE_NETWORK_ERROR;
                default:
                    return UNKNOWN_ERROR;
            }
        }
    }

}
