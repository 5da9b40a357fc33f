/*
 * Family record that Gson parses from the SerializedName keys and that is passed between
 * components as a Parcelable. The Parcel round trip covers twelve of the fourteen fields, in one
 * fixed order shared by writeToParcel and the Parcel constructor. has_children_media and
 * hasNewMessage are not written, so a copy read from a Parcel has both false.
 */
package com.welvetra.recall.android.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FamilyInfo implements Parcelable {
    @SerializedName("has_children_media")
    public boolean has_children_media;
    /**
     * Has no SerializedName, yet Gson still maps fields by their own name, so a JSON key
     * hasNewMessage would set it; toString leaves it out and the Parcel does not carry it.
     */
    public boolean hasNewMessage;
    @SerializedName("as_default")
    public boolean as_default;
    @SerializedName("children_access")
    public boolean children_access;
    @SerializedName("family_uuid")
    public long family_uuid;
    @SerializedName("family_name")
    public String family_name;
    @SerializedName("family_avatar")
    public String family_avatar;
    @SerializedName("member_count")
    public int member_count;
    @SerializedName("invite_privilege")
    public int invite_privilege;
    @SerializedName("creator_uuid")
    public long creator_uuid;
    @SerializedName("creator_nickname")
    public String creator_nickname;
    @SerializedName("user_family_nickname")
    public String user_family_nickname;

    /**
     * Both timestamps are kept as the strings the server sent; nothing here parses them.
     */
    @SerializedName("create_time")
    public String create_time;

    @SerializedName("update_time")
    public String update_time;

    /**
     * Builds a record with only the id set: booleans false, numbers 0, strings null.
     */
    public FamilyInfo(long family_uuid) {
        this.family_uuid = family_uuid;
    }

    public static final Parcelable.Creator<FamilyInfo> CREATOR = new Parcelable.Creator<FamilyInfo>() {
        @Override
        public FamilyInfo createFromParcel(Parcel source) {
            return new FamilyInfo(source);
        }

        @Override
        public FamilyInfo[] newArray(int size) {
            return new FamilyInfo[size];
        }
    };

    /**
     * Each boolean comes from one byte, and any nonzero byte reads as true; for example
     * as_default=true is written as 1 and read back as true.
     */
    public FamilyInfo(Parcel in) {
        this.as_default = in.readByte() != 0;
        this.children_access = in.readByte() != 0;
        this.family_uuid = in.readLong();
        this.family_name = in.readString();
        this.family_avatar = in.readString();
        this.member_count = in.readInt();
        this.invite_privilege = in.readInt();
        this.creator_uuid = in.readLong();
        this.creator_nickname = in.readString();
        this.user_family_nickname = in.readString();
        this.create_time = in.readString();
        this.update_time = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "FamilyInfo{" +
                "children_access=" + children_access +
                ", has_children_media=" + has_children_media +
                ", as_default=" + as_default +
                ", family_uuid=" + family_uuid +
                ", family_name='" + family_name + '\'' +
                ", family_avatar='" + family_avatar + '\'' +
                ", member_count=" + member_count +
                ", invite_privilege=" + invite_privilege +
                ", creator_uuid=" + creator_uuid +
                ", creator_nickname='" + creator_nickname + '\'' +
                ", user_family_nickname='" + user_family_nickname + '\'' +
                ", create_time='" + create_time + '\'' +
                ", update_time='" + update_time + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor: a new field has to be written and read at
        // the same position on both sides.
        dest.writeByte(this.as_default ? (byte) 1 : (byte) 0);
        dest.writeByte(this.children_access ? (byte) 1 : (byte) 0);
        dest.writeLong(this.family_uuid);
        dest.writeString(this.family_name);
        dest.writeString(this.family_avatar);
        dest.writeInt(this.member_count);
        dest.writeInt(this.invite_privilege);
        dest.writeLong(this.creator_uuid);
        dest.writeString(this.creator_nickname);
        dest.writeString(this.user_family_nickname);
        dest.writeString(this.create_time);
        dest.writeString(this.update_time);
    }
}
