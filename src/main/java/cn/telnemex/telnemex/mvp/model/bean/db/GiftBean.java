/*
 * greenDAO entity, also Serializable, for one gift. Its public fields are filled from the server
 * and also exposed through getters and setters. Its local auto-incremented key is kept apart from
 * the server id.
 */
package cn.telnemex.telnemex.mvp.model.bean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

import java.io.Serializable;

/**
 * A gift of the server catalogue (/api/gift/getGiftAll), cached in the local gift table.
 * nativePath is the downloaded image file. The row key is dbId, so that no field clashes with
 * GiftSumListBean's own giftId under Gson.
 */
@Entity
public class GiftBean implements Serializable {
    /**
     * Null before insert, when greenDAO assigns the key. Because dbId is the only key, storing the
     * same server gift twice yields two rows unless the caller updates the existing one.
     */
    @Id(autoincrement = true)
    private Long dbId;
    /** The server gift id. */
    @Property(nameInDb = "GIFT_ID")
    public String id;
    /**
     * Name, price, image and update time are all kept as strings; this class does no parsing or
     * validation.
     */
    public String giftName;
    public String giftPrice;
    public String giftImage;
    public String updateTime;
    public String nativePath;

    /**
     * No-argument constructor for an empty bean, for example one Gson creates before setting its
     * fields.
     */
    public GiftBean() {
    }

    /**
     * All-field constructor greenDAO can use to rebuild a row, including the stored dbId and
     * nativePath.
     */
    public GiftBean(Long dbId, String id, String giftName, String giftPrice, String giftImage,
                    String updateTime, String nativePath) {
        this.dbId = dbId;
        this.id = id;
        this.giftName = giftName;
        this.giftPrice = giftPrice;
        this.giftImage = giftImage;
        this.updateTime = updateTime;
        this.nativePath = nativePath;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getNativePath() {
        return nativePath;
    }

    public void setNativePath(String nativePath) {
        this.nativePath = nativePath;
    }
}
