/*
 * A string callback that ignores its argument and does nothing.
 */
package com.syvetor.drama.play.csj

object CSJDramaPlayFragmentNoopAction : (String) -> Unit {
	override fun invoke(p1: String) {
	}

}
