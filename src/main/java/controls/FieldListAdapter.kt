package controls

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.e8.dtos.CustomFieldType
import com.e8.entities.dbEntities.CustomFieldComposite
import os.DateTimeHelper
import os.Helper
import os.pokledlite.R

class FieldListAdapter(
    val context: Context, val dateTimeHelper: DateTimeHelper?, var helper: Helper?,
    val activity: Activity?,
) :
    ListAdapter<CustomFieldComposite, FieldListAdapter.FieldRVHolder>(object : DiffUtil.ItemCallback<CustomFieldComposite>() {
        /**
         * Both checks return false, so DiffUtil treats every item as replaced.
         */
        override fun areItemsTheSame(
            oldItem: CustomFieldComposite,
            newItem: CustomFieldComposite
        ): Boolean {
            return false
        }

        override fun areContentsTheSame(
            oldItem: CustomFieldComposite,
            newItem: CustomFieldComposite
        ): Boolean {
            return false
        }
    }) {


    private var validationMode = false

    private var itemDeletedCallback: (CustomFieldComposite) -> Unit = {}
    var isReadOnly = false


    // The new mode takes effect only when rows are next bound.
    fun setValidationMode(mode: Boolean, helperValue: Helper) {
        this.validationMode = mode
        this.helper = helperValue
    }

    fun onItemDeleted(callback: (CustomFieldComposite) -> Unit) {
        this.itemDeletedCallback = callback
    }

    private val _fields = mutableListOf<CustomFieldComposite>()

    // The same _fields instance is resubmitted each time. ListAdapter ignores an identical list,
    // so notifyDataSetChanged does the refresh and getItem sees the current contents.
    fun submitData(list: List<CustomFieldComposite>) {
        _fields.clear()
        _fields.addAll(list)
        super.submitList(_fields)
        notifyDataSetChanged()
    }

    // The count comes from _fields, matching the list that getItem reads.
    override fun getItemCount() = _fields.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldRVHolder {

        val inflater = LayoutInflater.from(parent.context)

        return FieldRVHolder(inflater.inflate(R.layout.field_input_list, parent, false))
    }


    override fun onBindViewHolder(holder: FieldRVHolder, position: Int) {
        val item = getItem(position)
        try {


            // Mandatory fields get a " *" suffix on the label.
            holder.title.setText(item.metadata.name + if (item.metadata.isMandatory) " *" else "")
            holder.desc.setText(item.metadata.description)
            holder.valueWatcher?.let { holder.value.removeTextChangedListener(it) }
            holder.decimalWatcher?.let { holder.valueDecimal.removeTextChangedListener(it) }




            // Rows are reused, so each type branch sets the visibility of all three inputs again.
            when (item.metadata.type) {
                CustomFieldType.TEXT.type -> {
                    holder.value.visibility = View.VISIBLE
                    holder.valueDecimal.visibility = View.GONE
                    holder.value.isFocusable = true
                    holder.value.inputType = InputType.TYPE_CLASS_TEXT
                    holder.ctaSwitch.visibility = View.GONE
                    holder.value.setCompoundDrawables(null, null, null, null)
                    holder.value.setText(item.values.value)

                }

                CustomFieldType.NUMBER.type -> {
                    holder.value.visibility = View.VISIBLE
                    holder.valueDecimal.visibility = View.GONE
                    holder.value.isFocusable = true
                    holder.value.inputType = InputType.TYPE_CLASS_NUMBER
                    holder.ctaSwitch.visibility = View.GONE
                    holder.value.setCompoundDrawables(null, null, null, null)
                    holder.value.setText(item.values.value)

                }

                CustomFieldType.DECIMAL_NUMBER.type -> {
                    holder.valueDecimal.visibility = View.VISIBLE
                    holder.value.visibility = View.GONE
                    holder.value.isFocusable = true
                    holder.ctaSwitch.visibility = View.GONE
                    holder.value.setCompoundDrawables(null, null, null, null)
                    holder.valueDecimal.setText(item.values.value)

                }

                CustomFieldType.TRUE_FALSE.type -> {
                    holder.value.visibility = View.GONE
                    holder.valueDecimal.visibility = View.GONE
                    holder.ctaSwitch.visibility = View.VISIBLE
                    // toBoolean is true only for "true", ignoring case. Any other stored text
                    // leaves the switch unchecked.
                    holder.ctaSwitch.setOnCheckedChangeListener(null)
                    holder.ctaSwitch.isChecked = item.values.value.toBoolean()
                    holder.ctaSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                        item.values.value = isChecked.toString()
                    }

                }

                CustomFieldType.DATE.type -> {
                    holder.value.visibility = View.VISIBLE
                    holder.valueDecimal.visibility = View.GONE
                    // Not focusable, so a tap opens the date picker instead of the keyboard.
                    holder.value.isFocusable = false
                    holder.ctaSwitch.visibility = View.GONE
                    holder.value.setCompoundDrawablesWithIntrinsicBounds(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.app_common_calender
                        ),
                        null,
                        null,
                        null
                    )

                    holder.value.setOnClickListener {

                        (dateTimeHelper ?: throw Exception("DateTimeHelper is null")).showDateSelector(
                            activity,
                            { return@showDateSelector })
                        { picker, y, m, d ->
                            dateTimeHelper?.let {
                                // Setting the text triggers the text watcher below, which stores
                                // the formatted date in the item.
                                holder.value.setText(it.getFormattedDateFromYMD(y, m, d))
                            }
                        }


                    }

                    holder.value.setText(item.values.value)

                }
            }


            // In read-only mode all three inputs are disabled, but they stay visible.
            holder.value.isEnabled = !isReadOnly
            holder.valueDecimal.isEnabled = !isReadOnly
            holder.ctaSwitch.isEnabled = !isReadOnly

            val valueWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Every edit is written back into the item, so the list always holds the
                    // latest input.
                    item.values.value = s.toString()
                }
            }
            holder.value.addTextChangedListener(valueWatcher)
            holder.valueWatcher = valueWatcher

            val decimalWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    item.values.value = s.toString()
                }
            }
            holder.valueDecimal.addTextChangedListener(decimalWatcher)
            holder.decimalWatcher = decimalWatcher

            // The item goes to the onItemDeleted callback. The adapter does not remove it itself.
            holder.delete.setOnClickListener {
                itemDeletedCallback(item)

            }


            // In validation mode, an empty mandatory field animates both the text input and the
            // switch.
            if (item.values.value.isNullOrEmpty() && item.metadata.isMandatory && validationMode) {
                helper?.animate(holder.value)
                helper?.animate(holder.ctaSwitch)
            }
        } catch (e: Exception) {
            Log.d("TAG", "onBindViewHolder: ")
        }


    }


    inner class FieldRVHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var title: TextView
        var desc: TextView
        var value: EditText
        var delete: ImageView
        var ctaSwitch: SwitchCompat
        var valueDecimal: EditText
        var valueWatcher: TextWatcher? = null
        var decimalWatcher: TextWatcher? = null

        init {
            title = itemView.findViewById(R.id.label)
            desc = itemView.findViewById(R.id.desc)
            value = itemView.findViewById(R.id.cfValue)
            valueDecimal = itemView.findViewById(R.id.cfValueDecimal)
            delete = itemView.findViewById(R.id.delete)
            ctaSwitch = itemView.findViewById(R.id.ctaSwitch)


        }
    }


}
