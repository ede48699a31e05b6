/*
 * Looks up one customer row's views by id once, when the holder is created, and keeps references
 * to them for binding. It also lets the adapter tint the row background to show whether the row is
 * selected.
 */
package adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import os.pokledlite.R

class CustomerViewHolder(private val container: View) :
    RecyclerView.ViewHolder(container)  {
    var yearRange: TextView = itemView.findViewById(R.id.customerYears)
    var name: TextView = itemView.findViewById(R.id.customerName)
    var balance:TextView = itemView.findViewById(R.id.balance)
    var phone:TextView = itemView.findViewById(R.id.txtPhone)
    var email: TextView = itemView.findViewById(R.id.txtEmail)
    var category: TextView = itemView.findViewById(R.id.txtCategory)
    var reminder: ImageView = itemView.findViewById(R.id.reminderEnabled)
    var profilepic: CircleImageView = itemView.findViewById(R.id.profilepic)
    var check: ImageView = itemView.findViewById(R.id.chkSelect)
    /**
     * true applies the dls_accent2 tint and false the dls_secondary4 tint; the root view must be a
     * LinearLayout, or the cast throws ClassCastException.
     */
    fun select(select: Boolean) {
        val layout = container as LinearLayout
        if(select) {
            layout.backgroundTintList = ContextCompat.getColorStateList(layout.context,R.color.dls_accent2)
        } else {
            layout.backgroundTintList = ContextCompat.getColorStateList(layout.context,R.color.dls_secondary4)
        }

    }


}
