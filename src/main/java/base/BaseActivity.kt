package base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens: sets the layout given to the constructor as the content view, then runs the screen's
 * init hook.
 */
abstract class BaseActivity(@LayoutRes layoutRes: Int) : AppCompatActivity(layoutRes) {

    /**
     * getOrPut does not keep a null result, so a missing view is looked up again on every call.
     */
    private val viewCache = HashMap<Int, View?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the layout passed to the constructor is already in place.
        initView()
    }

    open fun initView() {}

    open fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }
}
