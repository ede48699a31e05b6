/*
 * Shows a list of custom fields in a dialog, with a form to create or edit them or a mode to pick
 * several and hand them back to the caller. onCreateView reads the arguments, builds the adapter
 * and observes its two LiveData outputs. In mode 0 a tapped field fills the form and switches to
 * it. In mode 1 each tap adds or removes a metadata/value pair in selectedFieldList, which the
 * select button posts through selectedCFs before dismissing. The chip listeners and the tap
 * handler both write listOfTargetEntity and fieldType, which SaveCustomField validates, stores,
 * sends over HTTP and then reloads through loadFields on a background thread.
 */
package dialogs

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.e8.dtos.CustomFieldDto
import com.e8.dtos.CustomFieldTargetType
import com.e8.dtos.CustomFieldType
import com.e8.entities.dbEntities.CustomFieldMetadata
import com.e8.entities.dbEntities.CustomFieldValues
import fragments.onboarding.setClickableSubtext
import os.ioThread
import os.pokledlite.R
import os.pokledlite.databinding.AddCustomFeildBottomsheetBinding
import java.util.UUID

class CustomFieldDialog : BaseDialogFragment() {
    lateinit var binding: AddCustomFeildBottomsheetBinding
    /**
     * Null while creating a new field; set when an existing field is tapped in mode 0, so
     * SaveCustomField writes the record back under the same id instead of a new one.
     */
    private var selectedFieldId : Int? = null
    /**
     * Same rule as selectedFieldId: non-null keeps the existing key, null lets SaveCustomField
     * keep its freshly generated UUID.
     */
    private var selectedFieldKey : String? = null
    private var isSystemMode = false
    // 0 = add/edit fields, 1 = select multiple fields
    private var viewMode : Int =  0
    private var isOnboardingMode = false
    /**
     * -1 means no type chip is checked; SaveCustomField refuses to save in that state.
     */
    private var fieldType: Int = -1
    private var targetEntityType: Int = -1
    /**
     * Set on the loading thread and then read in the UI-thread callbacks of loadFields and
     * loadRemoteSystemFields.
     */
    private var fields : List<CustomFieldDto> = emptyList()
    /**
     * Filled only in mode 1; deselecting removes entries by key, so each tap of the same field
     * toggles one pair in and out.
     */
    private var selectedFieldList = mutableListOf<Pair<CustomFieldMetadata, CustomFieldValues>>()
    private val _selectedCFs = MutableLiveData<List<Pair<CustomFieldMetadata, CustomFieldValues>>>()
    /**
     * Posted only from the select button.
     */
    val selectedCFs: LiveData<List<Pair<CustomFieldMetadata, CustomFieldValues>>> = _selectedCFs
    /**
     * Holds the type values of the checked target-entity chips; the chip listener rebuilds it on
     * every change, and SaveCustomField joins it into the comma-separated groupId.
     */
    private var listOfTargetEntity = mutableListOf<Int>()
    private lateinit var adapter: CustomFieldViewAdapter

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View  {
        binding = AddCustomFeildBottomsheetBinding.inflate(layoutInflater)
        setClickHandlers()
        // Missing keys fall back to non-onboarding, target -1 and mode 0. listOfTargetEntity is
        // still empty here, so setTargetType leaves all five target chips unchecked.
        arguments?.let {
            isOnboardingMode = it.getBoolean("ONBOARDING_MODE",false)
            targetEntityType = it.getInt("CustomFieldTargetType", -1)
            viewMode = it.getInt("CustomFieldAddMode", 0)
            setTargetType()
        }
        adapter = CustomFieldViewAdapter(requireContext(),viewMode)
        val layoutManager = LinearLayoutManager(context)
        binding.rvCustomFields.adapter = adapter
        binding.rvCustomFields.layoutManager = layoutManager

        // The same tap means different things by mode: in mode 0 it loads the field into the form,
        // and otherwise it toggles membership in the selection.
        adapter.selectedField.observe(viewLifecycleOwner) { dto ->
            dto?.let {
                if(viewMode != 1){
                    selectedFieldId = dto.id
                    selectedFieldKey=dto.key
                    binding.cfName.setText(dto.name)
                    binding.cfDesc.setText(dto.description)
                    binding.swIsMandatory.isChecked=dto.isMandatory
                    binding.swAddByDefault.isChecked=dto.addByDefault
                    // A copy, so later chip changes rebuild this list without touching the DTO's
                    // own list; setTargetType then checks the matching chips.
                    listOfTargetEntity = dto.targetEntity.toMutableList()
                    fieldType=dto.type
                    setTargetType()
                    setFieldType()
                    showList(false)
                }else{
                    // isSelected comes from the adapter and tells whether this tap selected or
                    // deselected the field.
                    if(dto.isSelected){
                        selectedFieldList.add(
                            Pair(
                                CustomFieldMetadata().apply {
                                    id = dto.id
                                    key = dto.key
                                    name = dto.name
                                    type = dto.type
                                    listOfTargetEntity = dto.targetEntity.toMutableList()
                                    description = dto.description
                                    isMandatory = dto.isMandatory
                                    adddefault = dto.addByDefault
                                },
                                CustomFieldValues().apply {
                                    fieldkey = dto.key
                                }
                            )
                        )
                    }else{
                        selectedFieldList.removeIf { it.first.key == dto.key }
                    }
                }

            }
        }
        // Deletes the stored metadata by its id widened to Long, then reloads so the list drops
        // the row.
        adapter.selectedFieldForDelete.observe(viewLifecycleOwner) { dto ->
            dto?.let{
                ledgerDb.customFieldDao.deleteCustomFieldMetadataById(dto.id.toLong())
                loadFields()
            }
        }
        binding.search.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                // Each edit re-runs the adapter's filter with the whole current query.
                adapter.filter.filter(s.toString())
            }
        })


        // Turning add-by-default off also empties the target list and chips, so the target check
        // in SaveCustomField only applies while the switch is on.
        binding.swAddByDefault.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.entityType.visibility = if (isChecked) android.view.View.VISIBLE else android.view.View.GONE
            if(!isChecked) {
                listOfTargetEntity.clear()
                binding.entityType.clearCheck()
            }
        }
        binding.cfHelp.setOnClickListener{
            // The help link comes from remote config by a fixed key; if it is missing or empty,
            // the tap does nothing.
            val videoUrl = remoteConfigHelper.appUrls["01da96f4-d631-4967-a22c-4565fdca7ba3"]
            if (!videoUrl.isNullOrEmpty()) {
                val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(videoUrl))
                startActivity(intent)
            }
        }

        binding.vwCustomFields.setClickableSubtext(R.string.view_all, R.string.view_all){
            showList(true)
            loadFields()
        }
        if(viewMode == 1){
            binding.btnSelect.visibility = android.view.View.VISIBLE
        }
        // Onboarding offers only server-provided system fields for selection, so both the add
        // button and the view-all link are hidden.
        if(isOnboardingMode) {
            loadRemoteSystemFields()
            binding.btnAddField.visibility = android.view.View.GONE
            binding.vwCustomFields.visibility = android.view.View.GONE
        }
        else
        {
            loadFields()
            showList(true)
        }
        binding.title.setText(if (viewMode == 0 && !isOnboardingMode) R.string.add_extra_field else R.string.select_extra_field)

        return binding.root
    }

    /**
     * isSystemMode picks system fields or all fields. The system-field count decides whether the
     * user/system toggle is shown at all, and the empty view checks the raw local list, which
     * shadows the property of the same name.
     */
    private fun loadFields() {
        ioThread{
            val fields = if(isSystemMode){
                ledgerDb.customFieldDao.getAllSystemFields()
            }
            else{
                ledgerDb.customFieldDao.all
            }
            val count = ledgerDb.customFieldDao.getAllSystemFieldsCount()
            this.fields = getMappedDtos(fields)
            activity?.runOnUiThread {
                binding.categoryType.visibility =  if(count>0 ) VISIBLE else GONE
                adapter.submitListData(this.fields)
                binding.emptyElement.visibility = if(fields.isEmpty()) VISIBLE else GONE
                // Mode 1 shows select instead of save; the other mode shows the add button and
                // hides select.
                if(viewMode == 1){
                    binding.btnSelect.visibility = VISIBLE
                    binding.btnSave.visibility = GONE
                }else{
                    binding.btnAddField.visibility = VISIBLE
                    binding.btnSelect.visibility = GONE
                }
            }
        }

    }

    /**
     * groupId holds the comma-separated target types: for example "1,3" becomes [1, 3] and an
     * empty string becomes an empty list. The metadata's own targetEntity is carried over as
     * systemBit.
     */
    private fun getMappedDtos(fields: List<CustomFieldMetadata>): List<CustomFieldDto> {
        return fields.map { field ->
            CustomFieldDto().apply {
                id = field.id
                key = field.key
                name = field.name
                targetEntity = if (field.groupId.isNotEmpty()) field.groupId.split(",").map{ it.toInt() }.toMutableList() else mutableListOf()
                type = field.type
                systemBit = field.targetEntity
                description = field.description
                isMandatory = field.isMandatory
                addByDefault = field.adddefault
            }
        }


    }
    /**
     * The UI is touched only when the server returns at least one field; an empty response leaves
     * the dialog as it was.
     */
    private fun loadRemoteSystemFields(){
        httpHelper.getSystemCustomFields {
            cf -> if(cf.isNotEmpty()){
                this.fields = getMappedDtos(cf)
                activity?.runOnUiThread {
                    binding.categoryType.visibility = GONE
                    adapter.submitListData(this.fields)
                    binding.emptyElement.visibility = if(cf.isEmpty()) VISIBLE else GONE
                    binding.btnSelect.visibility = VISIBLE
                    binding.btnSave.visibility = GONE
                    binding.btnAddField.visibility = GONE
                    binding.rvCustomFieldsContainer.visibility = VISIBLE
                }
            }

        }
    }



    /**
     * Mirrors listOfTargetEntity onto the five target chips, one check per known target type.
     */
    private fun setTargetType(){
        val targets = listOfTargetEntity.toList()
        binding.entry.isChecked = targets.contains(CustomFieldTargetType.ENTRY.type)
        binding.party.isChecked = targets.contains(CustomFieldTargetType.PARTY.type)
        binding.invoice.isChecked = targets.contains(CustomFieldTargetType.INVOICE.type)
        binding.quotation.isChecked = targets.contains(CustomFieldTargetType.QUOTATIONS.type)
        binding.product.isChecked = targets.contains(CustomFieldTargetType.PRODUCT.type)
    }

    /**
     * A value matching no case, such as -1, leaves the type chips as they are.
     */
    private fun setFieldType(){
        when(fieldType){
            CustomFieldType.TEXT.type ->{
                binding.textType.isChecked = true
            }
            CustomFieldType.NUMBER.type -> {
                binding.numberType.isChecked = true
            }
            CustomFieldType.DECIMAL_NUMBER.type -> {
                binding.decimalType.isChecked = true
            }
            CustomFieldType.TRUE_FALSE.type -> {
                binding.booleanType.isChecked = true
            }
            CustomFieldType.DATE.type -> {
                binding.dateType.isChecked = true
            }
        }

    }

    /**
     * Switches between the list (with the add button) and the form (with the view-all link and the
     * save button).
     */
    private fun showList (isList: Boolean){

        binding.rvCustomFieldsContainer.visibility = if(isList) VISIBLE else GONE
        binding.manageFields.visibility = if(!isList) VISIBLE else GONE
        binding.btnAddField.visibility = if(isList) VISIBLE else GONE
        binding.vwCustomFields.visibility = if(!isList) VISIBLE else GONE
        binding.btnSave.visibility = if(isList) GONE else VISIBLE
    }
    private fun setClickHandlers() {
        // Rebuilds the target list from scratch on every change, so it always matches exactly the
        // chips that are checked.
        binding.entityType.setOnCheckedStateChangeListener { group, checkedIds ->
            listOfTargetEntity.clear()
            checkedIds.forEach { id ->
                when(id){
                    R.id.entry -> {
                        listOfTargetEntity.add(CustomFieldTargetType.ENTRY.type)
                    }
                    R.id.party -> {
                        listOfTargetEntity.add(CustomFieldTargetType.PARTY.type)
                    }
                    R.id.invoice -> {
                        listOfTargetEntity.add(CustomFieldTargetType.INVOICE.type)
                    }
                    R.id.quotation -> {
                        listOfTargetEntity.add(CustomFieldTargetType.QUOTATIONS.type)
                    }
                    R.id.product -> {
                        listOfTargetEntity.add(CustomFieldTargetType.PRODUCT.type)
                    }
                }
            }
        }
        helper.HideSoftwareInputForView(binding.cfDesc)
        // Only the first checked id counts, so at most one field type is recorded per change.
        binding.cgFieldType.setOnCheckedStateChangeListener { group, checkedIds ->
            checkedIds.firstOrNull()?.let { id ->
                when(id){
                    R.id.booleanType -> {
                        fieldType = CustomFieldType.TRUE_FALSE.type
                    }
                    R.id.dateType -> {
                        fieldType = CustomFieldType.DATE.type
                    }
                    R.id.decimalType -> {
                        fieldType = CustomFieldType.DECIMAL_NUMBER.type
                    }
                    R.id.numberType -> {
                        fieldType = CustomFieldType.NUMBER.type}
                    R.id.textType -> {
                        fieldType = CustomFieldType.TEXT.type
                    }
                }
            }
            helper.HideSoftwareInputForView(binding.cfDesc)
        }
        // Opens a blank form; clearAll also drops any edit id and key, so the next save creates a
        // new field.
        binding.btnAddField.setOnClickListener {
            showList(false)
            binding.btnSelect.visibility = GONE
            clearAll()
        }
        binding.btnCancel.setOnClickListener{
            dismiss()
        }
        binding.btnSelect.setOnClickListener{
            _selectedCFs.postValue(selectedFieldList)
            dismiss()
        }
        // SaveCustomField reloads the list itself after a successful save; this refresh also runs
        // when validation fails.
        binding.btnSave.setOnClickListener {
            SaveCustomField()
            adapter.notifyDataSetChanged()
        }
        // Any checked id other than the user chip switches to system fields, then reloads.
        binding.categoryType.setOnCheckedChangeListener { group, checkedId ->
            if(checkedId == R.id.user){
                isSystemMode = false
                loadFields()
            }else{
                isSystemMode = true
                loadFields()
            }
        }
    }
    /**
     * Resets both the views and the state SaveCustomField reads, so leftovers from a previous edit
     * cannot reach the next record.
     */
    private fun clearAll(){
        binding.cfName.text.clear()
        binding.cfDesc.text.clear()
        binding.cgFieldType.clearCheck()
        binding.entityType.clearCheck()
        fieldType = -1
        selectedFieldId = null
        selectedFieldKey = null
        binding.swIsMandatory.isChecked = false
        binding.swAddByDefault.isChecked = false
    }


    /**
     * Checks run in order: name, then type, then targets (needed only while add-by-default is on),
     * and the first failure shakes its view and stops. For example, a named text field with
     * add-by-default off saves with an empty groupId.
     */
    private fun SaveCustomField() {
        if(binding.cfName.text?.isEmpty() == true) {
            helper.animate(binding.cfName)
            return
        }
        if(fieldType==-1){
            helper.animate(binding.cgFieldType)
            return
        }
        if(listOfTargetEntity.isEmpty() && binding.swAddByDefault.isChecked) {
            helper.animate(binding.entityType)
            return
        }
        val customField = CustomFieldMetadata().apply {
            name = binding.cfName.text.toString()
            type = fieldType
            key = UUID.randomUUID().toString()
            isMandatory = binding.swIsMandatory.isChecked
            description = binding.cfDesc.text.toString()
            adddefault = binding.swAddByDefault.isChecked
            // Two checked targets give their two type values joined with a comma, which
            // getMappedDtos splits back into a list.
            groupId = listOfTargetEntity.joinToString(",")
            targetEntity=1
        }
        // When editing, the stored id and key replace the new UUID, so the record stays tied to
        // the same field.
        selectedFieldId?.let{ customField.id=it}
        selectedFieldKey?.let { customField.key=it }
        ledgerDb.customFieldDao.insert(customField)
        // The server response is ignored; the local insert has already happened.
        httpHelper.sendCf(customField) { _ -> }
        clearAll()
        // Reload and return to the list, so the saved field shows up and the form is not left
        // open.
        loadFields()
        showList(true)

    }



}
