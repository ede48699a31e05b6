/*
 * A container that lists custom fields in a vertical RecyclerView, with an add chip and a title
 * and separator that show only while fields exist. Fields are held in a map keyed by metadata key,
 * and every change resubmits the map's values to the adapter. provideDependencies must be called
 * before setFields, validate or setReadOnly, because it creates the adapter and wires the list.
 * When the adapter reports a deleted row, that field is removed from the map and the list is
 * refreshed.
 */
package controls

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.e8.dtos.CustomFieldType
import com.e8.entities.dbEntities.CustomFieldComposite
import com.e8.entities.dbEntities.CustomFieldValues

import os.DateTimeHelper
import os.Helper
import os.pokledlite.R

class CustomFieldWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    // region Global Variables
    private val _fields = HashMap<String, CustomFieldComposite>()
    /**
     * Created in provideDependencies; any use before then throws because it is lateinit.
     */
    private lateinit var fieldAdapter: FieldListAdapter
    private lateinit var addCtaChip: TextView
    private var helper: Helper? = null
    private lateinit var dateTimeHelper: DateTimeHelper
    private val rvFields: RecyclerView
    private var title : TextView? = null
    private var separator : View? = null
    private var activity : Activity? = null
    val root: View
    // endregion Global Variables

    init {
        // With attachToRoot true, inflate returns this widget itself, so root is the widget and
        // lookups search the inflated children.
        root =
            LayoutInflater.from(context).inflate(R.layout.custom_field_list_container, this, true)

        rvFields = root.findViewById(R.id.rvFields)
        addCtaChip = root.findViewById(R.id.addField)
    }

    // region Listener: Add custom field
    fun onAddClick(handler: OnClickListener) {
        addCtaChip.setOnClickListener(handler)
    }
    // endregion Listener: Add custom field

    // region Provide dependencies
    fun provideDependencies(
        helper: Helper,
        dateTimeHelper: DateTimeHelper,
        activity: Activity
    ) {
        this.helper = helper
        this.dateTimeHelper = dateTimeHelper
        this.activity = activity
        fieldAdapter = FieldListAdapter(
            context = context,
            dateTimeHelper = dateTimeHelper,
            helper = helper,
            activity = this.activity
        )
        // Must follow the adapter's creation, since initInternal attaches it to the RecyclerView
        // and registers its delete callback.
        initInternal()
    }
    // endregion Provide dependencies

    // region Public Getters
    fun getFieldValues(): List<CustomFieldValues> {
            // Values come out in HashMap iteration order, which need not match the order the
            // fields were set.
            return ArrayList<CustomFieldValues>(_fields.size).apply {
                _fields.forEach { entry ->
                    add(entry.value.values)
                }
            }
        }

   /**
    * Builds a new list on every access, so callers get a snapshot that later changes to the widget
    * do not affect.
    */
   val fields: List<CustomFieldComposite>
        get() {
            return ArrayList<CustomFieldComposite>(_fields.size).apply {
                _fields.forEach { entry ->
                    add(entry.value)
                }
            }
        }
    // endregion Public Getters

    // region Init Internal
    private fun initInternal() {
        rvFields.setHasFixedSize(false)
        rvFields.layoutManager = LinearLayoutManager(rvFields.context, RecyclerView.VERTICAL,false)
        rvFields.adapter = fieldAdapter

        // Looked up here rather than in init, so both stay null until provideDependencies runs and
        // the earlier safe-call visibility updates do nothing.
        title = root.findViewById(com.hbb20.R.id.title)
        separator = root.findViewById(R.id.separator)

        fieldAdapter.onItemDeleted {
            // Remove the field from the internal map/list
            _fields.remove(it.metadata.key)
            // Deleting the last field hides the title and separator.
            title?.visibility = if(_fields.isEmpty()) GONE else VISIBLE
            separator?.visibility = if (_fields.isEmpty()) GONE else VISIBLE
            // Refresh the adapter with the updated fields list
            fieldAdapter.submitData(_fields.values.toList())
        }
    }
    // endregion Init Internal

    // region Validate fields
    fun validate(): Boolean {
        // Validation mode is switched on only when a helper was provided; notifyDataSetChanged
        // then rebinds every row.
        helper?.let { fieldAdapter.setValidationMode(mode = true, it) }
        fieldAdapter.notifyDataSetChanged()
        _fields.forEach { entry ->
            val value = entry.value.values
            val metadata = entry.value.metadata
            // Fails on the first mandatory field whose value is empty, except TRUE_FALSE fields. A
            // mandatory text field with "" returns false, while a mandatory TRUE_FALSE field with
            // "" passes.
            if(metadata.isMandatory
                && value.type != CustomFieldType.TRUE_FALSE.type
                && value.value.length == 0) {
                return false
            }
        }
        return true
    }
    // endregion Validate fields

    // region Disable and Enable Widget support
    fun disable() {
        // Only the add chip is disabled; existing rows are controlled separately through
        // setReadOnly.
        addCtaChip.isEnabled = false
    }
    fun enable() {
        addCtaChip.isEnabled = true
    }
    // endregion Disable and Enable Widget support

    // region Set and Update Fields
    fun setFields(fields: List<CustomFieldComposite>) {
        // Merges rather than replaces: new keys are added, matching keys are overwritten, fields
        // absent from the list stay, and among duplicate keys the last one wins.
        fields.forEach {
            _fields[it.metadata.key] = it
        }
        title?.visibility = if(_fields.isEmpty()) GONE else VISIBLE
        separator?.visibility = if (_fields.isEmpty()) GONE else VISIBLE
        fieldAdapter.submitData(_fields.values.toList())
        rvFields.invalidate()
        invalidate()
    }
    // endregion Set and Update Fields

    // region : Set read only 
    fun setReadOnly(readOnly: Boolean){
        // Only sets the adapter flag; no rebind is triggered here.
        fieldAdapter.isReadOnly = readOnly
    }
    // endregion : Set read only

}
