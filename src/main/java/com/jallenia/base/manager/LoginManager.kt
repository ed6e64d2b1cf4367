/*
 * Reads the signed-in user from the key-value store, parsing the JSON kept under user_info with a
 * new Gson on each call.
 */
package com.jallenia.base.manager

import com.google.gson.Gson
import com.jallenia.base.util.MMKVUtil

object LoginManager {
    /** The signed-in user's account: [point] is their points balance. */
    class UserInfo(val point: Int)

    /** The signed-in user, saved as JSON under "user_info", or null when nobody is signed in. */
    fun getUserInfo(): UserInfo? =
        (MMKVUtil.get("user_info") as String).takeIf { it.isNotEmpty() }?.let { Gson().fromJson(it, UserInfo::class.java) }
}
