/*
 * Shows a list of shared users, each with name, email, an optional last-login line and a generated
 * avatar. Taps on the row, the delete icon and the email icon are reported through three LiveData
 * streams for the screen to observe. Rows arrive through submitData. Search goes through
 * getFilter, which matches names against originalList and pushes the matching subset back through
 * submitList. The caller must fill originalList separately, because submitData never writes it.
 */
package adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.avatarfirst.avatargenlib.AvatarGenerator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.e8.common.models.SharedUser
import java.util.Locale
import os.AppSettingsHelper
import os.DateTimeHelper
import os.FileHelper
import os.pokledlite.R

class SharedUserListAdapter(
    var dateTimeHelper: DateTimeHelper,
    var context: Context,
    var fileHelper: FileHelper,
    var appSettingsHelper: AppSettingsHelper
) :
    ListAdapter<SharedUser, SharedUserListAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<SharedUser>() {
            /**
             * Rows count as the same entry when userId matches, so DiffUtil can move or update a
             * row instead of removing and inserting it.
             */
            override fun areItemsTheSame(oldItem: SharedUser, newItem: SharedUser): Boolean {
                return oldItem.userId == newItem.userId
            }

            /**
             * Only displayName is compared, so a user whose email or last login changed while the
             * name stayed the same counts as unchanged and its row is not rebound.
             */
            override fun areContentsTheSame(oldItem: SharedUser, newItem: SharedUser): Boolean {
                return oldItem.displayName == newItem.displayName
            }
        }
    ), Filterable {

    // This is the full unfiltered list the filter searches, and an empty constraint republishes it
    // as is.
    var originalList: List<SharedUser> = ArrayList()

    // Each click posts the bound SharedUser here. postValue delivers on the main thread, and if
    // several posts land before delivery, only the last one reaches observers.
    private val _selectedUser = MutableLiveData<SharedUser>()
    val selectedUser: LiveData<SharedUser> get() = _selectedUser

    private val _selectedUserForDelete = MutableLiveData<SharedUser>()
    val selectedUserForDelete: LiveData<SharedUser> get() = _selectedUserForDelete

    private val _selectedUserForEmail = MutableLiveData<SharedUser>()
    val selectedUserForEmail: LiveData<SharedUser> get() = _selectedUserForEmail

    // ListAdapter skips a submit whose list is the instance it already holds, so copying into a
    // new ArrayList makes sure a reused, mutated list still gets diffed.
    fun submitData(res: List<SharedUser>) {
        submitList(ArrayList(res))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.share_user_listitem, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.displayName.text = item.displayName
        holder.email.text = item.email

        // Holders are recycled, so the null branch must clear and hide the line, or a row with no
        // login would show the previous row's date.
        item.lastlogin?.let {
            holder.lastLogin.text =
                context.getString(R.string.last_login) + ": " + dateTimeHelper.GetFormattedDate(it)
            holder.lastLogin.visibility = View.VISIBLE
        } ?: run {
            holder.lastLogin.text = ""
            holder.lastLogin.visibility = View.GONE
        }

        val builder = AvatarGenerator.AvatarBuilder(context)
            .setBackgroundColor(R.color.dls_accent1)
            .setAvatarSize(50)
            .setTextSize(5)

        val drawable = builder.setLabel(item.displayName.uppercase()).build()

        Glide.with(context).load(drawable).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(holder.avatar)

        // The listeners capture the item bound now, and rebinding a recycled holder replaces them,
        // so a tap reports the row currently shown.
        holder.itemView.setOnClickListener {
            _selectedUser.postValue(item)
        }

        holder.delete.setOnClickListener {
            _selectedUserForDelete.postValue(item)
        }

        holder.emailCta.setOnClickListener {
            _selectedUserForEmail.postValue(item)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var displayName: TextView = itemView.findViewById(R.id.displayName)
        var email: TextView = itemView.findViewById(R.id.txtEmail)
        var delete: ImageView = itemView.findViewById(R.id.ivDelete)
        var avatar: ImageView = itemView.findViewById(R.id.profilepic)
        var emailCta: ImageView = itemView.findViewById(R.id.email)
        var lastLogin: TextView = itemView.findViewById(R.id.lastLogin)
    }

    override fun getFilter(): Filter {
        return SharedUserFilter()
    }

    inner class SharedUserFilter : Filter() {
        /**
         * This runs off the main thread. Both sides are lower-cased with the default locale before
         * contains, so matching ignores case: "ann" keeps "Joanna" and "ANNE".
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()

            if (constraint.isNotEmpty()) {
                val filtered = ArrayList<SharedUser>()
                val filterPattern = constraint.toString()

                try {
                    for (user in originalList) {
                        if (user.displayName.lowercase(Locale.getDefault())
                                .contains(
                                    filterPattern.lowercase(Locale.getDefault()),
                                    ignoreCase = false
                                )
                        ) {
                            filtered.add(user)
                        }
                    }
                } catch (ex: Exception) {
                    Log.d("CF Search", "performFiltering: ${ex.message}")
                }

                results.count = filtered.size
                results.values = filtered

            } else {
                results.count = originalList.size
                results.values = originalList
            }

            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The filtered branch always yields an ArrayList. The unfiltered branch is submitted
            // only when originalList's runtime type is ArrayList; otherwise nothing is submitted.
            if (results.values is ArrayList<*>) {
                submitList(results.values as ArrayList<SharedUser>)
            }
        }

    }

    companion object {
        private const val TAG = "SharedUserListAdapter"
    }
}
