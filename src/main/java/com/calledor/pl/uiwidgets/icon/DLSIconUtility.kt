/*
 * Looks up an icon name in a lazily built map and returns its primary or secondary drawable id.
 * For example, "filter" gives R.drawable.filter from either getter. Any unknown name makes both
 * getters throw NotImplementedError.
 */
package com.calledor.pl.uiwidgets.icon

import os.pokledlite.R

internal object DLSIconUtility {
    private val dlsIcons: Map<String, DLSIcon> by lazy {
        mapOf(
            "appicon" to DLSIcon(R.drawable.ic_pocket_ledger_icon, R.drawable.ic_pocket_ledger_icon),
            "filter" to DLSIcon(R.drawable.filter, R.drawable.filter),
            "scrubber" to DLSIcon(R.drawable.ic_scrubber, R.drawable.ic_scrubber)
        )
    }

    fun getPrimaryResource(iconName: String): Int {
        // The return inside apply leaves the function, so run is reached only when the key is
        // missing.
        dlsIcons[iconName]?.apply {
            return lightModePrimaryResource
        } ?: run {
            throw NotImplementedError("No primary icon imported and setup with the name = $iconName")
        }
    }

    fun getSecondaryResource(iconName: String): Int {
        dlsIcons[iconName]?.apply {
            return lightModeSecondaryResource
        } ?: run {
            throw NotImplementedError("No secondary icon imported and setup with the name = $iconName")
        }
    }

}
