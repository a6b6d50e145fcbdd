/*
 * Holds one update prompt: a game id, two integer flags, the left and right button texts, two link
 * forms for the right button, and the pop-up content. It is filled from a JSON object through
 * fromJson or from a Parcel. It can be written back to a Parcel so it can travel in a Bundle or
 * Intent.
 */
package com.m3839.sdk.auxs;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public final class UpdateBean implements Parcelable {
    public String gameId;
    public int state;
    public int status;
    public String btnLeftDesc;
    public String btnRightDesc;
    public String btnRightKbLink;
    public String btnRightLink;
    public String popContent;

    public UpdateBean() {
    }

    /**
     * A null object leaves every field as it was. Missing keys become empty strings and zero,
     * since optString and optInt return those defaults.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        this.gameId = jsonObject.optString("gameId");
        this.state = jsonObject.optInt("state");
        this.status = jsonObject.optInt("status");
        this.btnLeftDesc = jsonObject.optString("btnLeftDesc");
        this.btnRightDesc = jsonObject.optString("btnRightDesc");
        this.btnRightKbLink = jsonObject.optString("btnRightKbLink");
        this.btnRightLink = jsonObject.optString("btnRightLink");
        this.popContent = jsonObject.optString("popContent");
    }

    @Override
    public String toString() {
        return "UpdateBean{" +
                "gameId='" + gameId + '\'' +
                ", state=" + state +
                ", status=" + status +
                ", btnLeftDesc='" + btnLeftDesc + '\'' +
                ", btnRightDesc='" + btnRightDesc + '\'' +
                ", btnRightKbLink='" + btnRightKbLink + '\'' +
                ", btnRightLink='" + btnRightLink + '\'' +
                ", popContent='" + popContent + '\'' +
                '}';
    }

    /**
     * Zero, because none of the parcelled values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gameId);
        dest.writeInt(this.state);
        dest.writeInt(this.status);
        dest.writeString(this.btnLeftDesc);
        dest.writeString(this.btnRightDesc);
        dest.writeString(this.btnRightKbLink);
        dest.writeString(this.btnRightLink);
        dest.writeString(this.popContent);
    }

    /**
     * Parcelable requires this static CREATOR; createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates.
     */
    public static final Creator<UpdateBean> CREATOR = new Creator<UpdateBean>() {
        @Override
        public UpdateBean createFromParcel(Parcel source) {
            return new UpdateBean(source);
        }

        @Override
        public UpdateBean[] newArray(int size) {
            return new UpdateBean[size];
        }
    };

    public UpdateBean(Parcel in) {
        this.gameId = in.readString();
        this.state = in.readInt();
        this.status = in.readInt();
        this.btnLeftDesc = in.readString();
        this.btnRightDesc = in.readString();
        this.btnRightKbLink = in.readString();
        this.btnRightLink = in.readString();
        this.popContent = in.readString();
    }//从一个 Parcel 创建具体对象
}
