/*
 * Parcelable bean that carries a class's data as the "bean" extra to UpDataClassActivity.
 */
package galranor.com.mainmodule.demo

import android.os.Parcel
import android.os.Parcelable

/** 班级 */
class Classbean(var classId: String, var className: String, var classOther: String, var isCheck: Boolean) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(classId)
        dest.writeString(className)
        dest.writeString(classOther)
        // The flag is stored as 1 or 0 and restored by comparing the int with 1.
        dest.writeInt(if (isCheck) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Classbean> {
            override fun createFromParcel(source: Parcel) =
                Classbean(source.readString()!!, source.readString()!!, source.readString()!!, source.readInt() == 1)

            override fun newArray(size: Int) = arrayOfNulls<Classbean>(size)
        }
    }
}
