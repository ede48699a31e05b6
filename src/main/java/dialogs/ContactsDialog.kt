/*
 * Shows a searchable list of contacts in a dialog and reports the one that is picked. Contacts
 * handed over through setData go to a fresh ContactAdapter when the view is created. Each change
 * to the search field runs the adapter's filter. Tapping a contact posts it on the default
 * EventBus and closes the dialog.
 */
package dialogs

import adapters.ContactAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import ir.mirrajabi.rxcontacts.Contact
import org.greenrobot.eventbus.EventBus
import os.pokledlite.databinding.ContactsDialogBinding

class ContactsDialog : BaseDialogFragment() {
  /**
   * Null until setData runs; setData must come before the view is created, because the list is
   * handed to the adapter only in onCreateView.
   */
  private var fetchedContacts: List<Contact>? = null
  lateinit var binding: ContactsDialogBinding
  private lateinit var adapter: ContactAdapter

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = ContactsDialogBinding.inflate(requireActivity().layoutInflater)
    // Each read of contactAdapter builds a new adapter and stores it in the field, so it is read
    // once here and the field is used afterwards.
    adapter = contactAdapter
    val manager = LinearLayoutManager(context)
    binding.lvcontacts.adapter = adapter
    binding.lvcontacts.layoutManager = manager
    adapter.setContacts(fetchedContacts)
    adapter.notifyDataSetChanged()
    adapter.setCallback(object : ContactAdapter.Callback {
      override fun onClick(contact: Contact) {
        EventBus.getDefault().post(contact)
        dismiss()
      }
    })
    binding.searchcontacts.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

      }

      override fun afterTextChanged(editable: Editable) {
        // Filtering runs after every edit and uses the whole current text of the field.
        adapter.filter.filter(editable.toString())
      }
    })
    return binding.root
  }

  private val contactAdapter: ContactAdapter
    get() {
      adapter = ContactAdapter(requireContext())
      return adapter
    }

  /**
   * Adds the fragment with commitAllowingStateLoss so it can be shown even after the host has
   * saved its state; an IllegalStateException thrown while committing is caught, and the dialog is
   * then not shown.
   */
  override fun show(manager: FragmentManager, tag: String?) {
    try {
      val ft = manager.beginTransaction()
      ft.add(this, tag)
      ft.commitAllowingStateLoss()
    } catch (e: IllegalStateException) {
    }
  }

  fun setData(results: List<Contact>) {
    fetchedContacts = results
  }
}
