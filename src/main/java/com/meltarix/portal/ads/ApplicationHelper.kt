package com.meltarix.portal.ads

/** App version helpers. */
class ApplicationHelper {

    /** A comparable code of a version name, two digits a part: "7.5.2" gives 70502, "5.7" gives 50700. */
    fun generateVersionCodeInt(versionName: String): Int {
        val parts = versionName.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        return (0 until 3).fold(0) { code, i -> code * 100 + parts.getOrElse(i) { 0 } }
    }
}
