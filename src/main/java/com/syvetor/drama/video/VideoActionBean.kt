package com.syvetor.drama.video

import androidx.annotation.Keep
import unnamed.IIi1Ill

@Keep
data class VideoActionBean(
    var videoSource: String,
    var videoId: String,
    var questionSource: String ,
    var questionId: String,
    var videoOrder :Long,
    var hasAd:Boolean?
){
    override fun toString(): String {
        return IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) +
                videoSource + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) +
                videoId + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) +
                questionSource + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) +
                questionId + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) +
                videoOrder + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) +
                hasAd +
                ")"
    }

}
