package com.syvetor.drama.model

import androidx.annotation.DrawableRes

/** A user comment shown on the membership page: head picture, name, text and time. */
class InnerBuyCommentBean(
    @DrawableRes val headResId: Int,
    val name: String?,
    val comment: String?,
    val time: String?
)
