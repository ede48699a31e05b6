/*
 * Lets the user pick an app language from a fixed list and saves the choice in default shared
 * preferences. onCreate reads a mode from the launching intent, builds the list on an IO thread,
 * then binds a RecyclerView adapter on the main thread. The adapter publishes the tapped language
 * code through LiveData, and the activity observes it. In NORMAL mode the choice is saved inside a
 * restart dialog callback and a SystemEvent is then posted. In SETUP mode it is saved at once,
 * onboarding starts and this activity finishes.
 */
package os.pokledlite

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calledor.pl.uiwidgets.progress.ModalDialogManager
import com.calledor.pl.uiwidgets.progress.ModalDialogType
import com.e8.common.enums.ChooseLanguageMode
import com.e8.dtos.event.SystemEvent

import fragments.onboarding.OnboardingActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import os.pokledlite.databinding.ActivityChooseappLanguageBinding

class ChooseLanguage : AppCompatActivity() {
    private lateinit var binding: ActivityChooseappLanguageBinding
    var allLanguages: MutableList<String> = mutableListOf()
    /**
     * Stays null when the intent has no mode extra; taps then fall into the empty else branch and
     * do nothing.
     */
    var languageMode: ChooseLanguageMode? = null
    /**
     * Assigned applicationContext in onCreate before the adapter exists; the adapter's click
     * handler dereferences it with !!.
     */
    private var context: Context? = null
    private lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseappLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        context = applicationContext
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
        val bundle = intent.extras
        // valueOf throws IllegalArgumentException if the extra does not match a ChooseLanguageMode
        // constant name.
        bundle?.getString("BUNDLE_CHOOSELAN_MODE")?.let { languageMode = ChooseLanguageMode.valueOf(it) }
        // The list getter runs on an IO thread and the result is delivered on the main thread,
        // because the RecyclerView is set up inside the subscriber.
        Observable.fromCallable { major }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { res: List<String> ->
            allLanguages.addAll(major)
            val adapter = LanguageListAdapter(allLanguages)
            binding.rvLanguages.layoutManager = LinearLayoutManager(applicationContext)
            binding.rvLanguages.adapter = adapter
            // Observed with the activity as lifecycle owner, so selections are delivered only
            // while it is active.
            adapter.onSelect.observe(this, { lan: String ->
                when (languageMode) {
                    // The first lambda writes both preference keys in one edit and schedules the
                    // event; the second lambda is empty.
                    ChooseLanguageMode.NORMAL -> ModalDialogManager().display(resources, supportFragmentManager, ModalDialogType.AppRestartSettingChange, {
                        sharedPreferences.edit().putString("APP_LANGUAGE_VALUE", lan).putBoolean("APP_LANGUAGE", true).apply()
                        // The SystemEvent is posted from a background coroutine after a 500 ms
                        // delay, not immediately.
                        GlobalScope.launch {
                            delay(500)
                            EventBus.getDefault().post(SystemEvent())
                        }
                    }, {})
                    ChooseLanguageMode.SETUP -> {
                        // Two separate edits, each committed asynchronously with apply.
                        sharedPreferences.edit().putString("APP_LANGUAGE_VALUE", lan).apply()
                        sharedPreferences.edit().putBoolean("APP_LANGUAGE", true).apply()
                        // Passes 1 as the "mode" extra to OnboardingActivity.
                        startOnboardingActivity(1)
                        // Finishing removes this screen, so Back does not return to the language
                        // list.
                        finish()
                    }
                    else -> {
                    }
                }
            })
        }
    }

    private fun startOnboardingActivity(mode: Int) {
        val onboardingIntent = Intent(applicationContext, OnboardingActivity::class.java)
        onboardingIntent.putExtra("mode", mode)
        // If an OnboardingActivity already exists in the task, activities above it are cleared and
        // that instance receives the intent instead of a new one being created.
        onboardingIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(onboardingIntent)
    }

    // Each entry: English name~native name~language code
    private val major: List<String>
        get() = mutableListOf(
            "Bangla~বাংলা~bn",
            "English~English~en",
            "Hindi~हिन्दी~hi",
            "Indonesian~Bahasa Indonesia~id",
            "Spanish~español~es"
        )

    /**
     * Inner class so the click handler can read the activity's context field.
     */
    inner class LanguageListAdapter(languages: List<String>) : RecyclerView.Adapter<LanguageListAdapter.LanguageHolder>() {

        // Written with postValue from the click listener; if several values are posted before the
        // main thread dispatches, observers get only the last.
        val _onSelect = MutableLiveData<String>()
        val onSelect: LiveData<String> get() = _onSelect
        var items: List<String> = mutableListOf()

        init {
            items = languages
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder {
            val viewItem = LayoutInflater.from(parent.context).inflate(R.layout.language_list, parent, false)
            return LanguageHolder(viewItem)
        }

        override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
            // Each entry splits on "~" into three parts, e.g. "English~English~en" gives language
            // "English", value "English", code "en"; an entry with fewer parts would throw here.
            val language = TextUtils.split(items[position], "~")[0]
            val value = TextUtils.split(items[position], "~")[1]
            val code = TextUtils.split(items[position], "~")[2]
            holder.itemView.setOnClickListener {
                // Tints the tapped row, then emits its code rather than its display name.
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context!!, R.color.switchTrackTint))
                _onSelect.postValue(code)
            }
            holder.language.text = language
            holder.value.text = value
        }

        override fun getItemCount(): Int {
            return items.size
        }

        // Looks up the two TextViews once per inflated row so binding only sets text.
        inner class LanguageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var language: TextView = itemView.findViewById(R.id.lanName)
            var value: TextView = itemView.findViewById(R.id.lanValue)
        }
    }
}
