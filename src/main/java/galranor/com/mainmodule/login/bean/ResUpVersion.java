/*
 * Latest app version reported by the server: a single int that Gson fills and the Parcelable
 * methods copy.
 */
package galranor.com.mainmodule.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 服务器上的最新版本
 */
public class ResUpVersion implements Parcelable {

    private int versionCode;

    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only field written, and createFromParcel reads it back as a single int.
        dest.writeInt(versionCode);
    }

    public static final Creator<ResUpVersion> CREATOR = new Creator<ResUpVersion>() {
        @Override
        public ResUpVersion createFromParcel(Parcel source) {
            // The private field is set directly, which works because the creator is nested inside
            // this class.
            ResUpVersion version = new ResUpVersion();
            version.versionCode = source.readInt();
            return version;
        }

        @Override
        public ResUpVersion[] newArray(int size) {
            return new ResUpVersion[size];
        }
    };
}
