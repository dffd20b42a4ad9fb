/*
 * Wraps one inspection photo path so it can be passed between Android components as a Parcelable.
 * The parcel carries only the path string: writeToParcel writes it and CREATOR reads it back into
 * a new instance. If fields are added, the read order must match the write order.
 */
package galranor.com.mainmodule.main.home.patrol.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 巡检照片
 */
public class ItemImageBean implements Parcelable {

    private String path;

    public ItemImageBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<ItemImageBean> CREATOR = new Creator<ItemImageBean>() {
        @Override
        public ItemImageBean createFromParcel(Parcel source) {
            return new ItemImageBean(source.readString());
        }

        @Override
        public ItemImageBean[] newArray(int size) {
            return new ItemImageBean[size];
        }
    };
}
