/*
 * Tracks the active feature module and the tab index that goes with it; builder() returns a fresh
 * context on entry at tab 0, and setModule updates both and returns the same object.
 */
package com.e8.dtos.eventmessages

import com.e8.common.enums.ModuleType

class ModuleContext {
    /**
     * Assigning featureModule directly leaves tabNumber unchanged; only setModule keeps the two in
     * step.
     */
    var featureModule : ModuleType = ModuleType.entry
    var tabNumber = 0
    var isSubFeature = false
    /**
     * Read-only alias that always returns featureModule.
     */
    val module : ModuleType
        get() = featureModule

    /**
     * isSubFeature is left out of this text.
     */
    override fun toString(): String {
        return "ModuleContext{" +
                "module=" + featureModule +
                ", tabNumber=" + tabNumber +
                '}'
    }

    // Sets the module and moves to its tab; other modules keep the current tab
    fun setModule(module: ModuleType) : ModuleContext{
        featureModule = module
        when (module) {
            ModuleType.entry -> tabNumber = 0
            ModuleType.party -> tabNumber = 1
            ModuleType.invoice -> tabNumber = 2
            ModuleType.report -> tabNumber = 3
            ModuleType.partyreport -> tabNumber = 4
            // Tab 5 is never assigned here, so setModule(summaryreport) gives tabNumber 6.
            ModuleType.summaryreport -> tabNumber = 6
            ModuleType.savedreport -> tabNumber = 7
            else -> {}
        }
        return this
    }

    companion object {

        @JvmStatic
        fun builder(): ModuleContext {
            return ModuleContext()
        }
    }
}
