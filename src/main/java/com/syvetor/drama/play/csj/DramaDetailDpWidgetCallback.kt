/*
 * Function object that passes a DramaWidget to the presenter's current view, dropping it when the
 * view is null.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaWidget

/**
 * 将DpWidget结果回传给当前view
 */
class DramaDetailDpWidgetCallback(private val presenter: CSJDramaPlayPresenter) :
    (DramaWidget) -> Unit {
    override fun invoke(widget: DramaWidget) {
        presenter.view?.requestDramaDetailResultDpWidget(widget)
    }
}
