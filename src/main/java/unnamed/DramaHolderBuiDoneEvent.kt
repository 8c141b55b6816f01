package unnamed

import android.view.View

/** A home drama card is laid out for the new-user guide: the guide points at [targetView] with corners of [radius] px. */
class DramaHolderBuiDoneEvent(@JvmField val targetView: View?, @JvmField val radius: Int)
