/* Stand-in for ExoPlayer 2's old API (no registry serves it): a plain stand-in that keeps state and plays nothing. */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class AdaptiveTrackSelection implements TrackSelection {

    public static class Factory implements TrackSelection.Factory {

        private final BandwidthMeter bandwidthMeter;

        public Factory(BandwidthMeter bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }
    }
}
