/*
 * Holds one video action's mutable fields: video and question sources and ids, an order number and
 * an optional ad flag, with a custom text form.
 */
package com.syvetor.drama.video

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
data class VideoActionBean(
    var videoSource: String,
    var videoId: String,
    var questionSource: String ,
    var questionId: String,
    var videoOrder :Long,
    var hasAd:Boolean?
){
    /**
     * Replaces the data class's generated text form; a null hasAd prints as null.
     */
    override fun toString(): String {
        // Each field follows a piece from StringDecoder.decode, and the text always ends with a
        // closing parenthesis.
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                videoSource + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                videoId + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                questionSource + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                questionId + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                videoOrder + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                hasAd +
                ")"
    }

}
