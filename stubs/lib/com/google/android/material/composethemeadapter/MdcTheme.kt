// Stand-in for com.google.android.material:compose-theme-adapter (no served version fits Compose
// 1.7): MdcTheme gives Compose's MaterialTheme the colours of the context's Material Components theme.
package com.google.android.material.composethemeadapter

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

@Composable
fun MdcTheme(content: @Composable () -> Unit) {
    // Reads four colours only; the library also takes the theme's other colours, typography and
    // shapes.
    val attrs = LocalContext.current.obtainStyledAttributes(
        intArrayOf(
            com.google.android.material.R.attr.colorPrimary,
            com.google.android.material.R.attr.colorSecondary,
            com.google.android.material.R.attr.colorSurface,
            com.google.android.material.R.attr.colorOnSurface
        )
    )
    fun color(index: Int, fallback: Color) = if (attrs.hasValue(index)) Color(attrs.getColor(index, 0)) else fallback
    val base = MaterialTheme.colors
    val colors = base.copy(
        primary = color(0, base.primary),
        secondary = color(1, base.secondary),
        surface = color(2, base.surface),
        onSurface = color(3, base.onSurface)
    )
    attrs.recycle()
    MaterialTheme(colors = colors, content = content)
}
