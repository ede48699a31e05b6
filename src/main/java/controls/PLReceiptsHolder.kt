/*
 * Shows a horizontal strip of receipt thumbnails that callers fill one payload at a time with
 * setReceipt, and whose current list they can read back. The list in _receipts is shared by the
 * holder and its inner adapter. Binding reads it directly and delete clicks change it, followed by
 * a full refresh. Each row shows the payload's bitmap if it has one; otherwise it fetches the file
 * through HttpHelper and loads it with Glide. Deletions are published through DeletedReceipt, and
 * row taps post a ViewReceipt bottom-sheet event on the EventBus.
 */
package controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.e8.common.enums.BottomSheetMenuType
import com.e8.common.enums.ImageCaptureType
import com.e8.common.enums.PLContentType
import data.HttpHelper
import entity.PlBitmapPayload
import fragments.controlpanel.BottomSheetHandleActionEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import os.AppSettingsHelper
import os.RemoteConfigHelper
import os.pokledlite.PLApplication
import os.pokledlite.R
import os.toMap

class PLReceiptsHolder(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Each helper is null when the application has no activity component at construction time;
     * every use goes through a safe call.
     */
    private var remoteConfigHelper: RemoteConfigHelper? =
        PLApplication.components.activityComponent?.getRemoteConfigHelper()
    private var appSettingsHelper: AppSettingsHelper? =
        PLApplication.components.activityComponent?.getSettingsHelper()
    private var httpHelper: HttpHelper? = PLApplication.components.activityComponent?.getHttpHelper()
    private val _receipts = mutableListOf<PlBitmapPayload>()
    private val _deletedReceipt = MutableLiveData<PlBitmapPayload>()
    /**
     * Read-only view of _deletedReceipt, so outside code can observe deletions but cannot post
     * them.
     */
    var DeletedReceipt: LiveData<PlBitmapPayload> = _deletedReceipt
    /**
     * Inflating with this view as root attaches the layout to this LinearLayout, so root is this
     * holder itself.
     */
    val root: View =
        LayoutInflater.from(context).inflate(R.layout.control_receipt_container, this)
    private val rvReceipts: RecyclerView = root.findViewById(R.id.rvReceipts)
    private val adapter = PlReceiptsAdapter(remoteConfigHelper)

    init {
        rvReceipts.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvReceipts.adapter = adapter
    }

    fun setReceipt(receipt: PlBitmapPayload) {
        _receipts.add(receipt)
        // Each call passes the same mutable list instance, so ListAdapter has no separate old list
        // to diff against; the full refresh below redraws the rows.
        adapter.submitList(_receipts)
        adapter.notifyDataSetChanged()
    }

    fun GetReceiptPayload(): List<PlBitmapPayload> {
        // Returns the backing list itself, so later additions and deletions show through to the
        // caller.
        return _receipts
    }

    inner class PlReceiptsAdapter(private val remoteConfigHelper: RemoteConfigHelper?) :
        ListAdapter<PlBitmapPayload, PlReceiptsAdapter.ReceiptRVHolder>(object :
            DiffUtil.ItemCallback<PlBitmapPayload>() {
            override fun areItemsTheSame(
                oldItem: PlBitmapPayload,
                newItem: PlBitmapPayload
            ): Boolean {
                return oldItem.localPath == newItem.localPath
            }

            override fun areContentsTheSame(
                oldItem: PlBitmapPayload,
                newItem: PlBitmapPayload
            ): Boolean {
                // Contents never compare equal, so every item matched by localPath is rebound
                // whenever a diff runs.
                return false
            }
        }) {
        val contentEndpoint =
            remoteConfigHelper?.appUrls?.get("6e7a72c6-1bd9-4493-b182-f5341eb67e9d")

        override fun getItemCount(): Int {
            return currentList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptRVHolder {
            val v =
                LayoutInflater.from(parent.context).inflate(R.layout.receipt_list, parent, false)
            return ReceiptRVHolder(v)
        }

        override fun onBindViewHolder(holder: ReceiptRVHolder, position: Int) {
            // Reads the shared list rather than currentList, so the row reflects the latest add or
            // delete.
            val receipt = _receipts[position];
            // For PRODUCT captures, localPath holds a JSON object, e.g. {"filename":"r1.jpg"}
            // gives "r1.jpg". A missing key gives an empty string, which skips the remote fetch.
            // Text that fails to parse is used as the path unchanged.
            val filename = if (receipt.imageCaptureType == ImageCaptureType.PRODUCT) {
                try {
                    val json = JSONObject(receipt.localPath);
                    val map = json.toMap() as MutableMap<String, String>;
                    map["filename"] ?: ""
                } catch (e: Exception) {
                    receipt.localPath;
                }
            } else
                receipt.localPath;
            // The tag lets the async callback below detect that this recycled row now shows
            // another receipt.
            holder.itemView.tag = receipt
            holder.progress.visibility = View.GONE
            // Clears any earlier Glide request on this recycled ImageView so an old image cannot
            // land on the new row.
            Glide.with(context).clear(holder.receiptImage)
            if (receipt.bitmap != null) {
                Glide
                    .with(context)
                    .load(receipt.bitmap)
                    .placeholder(R.drawable.image_placeholder)
                    .fitCenter()
                    .into(holder.receiptImage);
            } else if (filename.isNotEmpty()) {
                holder.progress.visibility = View.VISIBLE;
                this@PLReceiptsHolder.httpHelper?.GetContent(
                    PLContentType.Receipts,
                    filename
                ) { content ->
                    if (holder.itemView.tag !== receipt) return@GetContent
                    holder.progress.visibility = View.GONE
                    Glide
                        .with(context)
                        .load(content)
                        .placeholder(R.drawable.image_placeholder)
                        .fitCenter()
                        .into(holder.receiptImage);
                }
            }

            holder.delete.setOnClickListener {
                // Removes by the position captured at bind time, then refreshes everything and
                // posts the removed payload to observers.
                _receipts.removeAt(position)
                notifyDataSetChanged()
                _deletedReceipt.postValue(receipt)
            }

            holder.itemView.setOnClickListener {
                EventBus.getDefault().post(
                    BottomSheetHandleActionEvent(
                        BottomSheetMenuType.ViewReceipt, hashMapOf(
                            "path" to receipt.localPath,
                            "type" to receipt.imageCaptureType.name,
                            "parentId" to receipt.parentId.toString()
                        )
                    )
                )
            }
        }

        override fun getItemId(position: Int): Long {
            // IDs follow the position, so they shift when an earlier receipt is deleted.
            return position.toLong()
        }

        inner class ReceiptRVHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var receiptImage: ImageView = itemView.findViewById(R.id.receiptImage)
            var delete: ImageView = itemView.findViewById(R.id.imgDelete)
            var progress: ProgressBar = itemView.findViewById(R.id.loading_spinner)
        }
    }
}
