// Stands for the R8-shortened member names that the decompiled code calls on EasyPermissions 3.0.0's
// AppSettingsDialog and its Builder (a minified build renamed them); each extension hands on to the real member.
@file:JvmName("AppSettingsDialogR8")

package pub.devrel.easypermissions

/** Builder.setTitle */
fun AppSettingsDialog.Builder.c(title: String?): AppSettingsDialog.Builder = setTitle(title)

/** Builder.setRationale */
fun AppSettingsDialog.Builder.b(rationale: String?): AppSettingsDialog.Builder = setRationale(rationale)

/** show */
fun AppSettingsDialog.d() = show()
