/*
 * Drives a screen banner (title, subtitle, error flag) and a progress flag through two LiveData
 * streams, choosing the text by the module of the selected tab. initBanner must be called first,
 * so that tab changes update moduleType. processMessages reads moduleType to pick a per-module
 * banner cached by push and pushDataFetchMessage. pushLongRunning and CloseRunningJob track jobs
 * in longRunningMessageQueue; while any job remains, processMessages shows nothing and the banner
 * counts the jobs instead. Every change goes out through postValue, so observers get it on the
 * main thread and back-to-back posts can collapse into the last one.
 */
package os

import android.content.Context
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.e8.common.PLConstants
import com.e8.common.enums.ModuleType
import com.e8.dtos.event.AppTitleMessage
import com.e8.dtos.event.BannerMessage
import com.e8.dtos.event.ProgressMessage

import java.util.ArrayList
import java.util.HashMap
import java.util.PriorityQueue
import java.util.Stack
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import os.pokledlite.R

class BannerMessageHelper {

    /**
     * Module of the selected tab, set only by the observer in initBanner; processMessages looks up
     * the cached banner by it.
     */
    var moduleType: ModuleType = ModuleType.none
    private val TAG = "BannerMessage"
    /**
     * Set only in processMessages, so banners sent by pushImmediate or pushLongRunning never
     * become it. CloseRunningJob shows it again after jobs finish.
     */
    var lastMessageDispatched: BannerMessage? = null
    /**
     * Assigned only when CloseRunningJob empties the job list; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var timer: ScheduledFuture<*>
    private val _currentMessage = MutableLiveData<BannerMessage>()
    var CurrentMessage: LiveData<BannerMessage> = _currentMessage
    private val _progressMessage = MutableLiveData<ProgressMessage>()
    var ProgressMessage: LiveData<ProgressMessage> = _progressMessage
    /**
     * Latest banner per module, overwritten on each push or pushDataFetchMessage; ModuleType.none
     * is never stored.
     */
    private val hashMapOfTabMessages = HashMap<ModuleType, BannerMessage>()
    /**
     * Tabs shown before any banner was cached for them. Nothing stops the same module from being
     * pushed several times.
     */
    private val missedMessageStack: Stack<ModuleType> = Stack<ModuleType>()
    /**
     * Ordered by AppTitleMessage's own ordering; each processMessages call removes at most one
     * entry.
     */
    val messageList: PriorityQueue<AppTitleMessage> = PriorityQueue()
    /**
     * Running jobs in start order; its size supplies the count in the "N process running."
     * subtitle.
     */
    val longRunningMessageQueue: MutableList<AppTitleMessage> = ArrayList()
    val context: Context
    val appSettingsHelper: AppSettingsHelper
    constructor(context: Context, appSettingsHelper: AppSettingsHelper)
    {
        this.context = context
        this.appSettingsHelper = appSettingsHelper
    }


    /**
     * Registers an observer, so every tab change first updates moduleType and then picks a banner.
     * The party report banner goes through pushDataFetchMessage and is cached. The summary and
     * saved banners are dispatched directly and are never cached.
     */
    fun initBanner(lifecycleOwner: LifecycleOwner) {
        appSettingsHelper.TabContextLiveData.observe(lifecycleOwner) { moduleContext ->
            moduleType = moduleContext.featureModule
            when (moduleType) {
                ModuleType.partyreport -> {
                    val filteroptions = appSettingsHelper.appFilter
                        .get("partyreport")
                    val financialYear = filteroptions?.selectedYears
                    val msg_title = AppTitleMessage().setTitle_2(context.getString(R.string.title_rpt_parties) + " " + financialYear)
                    val msg_subtitle = context.getString(R.string.subtitle_rpt_parties)
                    // Only cached, never queued in messageList, so it is shown when
                    // processMessages finds partyreport as the current module.
                    pushDataFetchMessage(msg_title.setSubtitle_2(msg_subtitle).setShowProgress_2(false).setPriority_2(1).setModuleType(ModuleType.partyreport))
                }

                ModuleType.summaryreport -> {
                    val msg_title = context.getString(R.string.title_rpt_summary)
                    val msg_subtitle = context.getString(R.string.subtitle_rpt_summary)
                    dispatchtoUI(BannerMessage(msg_title, msg_subtitle), null)
                }

                ModuleType.savedreport-> {
                    val msg_title = context.getString(R.string.title_rpt_saved)
                    val msg_subtitle = context.getString(R.string.subtitle_rpt_saved)
                    dispatchtoUI(BannerMessage(msg_title, msg_subtitle), null)
                }

                else -> {
                    // The cached banner is shown at once, with progress left as it is. A tab with
                    // no cached banner is recorded as missed.
                    if (hashMapOfTabMessages.containsKey(moduleContext.featureModule))
                    {
                        val message: BannerMessage? = hashMapOfTabMessages[moduleContext.featureModule]
                        if (message != null) {
                            dispatchtoUI(message, null)
                        }
                    } else missedMessageStack.push(moduleContext.featureModule)
                }
            }
        }
    }

    /**
     * Gives the job a random id and forces progress on. The first job shows its own title and
     * subtitle with progress shown. A later job shows its title with a count; for example, a third
     * concurrent job reads "3 process running." and progress is left unchanged. Pass the returned
     * id to CloseRunningJob.
     */
    fun pushLongRunning(appMessage: AppTitleMessage): String {
        val jobId= UUID.randomUUID().toString()
        appMessage.setId(jobId)
        appMessage.isShowProgress=true
        longRunningMessageQueue.add(appMessage)
        if(longRunningMessageQueue.size == 1){
            pushImmediate(appMessage, appMessage.isShowProgress)
        }
        else{
            val msg_title = appMessage.title
            val msg_subtitle = if (longRunningMessageQueue.size > 1) longRunningMessageQueue.size.toString() + " process running." else appMessage.subtitle
            dispatchtoUI(BannerMessage(msg_title, msg_subtitle), null)
        }
        Log.i(TAG, "Started:" + appMessage.id+ " Q Size:" + longRunningMessageQueue.size)
        return appMessage.id
    }

    /**
     * An unknown id removes nothing, but the rest still runs. With jobs left, the last dispatched
     * banner is shown again: a count for two or more remaining jobs, for example 3→2 gives "2
     * process running.", and its own subtitle for one. With no jobs left, appMessage is shown with
     * progress hidden, and after a delay the last dispatched banner returns, unless it is null.
     */
    fun CloseRunningJob(msgId: String, appMessage: AppTitleMessage?) {
        Log.d(TAG, "CloseRunningJob:$msgId")
        val closedJob = longRunningMessageQueue.firstOrNull { it.id == msgId }
        if(closedJob != null){
            longRunningMessageQueue.remove(closedJob)
        }


        if(longRunningMessageQueue.isNotEmpty()){
            val message = lastMessageDispatched
            val uimessage = if (message != null) BannerMessage(message.title, if (longRunningMessageQueue.size > 1) longRunningMessageQueue.size.toString() + " process running." else message.subTitle) else null
            if (uimessage != null) {
                dispatchtoUI(uimessage, null)
            }
        }
        else
        {
            if (appMessage != null) {
                pushImmediate(appMessage, false)
            }
            // Each call starts a new single-thread executor. The task shuts down its own executor,
            // so it runs once, restoring the last banner and hiding progress.
            val executor = Executors.newSingleThreadScheduledExecutor()
            timer = executor.scheduleWithFixedDelay({
                Log.d(TAG, "Showing last message with delay")
                val lastMessage = lastMessageDispatched
                if (lastMessage != null)
                    dispatchtoUI(lastMessage, false)
                executor.shutdown()
            }, PLConstants.THREE_SECONDS, 3000, TimeUnit.SECONDS)
        }
    }

    /**
     * Only updates the cache before processing. A message whose module is none just triggers
     * processMessages.
     */
    fun pushDataFetchMessage(appMessage: AppTitleMessage) {
        if (appMessage.appModuleType !== ModuleType.none) {
            hashMapOfTabMessages[appMessage.appModuleType] = BannerMessage(appMessage.title, appMessage.subtitle)
        }
        processMessages()
    }

    /**
     * Queues the message even while jobs run. The queue is not drained then, so entries wait for a
     * later processMessages call. The cached tab banner and the queued message are posted back to
     * back, so observers may see only the queued one.
     */
    fun push(appMessage: AppTitleMessage) {
        Log.d(TAG, "processMessages:$appMessage")
        if (appMessage.appModuleType !== ModuleType.none) {
            hashMapOfTabMessages[appMessage.appModuleType] = BannerMessage(appMessage.title, appMessage.subtitle)
        }
        messageList.add(appMessage)
        processMessages()
    }

    /**
     * Skips the cache, the queue and the job gate. A null progress leaves the progress flag
     * unchanged.
     */
    fun pushImmediate(appMessage: AppTitleMessage, progress: Boolean?) {
        Log.d(TAG, "pushImmediate:$appMessage")
        dispatchtoUI(BannerMessage(appMessage.title, appMessage.subtitle), progress)
    }

    /**
     * Only the top missed tab is checked, and only while it is the current tab. If it still has no
     * cached message, nothing is dispatched
     * for any module this round.
     */
    private fun processMessages() {
        // Long running jobs keep the banner until they finish
        if(longRunningMessageQueue.isNotEmpty()) return
        if (!missedMessageStack.isEmpty() && missedMessageStack.peek() == moduleType) {
            val key = missedMessageStack.peek()
            if (hashMapOfTabMessages.containsKey(key)) {
                // The module is popped only once its banner exists, so a missed tab stays on top
                // until it is cached.
                val message: BannerMessage? = hashMapOfTabMessages[missedMessageStack.pop()]
                if (message != null) {
                    dispatchtoUI(message, null)
                    lastMessageDispatched = message
                }
            }
        } else {
            val message: BannerMessage? = hashMapOfTabMessages[moduleType]
            if (message != null) {
                dispatchtoUI(message, null)
                lastMessageDispatched = message
            }
        }
        // The queued message hides progress and replaces whatever the tab branch posted just
        // before it.
        if (!messageList.isEmpty()) {
            val bannerMessage = messageList.poll()
            if (bannerMessage != null) {
                val uiMessage = BannerMessage(bannerMessage.title, bannerMessage.subtitle)
                dispatchtoUI(uiMessage, false)
                lastMessageDispatched = uiMessage
            }
        }
    }

    /**
     * A null progress leaves the progress stream untouched. Progress is posted before the banner.
     */
    private fun dispatchtoUI(uiMessage: BannerMessage, progress: Boolean?) {

        if (progress != null) {
            _progressMessage.postValue(ProgressMessage(progress))
        }
        _currentMessage.postValue(uiMessage)
    }

    fun showProgress() {
        _progressMessage.postValue(ProgressMessage(true))
    }

    fun hideProgress() {
        _progressMessage.postValue(ProgressMessage(false))
    }

    /**
     * Does not change lastMessageDispatched, so a later CloseRunningJob can replace this error
     * banner.
     */
    fun showErrorMessage()
    {
        val message = BannerMessage(context.getString(R.string.diag_error),context.getString(R.string.op_error))
        message.isError = true
        _currentMessage.postValue(message)
    }

    /**
     * Posts empty text only; cached banners, queued messages and jobs are kept.
     */
    fun clear()
    {
        _currentMessage.postValue(BannerMessage("",""))
    }

}
