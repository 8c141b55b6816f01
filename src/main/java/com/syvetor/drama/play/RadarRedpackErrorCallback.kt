/*
 * Provides a no-argument callback whose invoke takes no action.
 */
package com.syvetor.drama.play

class RadarRedpackErrorCallback(private val activity: DramaPlayActivity) :
    () -> Unit {
    override fun invoke() {
    }
}
