package base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens: sets the layout given to the constructor as the content view, then runs the screen's
 * init hook. Screens override the one hook they use, under the name each was written with.
 */
abstract class BaseActivity(@LayoutRes layoutRes: Int) : AppCompatActivity(layoutRes) {

    private val viewCache = HashMap<Int, View?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initViews()
        initData()
        showHistory()
        setupViews()
        setupScanView()
        setupNativeAds()
    }

    open fun initView() {}
    open fun initViews() {}
    open fun initData() {}
    open fun showHistory() {}
    open fun setupViews() {}
    open fun setupScanView() {}
    open fun setupNativeAds() {}

    open fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }
}
