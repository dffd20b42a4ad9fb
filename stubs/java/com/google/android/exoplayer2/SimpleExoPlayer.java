/* Stand-in for ExoPlayer 2's old API (no registry serves it): a plain stand-in that keeps state and plays nothing. */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {

    private MediaSource mediaSource;
    private boolean playWhenReady;
    private final List<EventListener> listeners = new ArrayList<>();

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** Nothing is loaded, so nothing is buffered. */
    public int getBufferedPercentage() {
        return 0;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /** Tells the listeners that loading started or stopped, as a player does while it buffers. */
    public void reportLoading(boolean isLoading) {
        for (EventListener listener : new ArrayList<>(listeners)) listener.onLoadingChanged(isLoading);
    }

    /** Lets go of the source and the listeners; the player is not used afterwards. */
    public void release() {
        mediaSource = null;
        listeners.clear();
    }
}
