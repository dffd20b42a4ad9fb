/*
 * Rebuilds the logged-in user from the JSON string saved in shared preferences, parsing it anew on
 * every call.
 */
package galranor.com.mainmodule.utils;

import com.google.gson.Gson;

import javax.inject.Inject;

import galranor.com.mainmodule.login.bean.ResLoginBean;
import melneTro.network.Constant;
import melneTro.utils.SharedPreferencesHelper;

/**
 * 当前登录用户：登录时以JSON保存在 User_Key 下
 */
public class UserData {

    private final SharedPreferencesHelper sharedPreferences;

    @Inject
    public UserData(SharedPreferencesHelper sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public ResLoginBean getUserData() {
        // With nothing saved, the default is an empty string, and Gson returns null for it.
        return new Gson().fromJson(sharedPreferences.getSharedPreference(Constant.USER_KEY, "").toString(), ResLoginBean.class);
    }
}
