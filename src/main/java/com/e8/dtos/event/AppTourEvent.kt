/*
 * Immutable event carrying a single module type, fixed at construction.
 */
package com.e8.dtos.event

import com.e8.common.enums.ModuleType

class AppTourEvent(
    val moduleType: ModuleType
)
