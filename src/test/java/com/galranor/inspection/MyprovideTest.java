/*
 * Checks that FileProvider turns a file under the app's files directory into a content URI built
 * from the provider authority, the files path name and the relative path photos/a.jpg.
 */
package com.galranor.inspection;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyprovideTest {

    @Test
    public void givesContentUriForAFileInTheFilesFolder() {
        Context context = RuntimeEnvironment.getApplication();
        File photo = new File(context.getFilesDir(), "photos/a.jpg");
        Uri uri = FileProvider.getUriForFile(context, "com.galranor.inspection.fileprovider", photo);
        assertEquals("content://com.galranor.inspection.fileprovider/files/photos/a.jpg", uri.toString());
    }
}
