// Stand-in for the launcher app's API, which no registry serves: the theme's wallpaper view and default wallpaper.
package com.ss.berris

import android.widget.ImageView

interface IWallpaper {
    val wallpaperView: ImageView
    val defaultWallpaper: String
}
