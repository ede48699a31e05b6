/*
 * Builds a menu view whose tappable entries are TextViews tagged with numeric ids, and publishes
 * each selection as a PlMenuItem through LiveData that observers read from selectedMenu. Top-level
 * entries sit directly in the header layout. Grouped entries sit one level deeper inside nested
 * LinearLayouts and toggle the data submenu when chosen. setupMenus adjusts visibility and enabled
 * state by tag afterwards, and showNotificationIndicator toggles a separate indicator view.
 */
package controls

import adapters.PlMenuItem
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.e8.common.PLConstants
import data.SharedPermissionHelper
import os.AppSettingsHelper
import os.pokledlite.R

class PLMainMenu : LinearLayout {
    private val root: View
    private val rootContainer: LinearLayout
    private val subMenuRoot: LinearLayout
    private val _selectedMenu =
        MutableLiveData<PlMenuItem>()
    var selectedMenu: LiveData<PlMenuItem> = _selectedMenu
    private val indicator: View

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        root = LayoutInflater.from(context).inflate(R.layout.app_menu_list, this)
        rootContainer = root.findViewById(R.id.header)
        subMenuRoot = root.findViewById(R.id.dataSubMenu)
        indicator = root.findViewById(R.id.notificationPresent)

        // setup Events
        val cnt: Int = rootContainer.childCount - 1
        // Using childCount - 1 as the upper bound turns an empty header into an empty range, so
        // the loop body never runs.
        for (i in 0..cnt) {
            val c: View = rootContainer.getChildAt(i)
            if (c is TextView) {
                c.setOnClickListener(OnClickListener { v ->

                    val tg: Int = v.tag.toString().toInt()
                    // Tag 204 only opens or closes the submenu and posts no selection.
                    if (tg == 204) {   //Data Menu
                        subMenuRoot.visibility =
                            if (subMenuRoot.visibility == VISIBLE) GONE else VISIBLE


                    } else {
                        // notify the listener
                        val item = PlMenuItem()
                        item.setMenuId(tg)
                        item.featureId = tg
                        // postValue delivers on the main thread later, so if two taps are posted
                        // before delivery, observers get only the last item.
                        _selectedMenu.postValue(item)

                    }
                })
            } else if (c is LinearLayout) {
                c.let {

                    val cnt2: Int = c.getChildCount() - 1
                    for (i2 in 0..cnt2) {
                        val innerC: View = c.getChildAt(i2)
                        if (innerC is TextView) {
                            innerC.setOnClickListener(OnClickListener { v ->
                                val tg: Int = v.tag.toString().toInt()
                                // notify the listener
                                val item = PlMenuItem()
                                item.setMenuId(tg)
                                // Unlike top-level entries, featureId here is copied from menuid
                                // as set by setMenuId rather than from the raw tag.
                                item.featureId = item.menuid
                                _selectedMenu.postValue(item)

                                // A nested entry toggles the submenu between visible and gone,
                                // except the messages entry, which leaves it unchanged.
                                if (tg != PLConstants.MENU_MESSAGES) subMenuRoot.visibility =
                                    if (subMenuRoot.visibility == VISIBLE) GONE else VISIBLE
                            })
                        }
                    }
                }
            }
        }
    }

    fun getRoot(): View {
        return root
    }

    /**
     * Feature ids referenced
     * shared - 212, 202, 222 hidden; 218, 220 disabled
     * Remaining menus are enabled by permission
     */
    fun setupMenus(appSettingsHelper: AppSettingsHelper, sharedPermissionHelper: SharedPermissionHelper) {
        // This runs before disableByPermission, which then overwrites the enabled state of every
        // top-level TextView. A top-level entry disabled here ends up enabled or disabled by
        // permission alone, while nested entries keep this result.
        if (appSettingsHelper.isSharedUser()) {
            hideById("212")
            hideById("202")
            hideById("222")
            disableById("218")
            disableById("220")
        }
        disableByPermission(sharedPermissionHelper)
    }

    fun showNotificationIndicator(showIndicator: Boolean) {
        indicator.visibility = if (showIndicator) VISIBLE else GONE
    }

    private fun disableByPermission(sharedPermissionHelper: SharedPermissionHelper) {
        val cnt: Int = rootContainer.childCount - 1
        for (i in 0..cnt) {
            val c: View = rootContainer.getChildAt(i)
            if (c is TextView) {
                // Nested entries inside LinearLayouts are not visited, so permissions only govern
                // top-level TextViews.
                c.isEnabled = sharedPermissionHelper.isMenuAllowed(c.getTag().toString())
            }
        }
    }

    /**
     * Unlike hideById, this also searches one level into nested LinearLayouts.
     */
    private fun disableById(id: String) {
        val cnt: Int = rootContainer.childCount - 1
        for (i in 0..cnt) {
            val c: View = rootContainer.getChildAt(i)
            if (c is TextView) {
                if (c.getTag() != null && c.getTag().toString().equals(id)) {
                    c.isEnabled = false
                }
            } else if (c is LinearLayout) {
                c.let {
                    val cnt2: Int = c.getChildCount() - 1
                    for (i2 in 0..cnt2) {
                        val innerC: View = c.getChildAt(i2)
                        if (innerC is TextView) {
                            if (innerC.getTag() != null && innerC.getTag().toString().equals(id)) {
                                innerC.isEnabled = false
                            }
                        }
                    }
                }
            }
        }
    }

    private fun hideById(id: String) {
        val cnt: Int = rootContainer.childCount - 1
        for (i in 0..cnt) {
            val c: View = rootContainer.getChildAt(i)
            // Only direct children of the header are checked, but of any view type, so a whole
            // group layout can be hidden by its tag while nested TextViews are never matched.
            if (c.getTag() != null && c.getTag().toString().equals(id)) {
                c.visibility = GONE
            }
        }
    }
}
