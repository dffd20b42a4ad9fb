package melneTro.base;

import com.alibaba.android.arouter.launcher.ARouter;

/** The app's Application, with ARouter's route cache filled first (Robolectric has no dex to scan). */
public class TestApplication extends MyApplication {

    @Override
    public void onCreate() {
        try {
            ARouterTestRoutes.seed(this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ARouter.openLog();
        super.onCreate();
    }
}
