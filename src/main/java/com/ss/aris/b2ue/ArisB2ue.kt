/*
 * Configures a console theme: setContentView inflates the terminal layout and loads the Consolas
 * asset font, which the typeface property then returns, while the wallpaper comes from the
 * layout's background image.
 */
package com.ss.aris.b2ue

import android.graphics.Typeface
import android.widget.ImageView
import battery.BatteryWidget
import com.ss.aris.open.console.functionality.ITextureAris
import com.ss.arison.ConsoleThemeDefaults
import com.ss.berris.IKeyboardV26
import com.ss.berris.IWallpaper
import com.ss.berris.LongClickable

class ArisB2ue : ConsoleThemeDefaults(), ITextureAris, IKeyboardV26, IWallpaper, LongClickable {

    val widget: BatteryWidget = BatteryWidget()

    /**
     * Set only in setContentView, so reading typeface before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var TYPEFACE: Typeface

    override val typeface: Typeface
        get() = TYPEFACE

    override val wallpaperView: ImageView
        get() = findViewById(R.id.background_image) as ImageView

    override val defaultWallpaper: String
        get() = "drawable://${R.drawable.default_wallpaper}"

    override fun setContentView() {
        setContentView(R.layout.home_terminal)
        TYPEFACE = Typeface.createFromAsset(that.assets, "Consolas.ttf")
    }
}
