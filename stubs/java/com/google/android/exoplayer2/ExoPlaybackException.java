/* Stand-in for ExoPlayer 2's old API (no registry serves it): a plain stand-in that keeps state and plays nothing. */
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
}
