// Stands for the R8-shortened member names that the decompiled code calls on ImmersionBar 3.2.2's ImmersionBar (a
// minified build renamed them); each extension hands on to the real member.
@file:JvmName("ImmersionBarR8")

package com.gyf.immersionbar

/** transparentStatusBar */
fun ImmersionBar.e0(): ImmersionBar = transparentStatusBar()

/** statusBarDarkFont */
fun ImmersionBar.b0(isDarkFont: Boolean): ImmersionBar = statusBarDarkFont(isDarkFont)

/** navigationBarColor(colorRes) */
fun ImmersionBar.J(navigationBarColor: Int): ImmersionBar = navigationBarColor(navigationBarColor)

/** navigationBarDarkIcon */
fun ImmersionBar.L(isDarkIcon: Boolean): ImmersionBar = navigationBarDarkIcon(isDarkIcon)

/** init */
fun ImmersionBar.B() = init()
