/*
 * Describes a title-bar update: title, subtitle, progress flag, owning module and priority. The _2
 * setters, setId and setModuleType each return the same instance, so calls can be chained;
 * compareTo orders messages by ascending priority.
 */
package com.e8.dtos.event

import com.e8.common.enums.ModuleType

class AppTitleMessage : Comparable<AppTitleMessage> {


    var isShowProgress = false
    var title = ""
    var subtitle = ""
    var appModuleType = ModuleType.none
    var priority = 0
    var id = ""

    fun setId(id: String): AppTitleMessage {
        this.id = id
        return this
    }

    fun getModuleType(): ModuleType {
        return appModuleType
    }

    fun setModuleType(appModuleType: ModuleType): AppTitleMessage {
        this.appModuleType = appModuleType
        return this
    }

    /**
     * Subtracts priorities, so a message with priority 1 sorts before one with 5 (1 - 5 = -4).
     */
    override fun compareTo(other: AppTitleMessage): Int {
        return priority - other.priority
    }

    fun setShowProgress_2(showProgress: Boolean): AppTitleMessage {
        this.isShowProgress = showProgress
        return this
    }

    fun setTitle_2(title: String): AppTitleMessage {
        this.title = title
        return this
    }

    fun setSubtitle_2(subtitle: String): AppTitleMessage {
        this.subtitle = subtitle
        return this

    }

    fun setPriority_2(priority: Int): AppTitleMessage {
        this.priority = priority
        return this
    }

    /**
     * Leaves id out of the text; the module prints through its own toString.
     */
    override fun toString(): String {
        return "AppTitleMessage{" +
                "showProgress=" + isShowProgress +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", Module='" + appModuleType + '\'' +
                ", Priority=" + priority +
                '}'
    }


}
