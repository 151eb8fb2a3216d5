// Stand-ins for RecyclerView's layout-manager view access that the kept scroll helpers of
// AppUtils and TaggedDispatcher call; RecyclerView's own State and OrientationHelper serve the rest.
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

// The children and padding of the list view it lays out.
class ListLayoutManager(val parent: ViewGroup) {
    @JvmField
    var height: Int = parent.height

    fun getChildCount(): Int = parent.childCount

    fun childAt(index: Int): View? = parent.getChildAt(index)

    fun paddingTop(): Int = parent.paddingTop

    fun paddingBottom(): Int = parent.paddingBottom

    companion object {
        @JvmStatic
        fun getPosition(view: View): Int = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

        /**
         * These ignore item decoration insets, unlike RecyclerView's decorated getters.
         */
        @JvmStatic
        fun decoratedTop(view: View): Int = view.top

        @JvmStatic
        fun decoratedBottom(view: View): Int = view.bottom
    }
}
