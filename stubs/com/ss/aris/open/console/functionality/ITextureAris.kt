// Stand-in for the launcher app's API, which no registry serves: the text look a theme gives the launcher.
package com.ss.aris.open.console.functionality

import android.graphics.Typeface

interface ITextureAris {
    val typeface: Typeface

    fun getDefaultTextColor(): Int

    fun getDefaultTextColor(type: ColorType): Int

    enum class ColorType { CONTACT, APP, PIPE, NORMAL }
}
