/*
 * Holds the state of one page for a fragment and gives value equality over that state.
 */
package unnamed

import androidx.fragment.app.Fragment

/**
 * 页面状态管理类
 */
class PageState(var fragment: Fragment) {
    var loaded: Boolean = false
    var title: String? = null
    var pageNumber: Int = 0
    var itemIndex: Int = 0
    var pageType: Int = 0
    var groupId: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check makes a subclass instance unequal even when its fields match. The
        // fragment is left out, so states of different fragments with equal fields compare equal.
        if (javaClass != other?.javaClass) return false
        other as PageState
        return loaded == other.loaded &&
               title == other.title &&
               pageNumber == other.pageNumber &&
               itemIndex == other.itemIndex &&
               pageType == other.pageType &&
               groupId == other.groupId
    }

    override fun hashCode(): Int {
        // Combines the same fields as equals with multiplier 31. A null title adds 0, and false
        // contributes Boolean's hash of 1237.
        var result = loaded.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + pageNumber
        result = 31 * result + itemIndex
        result = 31 * result + pageType
        result = 31 * result + groupId
        return result
    }
}
