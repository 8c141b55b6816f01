/*
 * Holds one response: a list of exam entries, a timestamp, an encrypted payload string and an exam
 * count, and passes it between Android components as a Parcelable. fastjson fills videoExamVos
 * from the JSON key "exams". writeToParcel, the Parcel constructor and readFromParcel use the same
 * order: currTime, encryptedData, examNum, then the typed list. A change to one of the three must
 * be made in the others, because a Parcel is read back by position.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import unnamed.StringDecoder;

@Keep
public class NextGroupResp implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, so it shares that method's field order.
     */
    public static final Creator<NextGroupResp> CREATOR = new Creator<NextGroupResp>() {
        @Override
        public NextGroupResp[] newArray(int size) {
            return new NextGroupResp[size];
        }

        @Override
        public NextGroupResp createFromParcel(Parcel source) {
            return new NextGroupResp(source);
        }
    };
    private long currTime;
    private String encryptedData;
    private int examNum;
    /**
     * Without this mapping, fastjson would expect a key named after the field rather than "exams".
     */
    @JSONField(name = "exams")
    private List<VideoShowBean> videoExamVos;

    public NextGroupResp() {
    }

    public long getCurrTime() {
        return currTime;
    }

    public String getEncryptedData() {
        return encryptedData;
    }

    public int getExamNum() {
        return examNum;
    }

    public List<VideoShowBean> getVideoExamVos() {
        return videoExamVos;
    }

    public void readFromParcel(Parcel source) {
        this.currTime = source.readLong();
        this.encryptedData = source.readString();
        this.examNum = source.readInt();
        // createTypedArrayList gives back null when writeTypedList was handed null, so a missing
        // list round-trips as null rather than as an empty list.
        this.videoExamVos = source.createTypedArrayList(VideoShowBean.CREATOR);
    }

    public void setCurrTime(long currTime) {
        this.currTime = currTime;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }

    public void setVideoExamVos(List<VideoShowBean> videoExamVos) {
        this.videoExamVos = videoExamVos;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + currTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptedData + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + examNum
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoExamVos + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.currTime);
        dest.writeString(this.encryptedData);
        dest.writeInt(this.examNum);
        dest.writeTypedList(this.videoExamVos);
    }

    public NextGroupResp(Parcel in) {
        this.currTime = in.readLong();
        this.encryptedData = in.readString();
        this.examNum = in.readInt();
        this.videoExamVos = in.createTypedArrayList(VideoShowBean.CREATOR);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }
}
