package melneTro.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import java.io.File;
import java.net.*;
import java.util.*;
import java.util.jar.*;

/**
 * ARouter 1.5.2 finds its generated route classes by scanning the APK's dex files; under Robolectric that
 * scan fails (DexFile NPE, logged as "Scan map file in dex files made error") and the route map is empty.
 * When the app version equals the one it last saw, LogisticsCenter.init reads the class names from
 * SharedPreferences "SP_AROUTER_CACHE" / "ROUTER_MAP" instead. This fills that cache from the class path.
 * Call before ARouter.init, and do not call ARouter.openDebug() (debuggable forces the dex scan).
 */
public final class ARouterTestRoutes {
  private static final String PKG = "com/alibaba/android/arouter/routes";

  public static Set<String> seed(Context context) throws Exception {
    Set<String> names = new TreeSet<>();
    Enumeration<URL> urls = ARouterTestRoutes.class.getClassLoader().getResources(PKG);
    while (urls.hasMoreElements()) {
      URL url = urls.nextElement();
      if ("file".equals(url.getProtocol())) {
        File[] files = new File(url.toURI()).listFiles();
        if (files != null) for (File f : files) add(names, f.getName());
      } else if ("jar".equals(url.getProtocol())) {
        try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
          for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
            String n = e.nextElement().getName();
            if (n.startsWith(PKG + "/") && n.indexOf('/', PKG.length() + 1) < 0) add(names, n.substring(PKG.length() + 1));
          }
        }
      }
    }
    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
        .putStringSet("ROUTER_MAP", names)
        .putString("LAST_VERSION_NAME", info.versionName)   // the manifest must set android:versionName
        .putInt("LAST_VERSION_CODE", info.versionCode)
        .commit();
    return names;
  }

  private static void add(Set<String> names, String file) {
    if (file.endsWith(".class")
        && (file.startsWith("ARouter$$Root") || file.startsWith("ARouter$$Providers") || file.startsWith("ARouter$$Interceptors"))) {
      names.add(PKG.replace('/', '.') + "." + file.substring(0, file.length() - ".class".length()));
    }
  }

  private ARouterTestRoutes() {}
}
