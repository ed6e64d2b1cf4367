/*
 * Key-value store on a private SharedPreferences file named mmkv; values keep their stored type
 * when read.
 */
package com.jallenia.base.util

import android.content.Context
import com.jallenia.base.base.BaseApplication

/** The app's key-value store, kept in SharedPreferences. */
object MMKVUtil {
    private val prefs get() = BaseApplication.instance.getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    /** The value saved under [key], or "" when there is none. */
    fun get(key: String): Any = get(key, "")

    /** The value saved under [key], or [default] when there is none. */
    fun get(key: String, default: Any): Any = prefs.all[key] ?: default

    fun save(key: String, value: Any) {
        val editor = prefs.edit()
        // Types other than Boolean, Long and Int are stored by toString, so a Double 1.5 comes
        // back as the String "1.5".
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Int -> editor.putInt(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun delete(key: String) = prefs.edit().remove(key).apply()
}
