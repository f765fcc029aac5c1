/*
 * Country calling-code entry that moves between Android components as a Parcel; writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryAreaBean implements Parcelable {


    /**
     * Number : 1
     * Name : 美国、加拿大
     */

    public String Number;
    public String Name;

    //分隔排序
    public String sortLetters;


    /**
     * Reads Number, Name and sortLetters in that order, mirroring writeToParcel; a new field must
     * go at the same position in both methods.
     */
    protected CountryAreaBean(Parcel in) {
        Number = in.readString();
        Name = in.readString();
        sortLetters = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<CountryAreaBean> CREATOR = new Creator<CountryAreaBean>() {
        @Override
        public CountryAreaBean createFromParcel(Parcel in) {
            return new CountryAreaBean(in);
        }

        @Override
        public CountryAreaBean[] newArray(int size) {
            return new CountryAreaBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Number);
        dest.writeString(Name);
        dest.writeString(sortLetters);
    }
}
