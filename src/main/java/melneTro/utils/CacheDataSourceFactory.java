package melneTro.utils;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;

/**
 * The app's DataSource.Factory for the video player; the player it feeds is a stand-in that plays
 * nothing (stubs/java), so it only carries the context the player was opened from.
 */
public class CacheDataSourceFactory implements DataSource.Factory {

    private final Context context;

    public CacheDataSourceFactory(Context context) {
        this.context = context;
    }
}
