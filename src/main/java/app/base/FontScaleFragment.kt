/*
 * A base fragment that forces the font scale to 1 when it is created, so text ignores the system
 * font size. On each resume it tells a hosting MainActivity to show the bottom navigation state
 * for pageIndex.
 */
package app.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.peldarel.afp.MainActivity

open class FontScaleFragment : Fragment() {

    /**
     * Starts at 0. It is passed to MainActivity on every resume.
     */
    var pageIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 找出正在使用的 Configuration 與 Resources
        val originalConf: Configuration = resources.configuration
        applyFontScale(originalConf)
    }

    override fun onResume() {
        super.onResume()
        if (activity is MainActivity){
            val mainActivity = activity as MainActivity
            mainActivity.setBottomNavVisibilityOnUiThread(pageIndex)
        }
    }

    /**
     * Does nothing when the host is not a MainActivity.
     */
    fun selectPage(index: Int){
        if (activity is MainActivity){
            (activity as MainActivity).setLoadingVisibility(index)
        }
    }

    private fun applyFontScale(configuration: Configuration) {
        // Force to 100%
        configuration.fontScale = 1F
        val metrics: DisplayMetrics = resources.displayMetrics
        // Needs an attached activity. onCreate runs after the fragment is attached.
        val wm = activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        // With fontScale 1, a density of 2.75 gives a scaledDensity of 2.75, so sp units size like
        // dp.
        metrics.scaledDensity = configuration.fontScale * metrics.density
        activity?.createConfigurationContext(configuration)
    }
}
