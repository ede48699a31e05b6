/*
 * Base class for the onboarding pages: it supplies the injected helpers, preferences and database
 * that subclasses use, and makes each page declare its position. Injection happens in the
 * constructor, so the fields are filled before any lifecycle callback runs. Subclasses override
 * onCreateView, call this version first and then inflate their own layout.
 */
package fragments.onboarding

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.calledor.pl.uiwidgets.progress.ModalDialogManager
import com.e8.data.LedgerDb
import com.google.gson.Gson

import data.DataSyncHelper
import data.HttpHelper

import javax.inject.Inject

import os.AppSettingsHelper
import os.DateTimeHelper
import os.DeviceMetadataHelper
import os.FileHelper
import os.Helper
import os.MetadataHelper
import os.PLLocaleHelper
import os.RemoteConfigHelper
import os.pokledlite.PLApplication
import os.pokledlite.R

abstract class OnboardingFragment : Fragment() {

    /**
     * Holds the same preferences that PermissionFragment writes grant results into.
     */
    @Inject
    lateinit var sharedPreference: SharedPreferences

    @Inject
    lateinit var fileHelper: FileHelper

    @Inject
    lateinit var appSettingsHelper: AppSettingsHelper

    @Inject
    lateinit var modalDialogManager: ModalDialogManager

    @Inject
    lateinit var helper: Helper

    @Inject
    lateinit var httpHelper: HttpHelper

    @Inject
    lateinit var dateTimeHelper: DateTimeHelper

    @Inject
    lateinit var dataSyncHelper: DataSyncHelper

    @Inject
    lateinit var ledgerDb: LedgerDb

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var deviceMetadataHelper: DeviceMetadataHelper

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    @Inject
    lateinit var metadataHelper: MetadataHelper

    /**
     * Runs at construction. If the activity component is null, nothing is injected, and reading
     * any lateinit field throws UninitializedPropertyAccessException.
     */
    init {
        PLApplication.components.activityComponent?.inject(this)
    }

    /**
     * Fixed index of the page in the onboarding flow; PermissionFragment returns 2.
     */
    abstract val PAGE_INDEX: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        PLLocaleHelper.getLocalizedContext(requireContext())
        // The plain Fragment constructor gives no layout, so this returns null; subclasses return
        // their own inflated view instead.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun setToolbar(toolbar: Toolbar) {
    }

    private fun applyToolbar(fragment: Fragment, toolbar: Toolbar) {
        fragment.setHasOptionsMenu(true)
        (fragment.requireActivity() as? AppCompatActivity)?.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setDisplayShowTitleEnabled(false)
                setHomeAsUpIndicator(R.drawable.ic_primary_backandroid)
            }
        }
    }
}
