/*
 * Plays one fixed stream URI in a full-screen-capable ExoPlayer view. playVideo, called from
 * onCreate, builds the player with adaptive track selection and a CacheDataSourceFactory source,
 * then attaches a listener, a size toggle and a double-tap handler. The listener, the tap handler
 * and onPause all share player and heldForLoading to decide when playback pauses and resumes.
 * onDestroy releases the player.
 */
package melneTro.utils;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.utils.base.R;

public class VideoPlayerActivitys extends AppCompatActivity {
    /**
     * Created in playVideo during onCreate. onPause and onDestroy assume it already exists.
     */
    SimpleExoPlayer player;
    /**
     * True while the view is in landscape at full size. The toggle button flips it after changing
     * the layout.
     */
    boolean isfull=false;
    /**
     * Holds the uptime, in milliseconds, of the last two touch events on the video surface, with
     * the oldest first.
     */
    private long[] mHits = new long[2];
    /** True while playback is paused only because loading was reported. */
    boolean heldForLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_palyer);
        playVideo();

    }

    private void playVideo() {
        PlayerView playerView = findViewById(R.id.ex_playes);
        // Adaptive track selection picks tracks using the bandwidth the meter measures.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
       player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        DataSource.Factory dataSourceFactory =
                new CacheDataSourceFactory(VideoPlayerActivitys.this);
        MediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse("rtsp://203.0.113.10:554/PLTV/88888888/224/3221226082/10000100000000060000000001759089_0.smil"));
        player.prepare(videoSource);
        playerView.setPlayer(player);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        // The player starts as soon as it is ready. From then on, the listener and the touch
        // handler pause and resume it by changing this same flag.
        player.setPlayWhenReady(true);
        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                player.getBufferedPercentage();
                // Playback is held while loading is reported and resumed when it stops, but only
                // if loading held it: a double-tap or onPause pause stays.
                if (isLoading ? player.getPlayWhenReady() : heldForLoading) {
                    // Trace: if loading starts while playing, the flag is set and the player
                    // pauses. When loading stops, the flag is true, so playback resumes and the
                    // flag clears. If the player was already paused when loading started, nothing
                    // changes and it stays paused.
                    heldForLoading = isLoading;
                    player.setPlayWhenReady(!isLoading);
                }
                Log.e("=======onLoadingChanged",isLoading+"");
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Buffering and ready states are only logged and do not change playback.
                if (playbackState==Player.STATE_BUFFERING){
                    Log.e("========","dddddddd");
                }else if (playbackState==Player.STATE_READY){
                    Log.e("========","eeeeeeeeeeee");
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Errors are only printed and logged. The player is neither prepared again nor
                // released here.
                error.printStackTrace();
                Log.e("========","erro");
                error.printStackTrace();
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });
        playerView.findViewById(R.id.all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isfull){
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    // The cast requires the PlayerView's parent to be a LinearLayout; any other
                    // parent throws ClassCastException.
                    LinearLayout.LayoutParams layoutParams =( LinearLayout.LayoutParams)playerView.getLayoutParams();
                    layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
                    // Portrait height is a fixed 600 pixels, because layout params are measured in
                    // pixels.
                    layoutParams.height=600;
                    playerView.setLayoutParams(layoutParams);
                }else {
                    setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    LinearLayout.LayoutParams layoutParams =( LinearLayout.LayoutParams)playerView.getLayoutParams();
                    layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height=ViewGroup.LayoutParams.MATCH_PARENT;
                    playerView.setLayoutParams(layoutParams);
                }
                // The flag is flipped only after the new layout is applied, so the next click
                // takes the other branch.
                isfull=!isfull;
            }
        });

        playerView.getVideoSurfaceView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch event delivered to the surface is recorded, not only finger-down
                // events.
                System.arraycopy(mHits, 1, mHits, 0, mHits.length-1);
                //实现数组向左移位操作。
                //给数组最后一个元素赋值为当前开机时间
                mHits[mHits.length-1] = SystemClock.uptimeMillis();
                // Example: events at 1000 and 1300 ms give mHits = [1000, 1300], and 1000 >= 800,
                // so playback pauses. Events at 1000 and 1700 ms fail the test because 1000 <
                // 1200. Clearing heldForLoading first keeps a later end of loading from resuming
                // playback.
                if (mHits[0] >= (SystemClock.uptimeMillis()-500)) {
                    //连续点击
                    heldForLoading = false;
                    player.setPlayWhenReady(false);
                    // Returning true consumes the event. False lets the view handle the touch as
                    // usual.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();

    }


    @Override
    protected void onPause() {
        // Clearing heldForLoading before pausing keeps a later onLoadingChanged(false) from
        // restarting playback while the activity is in the background.
        super.onPause();
        heldForLoading = false;
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        // The player is released here, not in onStop, so it lives until the activity is destroyed.
        // It must not be used after this point.
        super.onDestroy();
        // 释放播放器：线程、解码器、网络流与监听
        player.release();
    }

    @Override
    protected void onResume() {
        // Nothing here sets playWhenReady back to true, so a pause made in onPause stays in effect
        // after returning.
        super.onResume();
    }
}
