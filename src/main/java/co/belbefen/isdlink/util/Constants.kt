/*
 * Loads a font from the app assets on the property's first read, once per instance.
 */
package co.belbefen.isdlink.util

import android.content.Context
import android.graphics.Typeface

class Constants(private val context: Context) {
     val HarmonyOS_Light: Typeface by lazy {
        Typeface.createFromAsset(context.assets, "fonts/HarmonyOS_Sans_Condensed_Light.ttf")
    }
}
