/*
 * Carries start-up settings for the video screen and ships them between components as a
 * Parcelable. These include flags such as active, newly and saveList, answer layout sizes, and
 * start, interval, id and icon values for several ad kinds. The fields are plain getter and setter
 * pairs with no validation. ListVideoAdapter reads the draw ids, draw start, draw interval and
 * answerBottom from it once, when constructed. writeToParcel, the Parcel constructor and
 * readFromParcel must keep the same order across all twenty-two fields, since a Parcel is read
 * back by position and not by name.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StringDecoder;

/**
 * Description:视频相关初始化数据
 */
public class VideoInitBean implements Parcelable {

    /**
     * AD_TYPE_BOX and AD_TYPE_DRAW share the value 1, and AD_TYPE_INFO and AD_TYPE_VIDEO share 2.
     * A stored value cannot tell either pair apart, and a switch cannot list both members of a
     * pair as separate cases.
     */
    public static final int AD_TYPE_NONE = 0;
    public static final int AD_TYPE_BOX = 1;
    public static final int AD_TYPE_DRAW = 1;
    public static final int AD_TYPE_INFO = 2;
    public static final int AD_TYPE_VIDEO = 2;
    /**
     * Android finds this static field by name when unparcelling. createFromParcel delegates to the
     * Parcel constructor, so both depend on the order written by writeToParcel.
     */
    public static final Creator<VideoInitBean> CREATOR = new Creator<VideoInitBean>() {
        @Override
        public VideoInitBean[] newArray(int size) {
            return new VideoInitBean[size];
        }

        @Override
        public VideoInitBean createFromParcel(Parcel source) {
            return new VideoInitBean(source);
        }
    };
    private boolean active;
    private boolean canSkipReward;
    private int activeType;
    private boolean showAnswerTips;
    private boolean newly;
    private boolean saveList;
    private int answerHeight;

    private int adVideoStart;
    private int adVideoInterval;
    private int adVideoIntervalTime;
    private int adDrawStart;
    private int adDrawInterval;
    private int answerInterval;
    private int adDrawId1;
    private int adDrawId2;
    private String adIconUrl;
    private String adBoxIconUrl;
    private int adBoxStart;
    private int adBoxInterval;
    private int correctTotal;
    /**
     * Boxed so it can stay null when unset. It is the only numeric field parcelled with
     * writeValue, which records null as well as a number.
     */
    private Integer gameType;
    /**
     * Read by ListVideoAdapter, which treats 0 as not set and then leaves the answer layout bottom
     * alone.
     */
    private int answerBottom;

    /**
     * Leaves every int at 0, every boolean false, and both strings and gameType null until setters
     * fill them.
     */
    public VideoInitBean() {
    }

    public int getActiveType() {
        return activeType;
    }

    public int getAdBoxInterval() {
        return adBoxInterval;
    }

    public int getAdBoxStart() {
        return adBoxStart;
    }

    public String getAdBoxIconUrl() {
        return adBoxIconUrl;
    }

    public int getAdDrawId1() {
        return adDrawId1;
    }

    public int getAdDrawId2() {
        return adDrawId2;
    }

    public int getAdDrawInterval() {
        return adDrawInterval;
    }

    public int getAdDrawStart() {
        return adDrawStart;
    }

    public String getAdIconUrl() {
        return adIconUrl;
    }

    public int getAdVideoInterval() {
        return adVideoInterval;
    }

    public int getAdVideoIntervalTime() {
        return adVideoIntervalTime;
    }

    public int getAdVideoStart() {
        return adVideoStart;
    }

    public int getAnswerHeight() {
        return answerHeight;
    }

    public int getAnswerInterval() {
        return answerInterval;
    }

    public int getAnswerBottom() {
        return answerBottom;
    }

    public boolean getCanSkipReward() {
        return canSkipReward;
    }

    public int getCorrectTotal() {
        return correctTotal;
    }

    public Integer getGameType() {
        return gameType;
    }

    public boolean getNewly() {
        return newly;
    }

    public boolean getSaveList() {
        return saveList;
    }

    public boolean getActive() {
        return active;
    }

    /**
     * Repeats the Parcel constructor step for step, so an existing instance can be refilled. If
     * one of the two changes, the other and writeToParcel must change the same way.
     */
    public void readFromParcel(Parcel source) {
        // Each boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        this.active = source.readByte() != 0;
        this.activeType = source.readInt();
        this.showAnswerTips = source.readByte() != 0;
        this.answerHeight = source.readInt();
        this.newly = source.readByte() != 0;
        this.saveList = source.readByte() != 0;
        this.correctTotal = source.readInt();
        this.adVideoStart = source.readInt();
        this.adVideoInterval = source.readInt();
        this.adDrawStart = source.readInt();
        this.adDrawInterval = source.readInt();
        this.answerInterval = source.readInt();
        this.adDrawId1 = source.readInt();
        this.adDrawId2 = source.readInt();
        this.adIconUrl = source.readString();
        this.adBoxIconUrl = source.readString();
        this.answerBottom = source.readInt();
        // readValue needs a class loader. The cast holds because writeValue stored either an
        // Integer or null for this slot.
        this.gameType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.adVideoIntervalTime = source.readInt();
        this.adBoxStart = source.readInt();
        this.adBoxInterval = source.readInt();
        // Parcel order does not follow declaration order: canSkipReward is declared second but
        // travels last. New fields appended here must also be appended at the end of writeToParcel
        // and the constructor.
        this.canSkipReward = source.readByte() != 0;
    }

    public boolean getShowAnswerTips() {
        return showAnswerTips;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public void setAnswerHeight(int answerHeight) {
        this.answerHeight = answerHeight;
    }

    public void setAdBoxStart(int adBoxStart) {
        this.adBoxStart = adBoxStart;
    }

    public void setAdBoxIconUrl(String adBoxIconUrl) {
        this.adBoxIconUrl = adBoxIconUrl;
    }

    public void setAdIconUrl(String adIconUrl) {
        this.adIconUrl = adIconUrl;
    }

    public void setAdDrawId1(int adDrawId1) {
        this.adDrawId1 = adDrawId1;
    }

    public void setAdDrawId2(int adDrawId2) {
        this.adDrawId2 = adDrawId2;
    }

    public void setAdVideoStart(int adVideoStart) {
        this.adVideoStart = adVideoStart;
    }

    public void setAdVideoIntervalTime(int adVideoIntervalTime) {
        this.adVideoIntervalTime = adVideoIntervalTime;
    }

    public void setAdDrawStart(int adDrawStart) {
        this.adDrawStart = adDrawStart;
    }


    public void setAnswerInterval(int answerInterval) {
        this.answerInterval = answerInterval;
    }

    public void setAnswerBottom(int answerBottom) {
        this.answerBottom = answerBottom;
    }

    public void setAdBoxInterval(int adBoxInterval) {
        this.adBoxInterval = adBoxInterval;
    }

    public void setAdVideoInterval(int adVideoInterval) {
        this.adVideoInterval = adVideoInterval;
    }

    public void setAdDrawInterval(int adDrawInterval) {
        this.adDrawInterval = adDrawInterval;
    }

    public void setCanSkipReward(boolean canSkipReward) {
        this.canSkipReward = canSkipReward;
    }

    public void setCorrectTotal(int correctTotal) {
        this.correctTotal = correctTotal;
    }

    public void setGameType(Integer gameType) {
        this.gameType = gameType;
    }

    public void setNewly(boolean newly) {
        this.newly = newly;
    }

    public void setShowAnswerTips(boolean showAnswerTips) {
        this.showAnswerTips = showAnswerTips;
    }

    public void setSaveList(boolean saveList) {
        this.saveList = saveList;
    }

    @Override
    public String toString() {
        // Follows the parcel order and stops before canSkipReward, so that flag does not appear in
        // this text.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + active
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + showAnswerTips
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + answerHeight
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + newly
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + saveList
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoStart
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawStart
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + answerInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawId1
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawId2
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adIconUrl + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxIconUrl + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + answerBottom
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + gameType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoIntervalTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxStart
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxInterval + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes must mirror the reads one for one. Example: if answerBottom were written
        // before adBoxIconUrl, the reader would take the string slot as an int and every later
        // field would shift.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeInt(this.activeType);
        dest.writeByte(this.showAnswerTips ? (byte) 1 : (byte) 0);
        dest.writeInt(this.answerHeight);
        dest.writeByte(this.newly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.saveList ? (byte) 1 : (byte) 0);
        dest.writeInt(this.correctTotal);
        dest.writeInt(this.adVideoStart);
        dest.writeInt(this.adVideoInterval);
        dest.writeInt(this.adDrawStart);
        dest.writeInt(this.adDrawInterval);
        dest.writeInt(this.answerInterval);
        dest.writeInt(this.adDrawId1);
        dest.writeInt(this.adDrawId2);
        // writeString accepts null, and readString returns null for it, so unset icon URLs come
        // back as null.
        dest.writeString(this.adIconUrl);
        dest.writeString(this.adBoxIconUrl);
        dest.writeInt(this.answerBottom);
        // writeValue tags the value with its type, so a null gameType comes back as null instead
        // of 0.
        dest.writeValue(this.gameType);
        dest.writeInt(this.adVideoIntervalTime);
        dest.writeInt(this.adBoxStart);
        dest.writeInt(this.adBoxInterval);
        dest.writeByte(this.canSkipReward ? (byte) 1 : (byte) 0);
    }

    /**
     * Used by CREATOR. It reads the twenty-two values in the exact order writeToParcel wrote them.
     */
    public VideoInitBean(Parcel in) {
        this.active = in.readByte() != 0;
        this.activeType = in.readInt();
        this.showAnswerTips = in.readByte() != 0;
        this.answerHeight = in.readInt();
        this.newly = in.readByte() != 0;
        this.saveList = in.readByte() != 0;
        this.correctTotal = in.readInt();
        this.adVideoStart = in.readInt();
        this.adVideoInterval = in.readInt();
        this.adDrawStart = in.readInt();
        this.adDrawInterval = in.readInt();
        this.answerInterval = in.readInt();
        this.adDrawId1 = in.readInt();
        this.adDrawId2 = in.readInt();
        this.adIconUrl = in.readString();
        this.adBoxIconUrl = in.readString();
        this.answerBottom = in.readInt();
        this.gameType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.adVideoIntervalTime = in.readInt();
        this.adBoxStart = in.readInt();
        this.adBoxInterval = in.readInt();
        this.canSkipReward = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the parcelled contents.
        return 0;
    }
}
