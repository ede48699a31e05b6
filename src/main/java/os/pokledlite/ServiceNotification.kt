/*
 * Shows the in-app notification list as a dialog fragment, backed by a local message database and
 * the server. View creation wires the adapter to appMessagesList. Selecting a message marks it
 * read. Deleting one removes it, from the server first when it has a msgid. The list is then
 * reloaded from the database and newer server notifications are fetched. Every change ends in
 * refreshMessages, which refills the list in place and toggles the empty-state view. A
 * NotificationArrivedEvent also triggers a refresh on the main thread.
 */
package os.pokledlite

import adapters.NotificationAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.e8.dtos.event.NotificationArrivedEvent

import dialogs.BaseDialogFragment

import entity.notifications.AppMessages

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import os.ioThread
import os.pokledlite.databinding.ActivityServiceNotificationBinding

class ServiceNotification : BaseDialogFragment() {

    private var binding: ActivityServiceNotificationBinding? = null
    var notificationAdapter: NotificationAdapter? = null
    /**
     * The adapter holds this same list, so refreshes clear and refill it rather than assigning a
     * new list.
     */
    var appMessagesList: MutableList<AppMessages> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ActivityServiceNotificationBinding.inflate(layoutInflater)
        binding?.run {
            rvNotifications.layoutManager = LinearLayoutManager(plAppContext)
            rvNotifications.setHasFixedSize(false)
            notificationAdapter =
                NotificationAdapter(plAppContext, dateTimeHelper, appMessagesList)
            rvNotifications.adapter = notificationAdapter
            notificationAdapter?.run {
                selectedMessage.subscribe {
                    notificationsDb.messageDao.markRead(it.id)
                }

                deletedMessage.subscribe { msg ->
                    ioThread {
                        // Messages known to the server are deleted there first
                        if (msg.msgid.isNotEmpty()) {
                            // The local row is deleted only when the server reports success;
                            // otherwise the message stays in the list.
                            httpHelper.DeleteNotification(msg.msgid) { result ->
                                if (result) {
                                    notificationsDb.messageDao.delete(msg)
                                    refreshMessages()
                                }
                            }
                        } else {
                            // A message without a msgid has no server copy, so it is deleted
                            // locally right away.
                            notificationsDb.messageDao.delete(msg)
                            refreshMessages()
                        }
                    }
                }
            }
            refreshMessages()
            loadMessages()

            Glide
                .with(plAppContext)
                .load(R.drawable.emptynotification)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .circleCrop()
                .centerCrop()
                .into(emptylist)

        }
        return binding?.root
    }


    private fun loadMessages() {

        // Sends the timestamp from getGetTs with the request, then inserts each returned
        // notification as an AppMessages row titled by helper.getTitle for its typeid. The list is
        // refreshed once after all the inserts, and an empty result changes nothing.
        httpHelper.GetAllNotifications(notificationsDb.messageDao.getGetTs()) { result ->
            if (result.isNotEmpty()) {
                result.map { notificationsDb.messageDao.insert(AppMessages().apply {
                    title = helper.getTitle(it.typeid)
                    body = it.body
                    date = it.date
                    typeid = it.typeid
                    imageurl = it.imageurl
                    msgid = it.msgid
                    ts = it.ts
                }) }
                refreshMessages()
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun UpdateNotificationCount(payload: NotificationArrivedEvent) {
        refreshMessages()
    }


    private fun refreshMessages() {
        // The query runs on the io scheduler and results arrive on the main thread, where the list
        // and views can be updated; errors go to the empty handler and are dropped.
        notificationsDb.messageDao.getAllNotifications().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ res ->
            appMessagesList?.run {
                clear()
                addAll(res)
            }
            notificationAdapter?.notifyDataSetChanged()
            binding?.run {
                // The empty-state container shows only when the refreshed list has no messages.
                emptyContainer.visibility = when {
                    appMessagesList?.isEmpty() == true -> {
                        View.VISIBLE
                    }
                    else -> {
                        View.GONE
                    }
                }
            }
        }, {

        })
    }

    companion object {
        private const val TAG = "ServiceNotification"
    }

}
