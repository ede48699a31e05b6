/*
 * Shows SavedParticularsCategory names in savedparticular_list rows through a ListAdapter, which
 * diffs each newly submitted list against the current one. Tapping a row or its delete icon posts
 * that category into selectedParticular or deletedParticular, and observers react to those
 * LiveData values. Because postValue hands the value to the main thread later, observers see only
 * the last of several quick posts.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.e8.entities.dbEntities.SavedParticularsCategory
import os.pokledlite.R

class SavedParticularCategoryListAdapter() : ListAdapter<SavedParticularsCategory, SavedParticularCategoryListAdapter.SavedParticularTypeHolder>(object : DiffUtil.ItemCallback<SavedParticularsCategory>() {
    /**
     * Rows are matched by id, but contents count as equal when only the name matches, so a change
     * to any other field does not rebind the row.
     */
    override fun areItemsTheSame(oldItem: SavedParticularsCategory, newItem: SavedParticularsCategory) = (oldItem.id == newItem.id)

    override fun areContentsTheSame(oldItem: SavedParticularsCategory, newItem: SavedParticularsCategory) = (oldItem.name == newItem.name)

}) {


    var selectedParticular = MutableLiveData<SavedParticularsCategory>()
    var deletedParticular = MutableLiveData<SavedParticularsCategory>()

    fun submitData(res: List<SavedParticularsCategory>) {
        // ListAdapter ignores a resubmitted list that is the same instance. Wrapping res in a new
        // ArrayList makes a caller that mutated and resubmitted its own list still trigger a diff.
        submitList(ArrayList(res))
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedParticularTypeHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.savedparticular_list, parent, false)
        return SavedParticularTypeHolder(view)
    }

    override fun onBindViewHolder(holder: SavedParticularTypeHolder, position: Int) {
        val bean: SavedParticularsCategory = getItem(position)
        holder.bind(bean)
    }

    override fun getItemCount(): Int {
        return currentList.size
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    inner class SavedParticularTypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var accountName: TextView = itemView.findViewById(R.id.catName)
        var deletePType: AppCompatImageView = itemView.findViewById(R.id.imgDelete)
        fun bind(spc: SavedParticularsCategory) {
            accountName.text = spc.name
            // The listeners capture the category passed to this bind, not a position, so a tap
            // reports the item shown even after the list shifts.
            deletePType.setOnClickListener { v: View? -> deletedParticular.postValue(spc) }
            itemView.setOnClickListener { v: View? -> selectedParticular.postValue(spc) }
        }

    }

}
