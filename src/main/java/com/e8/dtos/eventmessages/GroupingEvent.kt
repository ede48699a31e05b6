/*
 * Carries a fragment message type and an entries group type, both fixed at construction.
 */
package com.e8.dtos.eventmessages

import com.e8.common.enums.EntriesGroupTypeEnum
import com.e8.common.enums.FragmentMessageType

class GroupingEvent(val type: FragmentMessageType, val entriesGroupType: EntriesGroupTypeEnum) {
}
