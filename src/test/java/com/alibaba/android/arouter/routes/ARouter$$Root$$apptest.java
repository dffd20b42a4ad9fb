package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.*;

import java.util.Map;

/** The tests' route group "test", which holds ARouter$$Providers$$apptest. */
public class ARouter$$Root$$apptest implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("test", ARouter$$Providers$$apptest.class);
    }
}
