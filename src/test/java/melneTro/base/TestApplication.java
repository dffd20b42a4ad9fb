package melneTro.base;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.lang.reflect.*;
import java.net.URL;
import java.util.*;

/**
 * The app's Application for the tests and the start command. Robolectric has no dex files for
 * ARouter to scan for its route classes: this resets ARouter's static state and writes their names
 * to SharedPreferences "SP_AROUTER_CACHE", which ARouter.init reads for the version it last saw.
 */
public class TestApplication extends MyApplication {

    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Override
    public void onCreate() {
        try {
            for (String name : new String[]{ARouter.class.getName(), "com.alibaba.android.arouter.launcher._ARouter"}) {
                Field hasInit = Class.forName(name).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            Set<String> names = new TreeSet<>();
            for (URL url : Collections.list(getClassLoader().getResources(ROUTES))) {
                for (String file : new File(url.toURI()).list()) {
                    if (file.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+\\.class")) {
                        names.add(ROUTES.replace('/', '.') + "." + file.replace(".class", ""));
                    }
                }
            }
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit().putStringSet("ROUTER_MAP", names)
                    .putString("LAST_VERSION_NAME", info.versionName).putInt("LAST_VERSION_CODE", info.versionCode).commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
