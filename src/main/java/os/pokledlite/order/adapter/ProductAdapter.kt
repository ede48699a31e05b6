/*
 * Shows a list of composite products in a RecyclerView. Each row gets a name, a price, a barcode
 * image, UPC text and a picture, and a text query can filter the rows. Callers load data through
 * submitListData, which keeps the full list in originalList so the filter can always search the
 * unfiltered set while only the matching copy is shown. Row taps and edit-icon taps reach callers
 * by posting to two MutableLiveData fields they observe. Each picture comes from stored file bytes
 * named in the product metadata, or from a generated avatar when none is found.
 */
package os.pokledlite.order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.avatarfirst.avatargenlib.AvatarGenerator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.e8.common.enums.PLContentType
import com.e8.entities.dbEntities.Product

import entity.CompositeProduct

import java.util.Locale

import org.json.JSONObject

import os.FileHelper
import os.NumberFormatHelper
import os.PLImageHelper
import os.pokledlite.R
import os.toMap

/**
 * manageMode is fixed at construction and decides whether the edit icon is shown and given a click
 * listener.
 */
class ProductAdapter(
    private val context: Context,
    private val plImageHelper: PLImageHelper,
    private val fileHelper: FileHelper,
    private val numberFormatHelper: NumberFormatHelper,
    val manageMode: Boolean
) :
    ListAdapter<CompositeProduct, ProductAdapter.ProductTypeHolder>(
        object : DiffUtil.ItemCallback<CompositeProduct>() {
            override fun areItemsTheSame(
                oldItem: CompositeProduct,
                newItem: CompositeProduct
            ): Boolean {
                // Two items whose product is null count as the same item, because null == null
                // holds here.
                return oldItem.product?.id ==
                        newItem.product?.id
            }

            override fun areContentsTheSame(
                oldItem: CompositeProduct,
                newItem: CompositeProduct
            ): Boolean {
                // Only these fields are compared, so a change in metadata alone does not rebind
                // the row or reload its picture.
                return (oldItem.product?.name == newItem.product?.name
                        && oldItem.product?.description == newItem.product?.description
                        && oldItem.product?.brandModel == newItem.product?.brandModel
                        && oldItem.product?.price == newItem.product?.price
                        && oldItem.product?.retailPrice == newItem.product?.retailPrice
                        && oldItem.product?.size == newItem.product?.size
                        && oldItem.product?.color == newItem.product?.color
                        && oldItem.product?.quantity == newItem.product?.quantity
                        && oldItem.product?.typecode == newItem.product?.typecode
                        && oldItem.product?.unitId == newItem.product?.unitId
                        && oldItem.product?.upcCode == newItem.product?.upcCode
                        && oldItem.product?.upcCodeBitmap == newItem.product?.upcCodeBitmap)
            }
        }), Filterable {
    var ismultipleSelectMode = false

    // Receives the tapped item on each row click. postValue delivers on the main thread later, so
    // if several posts come first, observers see only the last.
    var selectedProduct: MutableLiveData<CompositeProduct?> = MutableLiveData()
    // Receives the Product of the row whose edit icon was tapped; it is only posted in manage
    // mode.
    var selectedIdForDelete = MutableLiveData<Product?>()
    var originalList: List<CompositeProduct> = arrayListOf()
    // The given list becomes the unfiltered source, and a separate ArrayList copy is handed to
    // ListAdapter for display.
    fun submitListData(res: List<CompositeProduct>) {
        originalList = res
        submitList(ArrayList(res))
    }

    override fun getFilter(): Filter {
        return ProductFilter()
    }

    private inner class ProductFilter : Filter() {
        /**
         * Matching is case-insensitive under the default locale, and the query is checked against
         * the name first and then the description.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredList: ArrayList<CompositeProduct> = arrayListOf()
            val results = FilterResults()
            // For example, the query "Tea" becomes "tea" and matches a product named "Green Tea".
            // A product whose name misses but whose description contains "tea" is also kept, and
            // the else-if adds a product that matches both fields only once.
            if (constraint.isNotEmpty()) {
                for (comp in originalList) {
                    if (comp.product?.name?.lowercase(Locale.getDefault())
                            ?.contains(constraint.toString().lowercase(Locale.getDefault())) == true
                    ) filteredList.add(comp) else if (comp.product?.description?.lowercase(Locale.getDefault())
                            ?.contains(
                                constraint.toString().lowercase(Locale.getDefault())
                            ) == true
                    ) filteredList.add(comp)
                }
                results.count = filteredList.size
                results.values = filteredList
            } else {
                // An empty query returns originalList itself rather than a copy.
                results.count = originalList.size
                results.values = originalList
            }
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {

            // A list is only submitted when it is an ArrayList. If an empty query returns an
            // originalList of another List type, the rows shown stay as they were.
            if (results.values is ArrayList<*>) {
                submitList(results.values as ArrayList<CompositeProduct>)
            }
        }
    }

    // Looks up the row's views once per inflated layout so binding does not search the view tree
    // again.
    class ProductTypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var productName: TextView = itemView.findViewById(R.id.tv_product)
        var price: TextView = itemView.findViewById(R.id.tv_price)
        var upcCode :TextView = itemView.findViewById(R.id.upcCode)
        var barcode :ImageView = itemView.findViewById(R.id.barcode)
        var productPic :ImageView = itemView.findViewById(R.id.productPic)
        var description: TextView = itemView.findViewById(R.id.tv_description)
        var actionContainer : LinearLayout? = null
        var editIcon :ImageView = itemView.findViewById(R.id.editAction)
        /**
         * Paints the whole row with the selected color, or white when it is not selected.
         */
        fun select(context: Context, selected: Boolean) {
            itemView.setBackgroundColor(
                ContextCompat.getColor(
                    context, if (selected) R.color.entryRowSelected else R.color.white
                )
            )

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductTypeHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.product_item, parent, false)
        return ProductTypeHolder(view)
    }

    override fun onBindViewHolder(holder: ProductTypeHolder, position: Int) {
        val compProduct = getItem(position)
       // Rows whose item or product is null are not bound, so a recycled holder keeps whatever it
       // showed last.
       if (compProduct != null) {
          val product = compProduct.product
          if (product != null) {
              holder.productName.text = compProduct.product?.name
              holder.description.text = compProduct.product?.description
              // For example, a price label "Price" and an amount formatted as "12.50" give "Price
              // : 12.50", with no currency symbol.
              holder.price.text = java.lang.String.format(
                  Locale.getDefault(),
                  "%s : %s",
                  context.getString(R.string.price),
                 numberFormatHelper.getFormattedAmountWithoutSymbol(product.price)
              )
              // Holders are recycled, so the barcode is hidden first and only shown again for a
              // product that has a bitmap string.
              holder.barcode.visibility = View.GONE
              compProduct.product?.upcCodeBitmap?.let {
                  holder.barcode.visibility = View.VISIBLE
                  // plImageHelper turns the stored string into a bitmap, which Glide then loads
                  // into the barcode view.
                  Glide.with(context)
                    .load(
                        (plImageHelper.StringToBitmap(
                            it
                        ))
                    )
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.barcode)
              }


              // A null or empty UPC code hides the text with INVISIBLE, which keeps its space in
              // the layout. The old text is not cleared.
              if (compProduct.product?.upcCode != null) {
                  if ((compProduct.product?.upcCode?.length ?:0) > 0) {
                      holder.upcCode.text = compProduct.product?.upcCode
                      holder.upcCode.visibility = View.VISIBLE;
                  } else {
                      holder.upcCode.visibility = View.INVISIBLE;
                  }

              } else {
                  holder.upcCode.visibility = View.INVISIBLE;
              }

              holder.itemView.setOnClickListener {
                  // The position is read when the click happens, not at binding, so it reflects
                  // any list changes since then.
                  compProduct.adapterPosition = holder.adapterPosition
                  selectedProduct.postValue(compProduct)
              }
              // Outside manage mode no listener is set here, but the icon is hidden below, so it
              // cannot be tapped.
              if (manageMode) {
                  holder.editIcon.setOnClickListener {
                      selectedIdForDelete.postValue(compProduct.product)
                  }
              }
              holder.editIcon.visibility = if (manageMode) View.VISIBLE else View.GONE
              compProduct.product?.let {
                  val metadata = compProduct.product?.metadata

// Metadata is only parsed when it starts with "{" and ends with "}"; any other value falls back to
// the generated avatar. Text inside the braces that is not valid JSON still makes JSONObject
// throw.
if(metadata != null && metadata.startsWith("{") && compProduct.product?.metadata?.endsWith("}") == true) {
                 val jsonObj = JSONObject(compProduct.product?.metadata.toString())
                  // The first metadata key is the id of the stored product image
                  val fileId = (jsonObj.toMap() as HashMap<String, String>).toList().firstOrNull()?.first

                  // An empty JSON object yields no key, so the avatar is shown.
                  if (fileId != null) {
                     // The file bytes are read on the calling thread while the row is being bound.
                     val buffer = fileHelper.getFileBytesByType(
                         fileId, PLContentType.Products
                     )
                      // When no stored bytes are found, the generated avatar is shown instead.
                      if (buffer != null)
                          // The stored bytes are cached on disk in every form and scaled to fit
                          // inside the picture view.
                          Glide.with(context)
                              .load(buffer)
                              .diskCacheStrategy(DiskCacheStrategy.ALL)
                              .centerInside()
                              .into(holder.productPic)
                      else loadDefaultImage(holder.productPic, it.name.toString())
                  } else

                  { loadDefaultImage(holder.productPic, it.name.toString()) }

              } else loadDefaultImage(holder.productPic, it.name.toString())
              }
          }
       }
     }

    // Builds a 50-size avatar on a white background, labelled with the product name, and loads it
    // through Glide. A null name arrives here as the text "null", because toString is called on
    // it.
    private fun loadDefaultImage(productPic: ImageView ,name: String) {
            val generatedBitmap = AvatarGenerator.AvatarBuilder(context)
                .setBackgroundColor(R.color.white)
                .setAvatarSize(50)
                .setTextSize(6)
                .setLabel(name)
                .build()
        Glide
            .with(context)
                .load(generatedBitmap)
                  .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(productPic)
    }

}
