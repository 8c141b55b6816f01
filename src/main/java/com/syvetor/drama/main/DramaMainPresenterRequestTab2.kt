/*
 * Appends one home tab's page state to the supplied list, choosing the page by a menu result. Both
 * branches set a title, two parsed colors, the selected and unselected home icons, and loaded to
 * true.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import unnamed.PageState
import unnamed.StringDecoder

internal class DramaMainPresenterRequestTab2(
    private val thisApply: MutableList<PageState>
) : (Int) -> Unit {

    override fun invoke(menuResult: Int) {
        // Only exactly 2 selects DramaHomeFragmentB; 0, 1, 3 or any other value fall to
        // DramaHomeFragment.
        if (menuResult == 2) {
            // The list is changed in place, so each call adds one more entry, and repeated calls
            // give repeated home tabs.
            thisApply.add(
                PageState(
                    DramaHomeFragmentB()
                ).apply {
                    title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    loaded = true
                    // Color.parseColor throws IllegalArgumentException on text it cannot parse as
                    // a color, so the page would not be added.
                    pageNumber = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    itemIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // groupId and pageType hold drawable resource ids here, for the selected and
                    // unselected icons.
                    groupId = R.drawable.drama_main_tab_icon_home_selected
                    pageType = R.drawable.drama_main_tab_icon_home_unselected
                })
        } else {
            thisApply.add(
                PageState(
                    DramaHomeFragment()
                ).apply {
                    title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    loaded = true
                    pageNumber = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    itemIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    groupId = R.drawable.drama_main_tab_icon_home_selected
                    pageType = R.drawable.drama_main_tab_icon_home_unselected
                })
        }
    }
}
