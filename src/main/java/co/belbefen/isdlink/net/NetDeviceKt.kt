/*
 * Holds DEF_ICON, the drawable resource used when no icon is given.
 */
@file:JvmName("NetDeviceKt")

package co.belbefen.isdlink.net

import co.belbefen.isdlink.R

internal val DEF_ICON = R.drawable.ic_isdticon // 默认图标ID
