/*
 * Shows a list of AppMessages as notification rows. Each row gets an icon chosen by typeid, a
 * formatted date, a relative "time ago" text, and an image card that appears only when an image
 * URL is set. Row taps and delete-icon taps are pushed into two PublishSubjects, which callers
 * read as Observables through selectedMessage and deletedMessage. A PublishSubject does not
 * replay, so callers must subscribe before any tap to receive it. Each position has its own view
 * type and its holder is marked non-recyclable, so a row's view is not handed to another row.
 */
package adapters

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import entity.notifications.AppMessages
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import os.DateTimeHelper
import os.pokledlite.R

class NotificationAdapter(
        var context: Context,
        private val datetimeHelper: DateTimeHelper,
        private val appMessages: List<AppMessages>
): RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
    private val onSelect = PublishSubject.create<AppMessages>()
    private val onDelete = PublishSubject.create<AppMessages>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.notification_listitem, parent, false);
        val holder: ViewHolder = ViewHolder(view)
        // A holder that is not recyclable keeps its click listeners and title typeface from
        // carrying over into another position.
        holder.setIsRecyclable(false)
        return holder
    }

    /**
     * hide() exposes the subject only as an Observable, so only this adapter can emit into it.
     */
    val selectedMessage: Observable<AppMessages>
        get() = onSelect.hide()

    val deletedMessage: Observable<AppMessages>
        get() = onDelete.hide()

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val message: AppMessages = appMessages[position]
        // typeid picks the icon, and any value other than 0, 1, 2 or 9 leaves imgType as inflated.
        // Type 2 differs from the others only in skipping centerCrop.
        when (message.typeid) {
            0 -> Glide.with(context).load(R.drawable.ic_icon)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .circleCrop()
                    .centerCrop()
                    .into(viewHolder.imgType)
            1 -> Glide.with(context).load(R.drawable.ic_message)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .circleCrop()
                    .centerCrop()
                    .into(viewHolder.imgType)
            2 -> Glide.with(context).load(R.drawable.email)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .circleCrop()
                    .into(viewHolder.imgType)
            9 -> Glide.with(context).load(R.drawable.entrylog)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .circleCrop()
                    .centerCrop()
                    .into(viewHolder.imgType)
        }
        viewHolder.title.text = message.title
        viewHolder.body.text = message.body
        viewHolder.date.text = datetimeHelper.getFormattedLogDateTime(message.date)
        // The date field is formatted for display, while ts feeds the relative text. For example,
        // a ts from two hours ago gets whatever phrase timeAgo builds for that gap.
        viewHolder.dateAgo.text = datetimeHelper.timeAgo(message.ts)

        // TextUtils.isEmpty is true for both null and empty strings, so either one hides the card.
        // A remote image is loaded with DiskCacheStrategy.NONE, so it is never written to Glide's
        // disk cache.
        if (!TextUtils.isEmpty(message.imageurl)) {
            Glide.with(context).load(message.imageurl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerInside()
                    .into(viewHolder.image)
            viewHolder.imageContainer.visibility = View.VISIBLE
        } else {
            viewHolder.imageContainer.visibility = View.GONE
        }
        // The click emits the message at the position captured at bind time. It also sets the
        // title to normal weight, and nothing here sets it back.
        viewHolder.itemView.setOnClickListener {
            onSelect.onNext(appMessages[position])
            viewHolder.title.setTypeface(null,Typeface.NORMAL)
        }
        // Deleting only emits the message. Nothing here removes it from appMessages or notifies
        // the adapter, so the subscriber must update the list.
        viewHolder.delete.setOnClickListener { onDelete.onNext(appMessages[position]) }
    }

    override fun getItemCount(): Int {
        return appMessages.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(com.hbb20.R.id.title)
        var body: TextView = itemView.findViewById(R.id.body)
        var date: TextView = itemView.findViewById(R.id.date)
        var dateAgo: TextView = itemView.findViewById(R.id.dateAgo)
        var image: ImageView = itemView.findViewById(R.id.notImage)
        var imgType: ImageView = itemView.findViewById(R.id.logo)
        var delete: ImageView = itemView.findViewById(R.id.delete)
        var imageContainer: CardView = itemView.findViewById(R.id.notImageContainer)

    }

    /**
     * Returning the position as the view type gives every row a distinct type, so no holder is
     * reused across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The id equals the position, so an item's id changes whenever items before it are added or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
