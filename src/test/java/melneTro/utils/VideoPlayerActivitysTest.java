/*
 * Drives VideoPlayerActivitys through its lifecycle against a player that only keeps state. Setup
 * must prepare a source and start playing, and the full-size control must switch between landscape
 * and portrait sizing. Two quick touches on the video surface must pause, loading reports must
 * never restart playback, and destroy must drop the source.
 */
package melneTro.utils;

import static org.junit.Assert.*;

import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.*;

import com.google.android.exoplayer2.ui.PlayerView;
import com.utils.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivitysTest {

    /**
     * Sends only an ACTION_DOWN at (1,1), stamped with the shadow clock's current time, and
     * returns whether the view consumed it.
     */
    private static boolean touch(View view) {
        long now = SystemClock.uptimeMillis();
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void playsTogglesFullSizeAndPausesOnDoubleTouchAndOnPause() {
        ActivityController<VideoPlayerActivitys> controller = Robolectric.buildActivity(VideoPlayerActivitys.class).setup();
        VideoPlayerActivitys activity = controller.get();
        PlayerView playerView = activity.findViewById(R.id.ex_playes);
        assertNotNull(activity.player.getMediaSource());
        assertTrue(activity.player.getPlayWhenReady());

        // The first click turns the screen landscape and makes the player fill its parent's
        // height; the second returns to portrait with a height of 600.
        activity.findViewById(R.id.all).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, playerView.getLayoutParams().height);
        activity.findViewById(R.id.all).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(600, playerView.getLayoutParams().height);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        touch(playerView.getVideoSurfaceView());
        // The second touch comes 600 ms after the first and is not consumed, so that gap is too
        // long to count as a double touch and playback goes on.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        assertFalse(touch(playerView.getVideoSurfaceView()));
        assertTrue(activity.player.getPlayWhenReady());
        // The third touch, 300 ms after the second, is consumed and pauses playback.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertTrue(touch(playerView.getVideoSurfaceView()));
        assertFalse(activity.player.getPlayWhenReady());

        activity.player.setPlayWhenReady(true);
        // A loading report of true must pause playback even though playback was just requested.
        activity.player.reportLoading(true);
        assertFalse(activity.player.getPlayWhenReady());
        // After onPause, the end of loading must not restart playback.
        controller.pause();
        activity.player.reportLoading(false);
        assertFalse(activity.player.getPlayWhenReady());
        // Destroying the activity must release the player, which drops its source.
        controller.destroy();
        assertNull(activity.player.getMediaSource());
    }
}
