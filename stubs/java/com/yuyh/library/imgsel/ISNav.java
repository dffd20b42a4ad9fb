/* Stand-in for the image selector (no registry serves it): opens the system's image picker for the request code, for at most maxNum images. */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.yuyh.library.imgsel.config.ISListConfig;

public class ISNav {

    private static final ISNav INSTANCE = new ISNav();

    public static ISNav getInstance() {
        return INSTANCE;
    }

    /** source: the Activity whose onActivityResult gets the chosen images. */
    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.maxNum > 1)
                .putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, config.maxNum);
        ((Activity) source).startActivityForResult(pick, requestCode);
    }
}
