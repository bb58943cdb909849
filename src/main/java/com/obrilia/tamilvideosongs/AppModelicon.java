/*
 * Holds one video's id, title, thumbnail URL and description and flattens them into a Parcel and
 * back. writeToParcel writes the four strings in the order id, title, thumbnail, desc, and the
 * Parcel constructor reads them in that same order, so the two must always change together.
 */
package com.obrilia.tamilvideosongs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video entry of an XML asset. Parcelable, because the whole list travels between screens as
 * the "arr" extra.
 */
public class AppModelicon implements Parcelable {

    private String id, title, thumbnail, desc;

    public AppModelicon(String id, String title, String thumbnail, String desc) {
        this.id = id;
        this.title = title;
        this.thumbnail = thumbnail;
        this.desc = desc;
    }

    protected AppModelicon(Parcel in) {
        // Java evaluates the four readString arguments left to right, which pairs each read with
        // the slot written by writeToParcel; a null field is written and read back as null.
        this(in.readString(), in.readString(), in.readString(), in.readString());
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(thumbnail);
        dest.writeString(desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppModelicon> CREATOR = new Creator<AppModelicon>() {
        @Override
        public AppModelicon createFromParcel(Parcel in) {
            return new AppModelicon(in);
        }

        @Override
        public AppModelicon[] newArray(int size) {
            return new AppModelicon[size];
        }
    };
}
