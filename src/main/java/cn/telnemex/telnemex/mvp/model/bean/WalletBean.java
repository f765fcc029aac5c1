/*
 * Carries balance, price and relation strings between Android components through a Parcel. The
 * nine-argument constructor leaves totalBal, yesterdayGainAmt, todayGainAmt, customerId and isBind
 * null. writeToParcel writes all fourteen fields, the Parcel constructor reads them back in the
 * same order, and CREATOR is what the framework calls to rebuild instances.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletBean implements Parcelable
{
    public String totalBal;
    public String yesterdayGainAmt;
    public String todayGainAmt;
    public String rechargeBal;
    public String gainsBal;
    public String targetSex;
    public String relation;
    public String customerId;
    public String isBind;
    public String targetIsCharge;
    public String voicePrice;
    public String txtPrice;
    public String postPrice;


    public String postId;


    /**
     * The argument order differs from the parcel order: postId comes before postPrice, and
     * voicePrice before txtPrice. Callers must follow this signature, not the field layout.
     */
    public WalletBean(String rechargeBal, String gainsBal, String targetSex, String relation
            , String targetIsCharge, String postId, String postPrice, String voicePrice
            , String txtPrice)
    {
        this.rechargeBal = rechargeBal;
        this.gainsBal = gainsBal;
        this.targetSex = targetSex;
        this.relation = relation;
        this.targetIsCharge = targetIsCharge;
        this.postId = postId;
        this.postPrice = postPrice;
        this.voicePrice = voicePrice;
        this.txtPrice = txtPrice;
    }

    public static final Creator<WalletBean> CREATOR = new Creator<WalletBean>()
    {
        @Override
        public WalletBean createFromParcel(Parcel in)
        {
            return new WalletBean(in);
        }

        @Override
        public WalletBean[] newArray(int size)
        {
            return new WalletBean[size];
        }
    };

    @Override
    public int describeContents()
    {
        // Returns zero because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // A Parcel stores values by position only, so this order must match the reads in
        // WalletBean(Parcel) one for one. A null field is written as null and read back as null.
        dest.writeString(totalBal);
        dest.writeString(yesterdayGainAmt);
        dest.writeString(todayGainAmt);
        dest.writeString(rechargeBal);
        dest.writeString(gainsBal);
        dest.writeString(targetSex);
        dest.writeString(relation);
        dest.writeString(customerId);
        dest.writeString(isBind);
        dest.writeString(targetIsCharge);
        // txtPrice comes before voicePrice both here and in the reader. Swapping them on only one
        // side would silently exchange the two prices.
        dest.writeString(txtPrice);
        dest.writeString(voicePrice);
        dest.writeString(postPrice);
        dest.writeString(postId);

    }

    public WalletBean(Parcel in)
    {
        totalBal = in.readString();
        yesterdayGainAmt = in.readString();
        todayGainAmt = in.readString();
        rechargeBal = in.readString();
        gainsBal = in.readString();
        targetSex = in.readString();
        relation = in.readString();
        customerId = in.readString();
        isBind = in.readString();
        targetIsCharge = in.readString();
        txtPrice = in.readString();
        voicePrice = in.readString();
        postPrice = in.readString();
        postId = in.readString();

    }
}
