/*
 * Event type holding a private, nullable app settings reference, starting at null.
 */
package com.e8.dtos.event

import com.e8.entities.dbEntities.PlAppSettings

class SettingsSaveEvent {
    private var settings: PlAppSettings?  = null
}
