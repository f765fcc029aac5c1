/*
 * Describes a gift as public string fields plus a selection flag, and implements Serializable. All
 * three constructors take name, price, image, id, update time and local path; they differ only in
 * also setting isSelected, isUse or neither. equals and hashCode use the same nine fields. So two
 * beans built from the same data by different constructors can still differ, for example when one
 * holds isUse and the other isSelected.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.bean;

import java.io.Serializable;

public class GiftBean implements Serializable {
    /**
     * No constructor sets this, so it stays null unless assigned directly; it still counts in
     * equals and hashCode.
     */
    public String giftSum;
    public String giftName;
    public String giftPrice;
    public String giftImage;
    public String id;
    public String updateTime;
    public String nativePath;
    public boolean isSelected;
    public String isUse;

    /**
     * Only constructor that sets isSelected; isUse and giftSum stay null.
     */
    public GiftBean(String giftName, String giftPrice, String giftImage, String id, String updateTime, String nativePath, boolean isSelected) {
        this.giftName = giftName;
        this.giftPrice = giftPrice;
        this.giftImage = giftImage;
        this.nativePath = nativePath;
        this.id = id;
        this.updateTime = updateTime;
        this.isSelected = isSelected;
    }

    /**
     * Leaves isSelected false and isUse and giftSum null; GiftDao builds its beans with this one.
     */
    public GiftBean(String giftName, String giftPrice, String giftImage, String id, String updateTime, String nativePath) {
        this.giftName = giftName;
        this.nativePath = nativePath;
        this.giftPrice = giftPrice;
        this.giftImage = giftImage;
        this.id = id;
        this.updateTime = updateTime;
    }

    /**
     * Sets isUse but leaves isSelected false and giftSum null.
     */
    public GiftBean(String giftName, String giftPrice, String giftImage, String id, String updateTime, String nativePath, String isUse) {
        this.giftName = giftName;
        this.nativePath = nativePath;
        this.giftPrice = giftPrice;
        this.giftImage = giftImage;
        this.id = id;
        this.updateTime = updateTime;
        this.isUse = isUse;
    }

    @Override
    public String toString() {
        // Omits giftSum and isUse, so two beans that print the same can still be unequal.
        return "GiftBean{" +
                "giftName='" + giftName + '\'' +
                ", giftPrice='" + giftPrice + '\'' +
                ", giftImage='" + giftImage + '\'' +
                ", id='" + id + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", nativePath='" + nativePath + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GiftBean giftBean = (GiftBean) o;

        // Selection state counts toward equality, so the same gift compares unequal when selected
        // and when unselected.
        if (isSelected != giftBean.isSelected) return false;
        if (giftName != null ? !giftName.equals(giftBean.giftName) : giftBean.giftName != null)
            return false;
        if (giftPrice != null ? !giftPrice.equals(giftBean.giftPrice) : giftBean.giftPrice != null)
            return false;
        if (giftImage != null ? !giftImage.equals(giftBean.giftImage) : giftBean.giftImage != null)
            return false;
        if (id != null ? !id.equals(giftBean.id) : giftBean.id != null) return false;
        if (updateTime != null ? !updateTime.equals(giftBean.updateTime) : giftBean.updateTime != null)
            return false;
        if (nativePath != null ? !nativePath.equals(giftBean.nativePath) : giftBean.nativePath != null)
            return false;
        if (giftSum != null ? !giftSum.equals(giftBean.giftSum) : giftBean.giftSum != null)
            return false;
        return isUse != null ? isUse.equals(giftBean.isUse) : giftBean.isUse == null;

    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, counts each null as 0 and folds them with multiplier 31.
        // All-null fields hash to 0 when unselected and to 961 when selected: the flag adds 1,
        // then two more steps multiply by 31.
        int result = giftName != null ? giftName.hashCode() : 0;
        result = 31 * result + (giftPrice != null ? giftPrice.hashCode() : 0);
        result = 31 * result + (giftImage != null ? giftImage.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (updateTime != null ? updateTime.hashCode() : 0);
        result = 31 * result + (nativePath != null ? nativePath.hashCode() : 0);
        result = 31 * result + (isSelected ? 1 : 0);
        result = 31 * result + (giftSum != null ? giftSum.hashCode() : 0);
        result = 31 * result + (isUse != null ? isUse.hashCode() : 0);
        return result;
    }
}
