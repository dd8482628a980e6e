package com.xm.bk.model.db

import android.app.Application
import android.util.Log

import com.blankj.utilcode.util.Utils
import com.telmeno.core.base.utils.device.AppUtils
import com.quavafen.template.StringCipher
import com.xm.bookkeeping.model.db.entity.Book
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.utils.DeviceIdUtils
import com.obraren.tool.utils.PreferenceUtils
import com.obraren.tool.utils.TaskRunner

import org.json.JSONArray

object DefaultDataSeeder   {

    private val categoryVersionKey = StringCipher.decrypt("")
    private val lastSyncTimeKey = StringCipher.decrypt("")
    private val cachedStringKey = StringCipher.decrypt("")
    private val secondaryStringKey = StringCipher.decrypt("")
    private val seedTimeKey = StringCipher.decrypt("")

    fun initialize(app: Application) {
        val curProcessName = AppUtils.getCurProcessName(app)
        // Seed only in the main process
        if (app.packageName == curProcessName) {
            TaskRunner.execute {
                seedCategoriesIfEmpty(app)
            }
        }

    }

    private fun seedCategoriesIfEmpty(app: Application) {
        var data = DBManager.getDatabase(app).categoryDao().getAll()
        if (data == null || data.isEmpty()) {
            val book = Book(
                userId = getStoredVersion(),
                groupId = getLastSyncTime(),
                name = StringCipher.decrypt(""),
                description = StringCipher.decrypt(""),
                cover = StringCipher.decrypt(""),
                isDefault = true
            )
            DBManager.getDatabase(app).bookDao().insert(book)

            try {
                // Read categories from assets
                val inputStream = app.assets.open(StringCipher.decrypt(""))
                val jsonString = inputStream.readBytes().toString(Charsets.UTF_8)

                Log.d(StringCipher.decrypt(""), StringCipher.decrypt("") +    jsonString)

                val jsonArray = JSONArray(jsonString)

                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    // Get values from JSONObject
                    val longValue = jsonObject.optLong(StringCipher.decrypt(""))
                    val intValue = jsonObject.optInt(StringCipher.decrypt(""))
                    val firstText = jsonObject.optString(StringCipher.decrypt(""))
                    val secondText = jsonObject.optString(StringCipher.decrypt(""))
                    val thirdText = jsonObject.optString(StringCipher.decrypt(""))
                    val currentTimeMillis = System.currentTimeMillis()
                    // Insert category into database
                    DBManager.getDatabase(app).categoryDao().insert(
                        CategoryEntity(
                            null,
                            null,
                            longValue,
                            null,
                            intValue,
                            true,
                            true,
                            firstText,
                            secondText,
                            thirdText,
                            currentTimeMillis,
                            null
                        )
                    )
                }

                Log.d(StringCipher.decrypt(""), StringCipher.decrypt("") + jsonArray.length() + StringCipher.decrypt(""))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            PreferenceUtils.putLong(seedTimeKey, System.currentTimeMillis())
        } else {
            Log.d(StringCipher.decrypt(""), StringCipher.decrypt("") + data.size + "")
        }
    }

    fun generateUniqueId(): String {
        val hashcode = DeviceIdUtils.getDeviceId(Utils.getApp())
        return "${System.currentTimeMillis()}${hashcode.substring(hashcode.length - 3)}"
    }


    fun getStoredVersion(): Int {
        return PreferenceUtils.getInt(categoryVersionKey, 1) // Default value is 1 if key not found
    }

    fun getLastSyncTime(): Long {
        return PreferenceUtils.getLong(lastSyncTimeKey, 1)
    }

    fun getCachedString(): String {
        return PreferenceUtils.getStringOrDefault(cachedStringKey, "")
    }

    fun getSecondaryValue(): String {
        return PreferenceUtils.getString(secondaryStringKey)
    }

    fun saveSettings(version: Int, cachedString: String, secondaryValue: String) {
        PreferenceUtils.putInt(categoryVersionKey, version)
        PreferenceUtils.putString(cachedStringKey, cachedString)
        PreferenceUtils.putString(secondaryStringKey, secondaryValue)
    }

    fun setLastSyncTime(timestamp: Long) {
        PreferenceUtils.putLong(lastSyncTimeKey, timestamp)
    }

    fun clearCachedStrings() {
        PreferenceUtils.putString(cachedStringKey, "")
        PreferenceUtils.putString(secondaryStringKey, "")
    }

    fun getSeedTime(): Long {
        return PreferenceUtils.getLong(seedTimeKey, System.currentTimeMillis())
    }
}
