/*
 * Shows business payloads as account cards and reports taps through a LiveData, setting
 * selectionMode on the tapped item before posting it. Callers give the list through
 * submitListData. The diff callback treats every pair of items as different. On bind, the item
 * that matches the stored database id is marked as current: it gets a fixed stroke and a check
 * icon, and its switch and delete controls are hidden. Every other card gets the switch and delete
 * controls. Logos load through Glide, from stored bytes or from a fallback drawable.
 */
package os.pokledlite.account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.e8.common.enums.PLContentType
import com.e8.dtos.business.PLBusinessPayload
import com.google.android.material.card.MaterialCardView
import os.AppSettingsHelper
import os.DateTimeHelper
import os.DeviceMetadataHelper
import os.FileHelper
import os.pokledlite.R

class AccountListAdapter(
    private val context: Context,
    private val dateTimeHelper: DateTimeHelper,
    private val appSettingsHelper: AppSettingsHelper,
    private val fileHelper: FileHelper,
    private val deviceMetadataHelper: DeviceMetadataHelper
) :
    ListAdapter<PLBusinessPayload, AccountListAdapter.AccountTypeHolder>(DIFF_CALLBACK) {

    /**
     * Values are sent with postValue, so observers receive them on the main thread. If several
     * taps are posted before that thread runs, only the last one is delivered.
     */
    private val _onSelected = MutableLiveData<PLBusinessPayload>()
    val onSelected: LiveData<PLBusinessPayload>
        get() = _onSelected

    fun submitListData(res: List<PLBusinessPayload>?) {
        // Copies the list into a new instance, because ListAdapter ignores a submission that is
        // the same list instance it already holds.
        submitList(ArrayList(res))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountTypeHolder =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.account_item, parent, false)
            .run { AccountTypeHolder(this) }


    override fun onBindViewHolder(holder: AccountTypeHolder, position: Int) = getItem(position).run {
        val view = holder.itemView as MaterialCardView

        // The stored id is compared ignoring case. An item with id "default" also counts as
        // current when the stored id equals the device id.
        if (this.id.equals(appSettingsHelper.databaseIdFromSP, true) ||
            (this.id.equals("default", true) &&
                    appSettingsHelper.databaseIdFromSP.equals(
                        deviceMetadataHelper.GetDeviceId(), true
                    ))
        ) {
            holder.current.visibility = View.GONE
            setLogo(holder.logo, "default")
            // A fixed width of 2 marks the current card.
            view.strokeWidth = 2

            holder.delete.visibility = View.GONE
            holder.name.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                AppCompatResources.getDrawable(context, R.drawable.check_circle),
                null
            )
        } else {
            holder.current.visibility = View.VISIBLE
            // Restores the width read from the layout when the holder was created, since a
            // recycled holder may still carry the width of 2 from the current card.
            view.strokeWidth = holder.defaultStrokeWidth
            holder.delete.visibility = View.VISIBLE
            holder.name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            holder.current.text = context.getString(R.string.account_switch)
            holder.current.setOnClickListener {
                // selection modes: 2 = switch, 0 = open, 1 = edit, -1 = delete
                this.selectionMode = 2
                // The item itself carries the mode, so observers read both the item and the action
                // from the one posted object.
                _onSelected.postValue(this)
            }
        }

        setLogo(holder.logo, this.id)

        holder.createdDate.text = dateTimeHelper.GetFormattedDate(this.createdDate)
        holder.name.text = this.name


        (this.contactDetails?.email ?: "").let { e ->
            if (e.isNotEmpty()) {
                holder.email.text = e
            }
            // Visibility is set on every bind, in both branches, because a recycled holder may
            // still show the view from an earlier item. Old text stays but is hidden when the
            // value is empty.
            holder.email.visibility = if (e.isNotEmpty()) View.VISIBLE else View.GONE
        }

        (this.contactDetails?.secondaryPhone ?: "").let { p ->
            if (p.isNotEmpty()) {
                holder.phone.text = p
            }
            holder.phone.visibility = if (p.isNotEmpty()) View.VISIBLE else View.GONE
        }


        // A tap on the whole card posts the item with mode 0.
        holder.itemView.setOnClickListener {
            this.selectionMode = 0
            _onSelected.postValue(this)
        }

        holder.edit.setOnClickListener {
            this.selectionMode = 1
            _onSelected.postValue(this)
        }

        holder.delete.setOnClickListener {
            this.selectionMode = -1
            _onSelected.postValue(this)
        }
    }

    private fun setLogo(imgVw: ImageView, dbName: String?) {
        val fileBytes = fileHelper.getFileBytesByType(dbName, PLContentType.AccountImages)

        // Stored bytes are cached on disk as the source data. The drawable fallback is given no
        // disk strategy. Both get 24 px rounded corners.
        if (fileBytes != null) {
            Glide.with(context)
                .load(fileBytes)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .apply(bitmapTransform(RoundedCorners(24)))
                .into(imgVw)
        } else {
            Glide.with(context)
                .load(R.drawable.menu_business)
                .apply(bitmapTransform(RoundedCorners(24)))
                .into(imgVw)
        }
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<PLBusinessPayload?> = object :
            DiffUtil.ItemCallback<PLBusinessPayload?>() {
            // Both checks return false, so each submission counts every old row as removed and
            // every new row as inserted, and all rows are rebound.
            override fun areItemsTheSame(
                oldItem: PLBusinessPayload,
                newItem: PLBusinessPayload
            ): Boolean = false

            override fun areContentsTheSame(
                oldItem: PLBusinessPayload,
                newItem: PLBusinessPayload
            ): Boolean = false
        }
    }

    class AccountTypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.txtName)
        var email: TextView = itemView.findViewById(R.id.email)
        var phone: TextView = itemView.findViewById(R.id.phone)
        var createdDate: TextView = itemView.findViewById(R.id.createdDate)
        var current: TextView = itemView.findViewById(R.id.current)
        var logo: ImageView = itemView.findViewById(R.id.businessLogo)
        var delete: ImageView = itemView.findViewById(R.id.ivDelete)
        var edit: ImageView = itemView.findViewById(R.id.ivEdit)
        /**
         * Read once from the freshly inflated card, before any bind changes the width, so it keeps
         * the layout's own value.
         */
        val defaultStrokeWidth: Int = (itemView as MaterialCardView).strokeWidth
    }
}
