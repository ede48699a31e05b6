/*
 * Maps each font constant to an asset file and caches the Typeface loaded from it, so each font is
 * read from assets at most once per process.
 */
package com.e8.common.models

import android.content.res.AssetManager
import android.graphics.Typeface

enum class AssetsFonts(private val fontName: String) {

    HELVETICA_NEUE_TH("HelveticaNeueLTStd-Th.otf"),
    HELVETICA_NEUE_LT("HelveticaNeueLTStd-Lt.otf"),
    HELVETICA_NEUE_MD("HelveticaNeueLTStd-Md.otf");

    private var typeface: Typeface? = null

    @Synchronized
    fun getTypeface(assets: AssetManager): Typeface? {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(assets, fontName)
        }

        return typeface
    }
}
