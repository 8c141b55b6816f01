/*
 * A Parcelable list item. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. The AnswerVo list travels as a typed list
 * through AnswerVo.CREATOR. The nullable hasAd is packed into one byte, with 2 standing for null.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题视频列表的一项：题目 id、类型（1 视频题，2、3 信息流广告）、播放地址、选项、是否已答、是否带广告。
 */
@Keep
public class VideoShowBean implements Parcelable {

    /**
     * CREATOR is how Parcel rebuilds beans, for example inside createTypedArrayList; newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<VideoShowBean> CREATOR = new Creator<VideoShowBean>() {
        @Override
        public VideoShowBean createFromParcel(Parcel source) {
            return new VideoShowBean(source);
        }

        @Override
        public VideoShowBean[] newArray(int size) {
            return new VideoShowBean[size];
        }
    };

    private int examId;
    private int type;
    private String playUrl;
    private boolean alreadyAnswer;
    private Boolean hasAd;
    /**
     * Starts as an empty list, so a bean from the no-argument constructor returns a non-null list
     * until setAnswerVos replaces it.
     */
    private List<AnswerVo> answerVos = new ArrayList<>();

    public VideoShowBean() {
    }

    /**
     * Reads follow writeToParcel's order exactly (int, int, string, byte, byte, typed list);
     * moving one field misreads every later one.
     */
    protected VideoShowBean(Parcel in) {
        examId = in.readInt();
        type = in.readInt();
        playUrl = in.readString();
        alreadyAnswer = in.readByte() != 0;
        byte ad = in.readByte();
        // Byte 2 restores null, 1 restores true, and any other value gives false; for example,
        // hasAd = false writes 0 and reads back false.
        hasAd = ad == 2 ? null : ad != 0;
        answerVos = in.createTypedArrayList(AnswerVo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(examId);
        dest.writeInt(type);
        dest.writeString(playUrl);
        dest.writeByte((byte) (alreadyAnswer ? 1 : 0));
        dest.writeByte((byte) (hasAd == null ? 2 : hasAd ? 1 : 0));
        // A null answerVos writes a null marker, which createTypedArrayList turns back into null
        // rather than an empty list.
        dest.writeTypedList(answerVos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public boolean isAlreadyAnswer() {
        return alreadyAnswer;
    }

    public void setAlreadyAnswer(boolean alreadyAnswer) {
        this.alreadyAnswer = alreadyAnswer;
    }

    public Boolean getHasAd() {
        return hasAd;
    }

    public void setHasAd(Boolean hasAd) {
        this.hasAd = hasAd;
    }

    public List<AnswerVo> getAnswerVos() {
        return answerVos;
    }

    public void setAnswerVos(List<AnswerVo> answerVos) {
        this.answerVos = answerVos;
    }

    /** 一个选项：是否正确、是否被选中。 */
    @Keep
    public static class AnswerVo implements Parcelable {
        public static final Creator<AnswerVo> CREATOR = new Creator<AnswerVo>() {
            @Override
            public AnswerVo createFromParcel(Parcel source) {
                return new AnswerVo(source);
            }

            @Override
            public AnswerVo[] newArray(int size) {
                return new AnswerVo[size];
            }
        };

        private boolean right;
        private boolean selected;

        public AnswerVo() {
        }

        /**
         * AnswerVo reads its two flags in the order writeToParcel writes them: right, then
         * selected.
         */
        protected AnswerVo(Parcel in) {
            right = in.readByte() != 0;
            selected = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (right ? 1 : 0));
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public boolean isRight() {
            return right;
        }

        public void setRight(boolean right) {
            this.right = right;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /** 选中这个选项。 */
        public void select() {
            // Only sets selected; it never clears other options or changes right.
            selected = true;
        }
    }
}
