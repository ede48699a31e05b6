/*
 * Shows receipt images in a paged carousel. Each bound page fetches its image bytes through
 * httpHelper and draws them with Glide. Rotate, share and delete controls act on the page shown.
 * Share and delete are reported through LiveData. Delete also removes the entry from the list
 * passed to the constructor, so the caller's list shrinks as well.
 */
package adapters

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.e8.common.enums.ImageCaptureType
import com.e8.common.enums.PLContentType
import com.e8.common.models.ReceiptPayload

import data.HttpHelper

import os.AppSettingsHelper
import os.FileHelper
import os.PLImageHelper
import os.RemoteConfigHelper
import os.pokledlite.R

class CarousalImageAdapter(
    var context: Context,
    private var arrayList: MutableList<ReceiptPayload>,
    val httpHelper: HttpHelper,
    val appSettingsHelper: AppSettingsHelper,
    val fileHelper: FileHelper,
    val plImageHelper: PLImageHelper,
    val remoteConfigHelper: RemoteConfigHelper,
    private val contentType: ImageCaptureType = ImageCaptureType.NONE
) :
    RecyclerView.Adapter<CarousalImageAdapter.ViewHolder>() {

    private val _onLoadError = MutableLiveData<Boolean>()
    /**
     * The public LiveData fields expose the private mutable ones as read-only.
     */
    var onLoadError: LiveData<Boolean> = _onLoadError

    private val _onShare = MutableLiveData<Pair<ReceiptPayload,ByteArray>>()
    var onShare: LiveData<Pair<ReceiptPayload,ByteArray>> = _onShare

    private val _onDelete = MutableLiveData<ReceiptPayload>()
    var onDelete: LiveData<ReceiptPayload> = _onDelete
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.carousal_list_item,parent,false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.loader.visibility = View.VISIBLE
        val receiptPayload = arrayList[position]

        // No per-type handling; the image is always loaded as receipt content
        when(contentType){
            ImageCaptureType.PRODUCT -> {}
            ImageCaptureType.RECEIPT -> {}
            ImageCaptureType.INVOICERECEIPT -> {}
            else -> {}
        }

        // The tag marks which receipt this holder was last bound to, so the async callback below
        // can tell whether its result is still wanted.
        holder.itemView.tag = receiptPayload
        // The fetch runs on every bind, so a page scrolled back into view is downloaded again. The
        // loader stays visible until the callback for the current receipt arrives.
        httpHelper.GetContent(PLContentType.Receipts,receiptPayload.path.toString()){
            // A holder rebound to another receipt meanwhile keeps that receipt's image.
            if (holder.itemView.tag !== receiptPayload) return@GetContent
            holder.loader.visibility = View.GONE

            Glide.with(context)
                .load(it)
                .placeholder(R.drawable.not_found)
                .fitCenter()
                .into(holder.imageView)

            val size = it!!.size
        }

        holder.rotate.setOnClickListener {
            // Each tap adds a quarter turn to the current rotation, so taps go 0, 90, 180, 270,
            // 360 degrees.
            holder.imageView.rotation = holder.imageView.rotation + 90F
        }

        // Positions start at 0, so the second of five receipts reads "2 / 5".
        holder.page.text = "${(position+1)} / ${arrayList.size}"

        holder.share.setOnClickListener {
            // This assumes Glide set a BitmapDrawable. The view still shows the bitmap, so only a
            // byte copy is passed on and the bitmap is left to the image loader.
            val drawable = holder.imageView.drawable as BitmapDrawable

            val bytes = plImageHelper.BitMapToByteArray(drawable.bitmap)

            // A null result from the conversion posts nothing, so observers only see shares that
            // have bytes.
            if(bytes != null) {
                _onShare.postValue(Pair(receiptPayload,bytes))
            }
        }

        holder.delete.setOnClickListener {
            _onDelete.postValue(receiptPayload)
            // The position is read at click time rather than taken from the bind, because earlier
            // deletions may have moved this holder. NO_POSITION means the holder is no longer
            // linked to an item, so nothing is removed.
            val index = holder.adapterPosition
            if (index != RecyclerView.NO_POSITION) {
                arrayList.removeAt(index)
                // notifyItemRemoved animates only this removal and does not rebind the other
                // pages.
                notifyItemRemoved(index)
            }

        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Views are looked up once when the holder is created and reused on every bind.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var imageView: ImageView = itemView.findViewById(R.id.carousel_image_view)
        var loader = itemView.findViewById<View>(R.id.loaderContainer)
        var rotate = itemView.findViewById<View>(R.id.rotate)
        var page = itemView.findViewById<TextView>(R.id.page)
        var share = itemView.findViewById<TextView>(R.id.recieptShare)
        var delete = itemView.findViewById<TextView>(R.id.delete)
    }
}
