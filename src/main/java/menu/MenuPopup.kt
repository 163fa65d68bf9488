/*
 * Builds a focusable popup whose height wraps its content and which lists the menu entries named
 * in the title_menu string array. For each name it loads the string resource of that name as the
 * title and the drawable named icon_<name> as the icon. It passes the list, the popup itself and
 * the listener to MenuAdapter, which closes this popup after a selection. The content is a
 * vertical RecyclerView with bg_divider lines between rows.
 */
package menu

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldarel.afp.R
import com.peldarel.afp.ViewIds
import app.ads.PageSelectListener
import androidx.core.content.ContextCompat
import model.MenuItem2

internal class MenuPopup (
    context: Context,
    iMenuFunction: PageSelectListener,
) : PopupWindow(context) {

    init {
        val menuNames = context.resources.getStringArray(R.array.title_menu)
        val menuItems = mutableListOf<MenuItem2>()
        // Each entry names its title string resource and, prefixed with "icon_", its drawable.
        for (name in menuNames) {
            // getIdentifier returns 0 when nothing matches, and getString(0) throws, so every
            // array entry must name an existing string resource.
            val titleRes = context.resources.getIdentifier(name, "string", context.packageName)
            val iconRes = context.resources.getIdentifier("icon_$name", "drawable", context.packageName)
            val title = context.resources.getString(titleRes)
            menuItems.add(MenuItem2(title = title, icon = iconRes))
        }

        val view = View.inflate(context, R.layout.layout_menu, null).also {
            contentView = it
        }
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // A focusable popup takes touch and key input while it is shown.
        isFocusable = true

        view.findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable: Drawable = ContextCompat.getDrawable(context, R.drawable.bg_divider)!!
        itemDecoration.setDrawable(drawable)
        view.findViewById<RecyclerView>(ViewIds.recyclerView).addItemDecoration(itemDecoration)

        // The adapter gets this popup so it can close it after an item is chosen.
        view.findViewById<RecyclerView>(ViewIds.recyclerView).adapter = MenuAdapter(menuItems, this, iMenuFunction)

        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
