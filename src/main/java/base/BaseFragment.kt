package base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** Base of the main screen's tabs: inflates the given layout, then runs the tab's init hook. */
abstract class BaseFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes) {

    private val viewCache = HashMap<Int, View?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, so findCachedView can reach it.
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache keeps views from a destroyed tree from being returned after the view
        // is recreated.
        clearViewCache()
    }

    open fun initView() {}

    open fun clearViewCache() = viewCache.clear()

    /**
     * view is null before onViewCreated and after onDestroyView. A null result is not cached.
     */
    open fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { view?.findViewById(id) }
}
