/*
 * A list entry with a title, a Type and a description. The isAsset checks classify it by type and,
 * for ASSET items, by comparing the title with localized strings.
 */
package com.valrevan.gps.bean;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gps.R;

public class MemberItem {
    public String title;
    public Type type;
    public String description;

    public MemberItem(String title) {
        this.title = title;
    }

    public boolean isAssetBag() {
        return Type.BAG == this.type;
    }

    /**
     * Matches only when the title equals the R.string.car text in the current locale exactly; a
     * title in another language or with extra spaces fails. isAssetBag, by contrast, checks the
     * type alone.
     */
    public boolean isAssetCar() {
        return Type.ASSET == this.type && StringUtils.getString(R.string.car).equals(title);
    }

    public boolean isAssetOther() {
        return Type.ASSET == this.type && StringUtils.getString(R.string.other_asset).equals(title);
    }

    public boolean isAssetPet() {
        return Type.ASSET == this.type && StringUtils.getString(R.string.pet).equals(title);
    }

    public MemberItem(Type type) {
        this.type = type;
    }

    public MemberItem(Type type, String title) {
        this.type = type;
        this.title = title;
    }

    public enum Type {
        FRIEND, VIRTUAL, DEVICE, ASSET, BAG, PET,
    }
}
