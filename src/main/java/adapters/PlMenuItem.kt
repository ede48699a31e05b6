/*
 * A mutable menu entry. Its setters return this, so an item can be built in one chain starting
 * from builder(). The submenus list of further PlMenuItems lets entries nest into a tree.
 * featureId has no chained setter and must be assigned directly.
 */
package adapters

import android.graphics.drawable.Drawable

class PlMenuItem {
    var text: String? = null
    var drawable: Drawable? = null
    var id = 0
    var menuid = 0
    var isNew = false
    var submenus: List<PlMenuItem>? = null
    var featureId = 0

    fun setText(text: String?): PlMenuItem {
        this.text = text
        return this
    }

    fun setDrawable(drawable: Drawable?): PlMenuItem {
        this.drawable = drawable
        return this
    }

    fun setId(id: Int): PlMenuItem {
        this.id = id
        return this
    }

    fun setMenuId(menuid: Int): PlMenuItem {
        this.menuid = menuid
        return this
    }

    fun setIsNew(isNew: Boolean): PlMenuItem {
        this.isNew = isNew
        return this
    }

    fun setSubmenus(submenus: List<PlMenuItem>?): PlMenuItem {
        this.submenus = submenus
        return this
    }

    companion object {
        /**
         * The result has every field at its default: null text, drawable and submenus, zero ids
         * and isNew false.
         */
        fun builder(): PlMenuItem {
            return PlMenuItem()
        }
    }
}
