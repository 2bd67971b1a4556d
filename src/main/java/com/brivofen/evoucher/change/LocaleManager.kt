package com.brivofen.evoucher.change

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import java.util.Locale

/**
 * Locale manager class to set Locale for multi language selection
 */
class LocaleManager(context: Context?) {

    private val prefs: SharedPreferences = context?.getSharedPreferences("app_share_preference", Context.MODE_PRIVATE)!!

    /**
     * Method to set locale
     */
    fun setLocale(c: Context): Context {
        val language = getLanguage()!!
        return updateResources(c, language)
    }

    /**
     * Method to set new locale
     */
    fun setNewLocale(c: Context, language: String): Context {
        persistLanguage(language)
        return updateResources(c, language)
    }

    /**
     * Method to get language
     */
    fun getLanguage(): String? {
        return prefs.getString("language_key", "en")
    }

    /**
     * Method to persist language
     */
    @SuppressLint("ApplySharedPref")
    private fun persistLanguage(language: String?) {
        prefs.edit().putString("language_key", language).commit()
    }

    /**
     * Method to update resources
     */
    private fun updateResources(context: Context, language: String?): Context {

        val locale = Locale(language)
        Locale.setDefault(locale)

        val resources = context.resources

        val configuration = Configuration(resources.configuration)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setLocaleForApi24(configuration, locale)
        } else {
            configuration.setLocale(locale)
        }

        return context.createConfigurationContext(configuration)

    }

    /**
     * Set locale for android N and higher
     */
    @TargetApi(Build.VERSION_CODES.N)
    private fun setLocaleForApi24(config: Configuration, target: Locale) {
        val set = LinkedHashSet<Locale>()
        // bring the target locale to the front of the list
        set.add(target)

        val all = LocaleList.getDefault()
        for (i in 0 until all.size()) {
            // append other locales supported by the user
            set.add(all.get(i))
        }

        val locales = set.toTypedArray()
        config.setLocales(LocaleList(*locales))
    }

}
