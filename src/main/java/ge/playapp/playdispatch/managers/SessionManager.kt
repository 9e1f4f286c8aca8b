/*
 * Keeps the signed-in session in one private SharedPreferences file named after the app's name
 * string: access and refresh tokens, user id, a background-worker running flag and the chosen
 * language. Each write opens an editor and applies it asynchronously, so a read right after a
 * write still sees the new in-memory value. Reads fall back to null, false or 0 when a key was
 * never written, and removePrefs wipes everything except the language.
 */
package ge.playapp.playdispatch.managers

import android.content.Context
import android.content.SharedPreferences

import ge.playapp.playdispatch.R

class SessionManager(context: Context) {
    /**
     * Every SessionManager built with the same app name string shares one cached preferences file,
     * so separate instances see each other's writes.
     */
    private var prefs: SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)

    companion object {
        const val ACCESS_TOKEN = "access_token"
        const val REFRESH_TOKEN = "refresh_token"
        const val USER_ID = "user_id"
        const val WORKER_IS_RUNNING = "worker_is_running"
        const val LANGUAGE_LOCALE = "language_locale"
    }

    /**
     * Used after a token refresh; unlike saveAuthInfo, it leaves the stored user id untouched.
     */
    fun saveAuthToken(token: String, refreshToken: String) {
        val editor = prefs.edit()
        editor.putString(ACCESS_TOKEN, token)
        editor.putString(REFRESH_TOKEN, refreshToken)
        editor.apply()
    }

    fun setWorkerState(isRunning: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(WORKER_IS_RUNNING, isRunning)
        editor.apply()
    }

    fun saveAuthInfo(token: String, refreshToken: String, userId: Int) {
        val editor = prefs.edit()
        editor.putString(ACCESS_TOKEN, token)
        editor.putString(REFRESH_TOKEN, refreshToken)
        editor.putInt(USER_ID, userId)
        editor.apply()
    }

    fun saveLanguageLocale(locale: String) {
        val editor = prefs.edit()
        editor.putString(LANGUAGE_LOCALE, locale)
        editor.apply()
    }

    fun fetchAuthToken(): String? {
        return prefs.getString(ACCESS_TOKEN, null)
    }

    fun fetchWorkerIsRunning(): Boolean {
        return prefs.getBoolean(WORKER_IS_RUNNING, false)
    }

    fun fetchRefreshToken(): String? {
        return prefs.getString(REFRESH_TOKEN, null)
    }

    fun fetchLanguageLocale(): String? {
        return prefs.getString(LANGUAGE_LOCALE, null)
    }

    /**
     * Returns 0 when no id has been saved.
     */
    fun fetchUserID(): Int {
        return prefs.getInt(USER_ID, 0)
    }

    /**
     * SharedPreferences applies clear() before the other edits in the same editor, so the language
     * written back survives. The locale is read first because clear wipes it, and a null lang
     * makes putString remove the key.
     */
    fun removePrefs() {
        val editor = prefs.edit()
        val lang = fetchLanguageLocale()

        editor.clear()

        editor.putString(LANGUAGE_LOCALE, lang)
        editor.apply()
    }

    /**
     * True only when both tokens are present; an access token alone is not enough.
     */
    fun isTokensSaved(): Boolean {
        return fetchAuthToken() != null && fetchRefreshToken() != null
    }

    fun isLanguageLocaleSaved(): Boolean {
        return fetchLanguageLocale() != null
    }
}
