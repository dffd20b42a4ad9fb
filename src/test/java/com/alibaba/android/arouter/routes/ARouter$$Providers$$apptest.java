package com.alibaba.android.arouter.routes;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.template.*;

import java.util.*;

/**
 * Registers itself as ARouter's DegradeService, which ARouter hands each postcard whose path has
 * no screen in this app: the tests read there what the app asked for (path and extras).
 */
public class ARouter$$Providers$$apptest implements IProviderGroup, IRouteGroup, DegradeService {

    public static final List<Postcard> LOST = new ArrayList<>();

    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put(DegradeService.class.getName(), RouteMeta.build(RouteType.PROVIDER, ARouter$$Providers$$apptest.class, "/test/lost", "test", null, -1, Integer.MIN_VALUE));
        map.put("/test/lost", RouteMeta.build(RouteType.PROVIDER, ARouter$$Providers$$apptest.class, "/test/lost", "test", null, -1, Integer.MIN_VALUE));
    }

    @Override
    public void onLost(Context context, Postcard postcard) {
        LOST.add(postcard);
    }

    @Override
    public void init(Context context) {
    }
}
