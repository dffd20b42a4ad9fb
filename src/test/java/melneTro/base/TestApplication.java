package melneTro.base;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.*;

/**
 * The app's Application, with ARouter's route cache filled first (Robolectric has no dex to scan),
 * and ARouter's static state reset: each test has a new Application that ARouter must start with.
 */
public class TestApplication extends MyApplication {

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
            ARouterTestRoutes.seed(this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ARouter.openLog();
        super.onCreate();
    }
}
