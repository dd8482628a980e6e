/*
 * Seeds the database with a default book and categories on first run, and wraps preference storage
 * for the user id, login ids, current book id and seed time. initialize runs only in the main
 * process. It moves the work to a background task because Room rejects queries on the main thread
 * unless told otherwise. Seeding happens only while the category table is empty, so later launches
 * skip it. The login and book-id helpers read and write the same preference keys that seeding uses
 * for the new book's owner and group.
 */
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

    /**
     * Preference key names are decrypted once, when this object is first used.
     */
    private val userIdKey = StringCipher.decrypt("")
    private val currentBookIdKey = StringCipher.decrypt("")
    private val openIdKey = StringCipher.decrypt("")
    private val uidKey = StringCipher.decrypt("")
    private val seedTimeKey = StringCipher.decrypt("")

    /**
     * Secondary processes also create the Application. Without the process-name check, each one
     * would try to seed the same database.
     */
    fun initialize(app: Application) {
        val curProcessName = AppUtils.getCurProcessName(app)
        // Seed only in the main process
        if (app.packageName == curProcessName) {
            TaskRunner.execute {
                seedCategoriesIfEmpty(app)
            }
        }

    }

    /**
     * The empty-table check doubles as the first-run flag, because no preference is consulted
     * before inserting.
     */
    private fun seedCategoriesIfEmpty(app: Application) {
        var data = DBManager.getDatabase(app).categoryDao().getAll()
        if (data == null || data.isEmpty()) {
            val book = Book(
                userId = getUserId(),
                groupId = getCurrentBookId(),
                name = StringCipher.decrypt(""),
                description = StringCipher.decrypt(""),
                cover = StringCipher.decrypt(""),
                isDefault = true
            )
            // The book is inserted before the asset is read. If reading or parsing fails, the book
            // stays without categories.
            DBManager.getDatabase(app).bookDao().insert(book)

            try {
                // Read categories from assets
                val inputStream = app.assets.open(StringCipher.decrypt(""))
                // Reads the whole asset into memory as UTF-8 text before parsing.
                val jsonString = inputStream.readBytes().toString(Charsets.UTF_8)

                Log.d(StringCipher.decrypt(""), StringCipher.decrypt("") +    jsonString)

                val jsonArray = JSONArray(jsonString)

                // One category row per array element, inserted one at a time. A failure midway
                // keeps the rows already inserted.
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
                // Any read, parse or insert failure is only printed, and execution continues to
                // record the seed time.
                e.printStackTrace()
            }
            // Written even when the category import failed, so getSeedTime reports the attempt.
            PreferenceUtils.putLong(seedTimeKey, System.currentTimeMillis())
        } else {
            Log.d(StringCipher.decrypt(""), StringCipher.decrypt("") + data.size + "")
        }
    }

    /**
     * Joins the current milliseconds with the last three characters of the device id. For example,
     * time 1000 and id "abc123" give "1000123". A device id shorter than three characters makes
     * substring throw.
     */
    fun generateUniqueId(): String {
        val hashcode = DeviceIdUtils.getDeviceId(Utils.getApp())
        return "${System.currentTimeMillis()}${hashcode.substring(hashcode.length - 3)}"
    }


    fun getUserId(): Int {
        // Returns 1 until saveLogin stores a value, so the seeded book belongs to user 1 on a
        // fresh install.
        return PreferenceUtils.getInt(userIdKey, 1) // Default value is 1 if key not found
    }

    fun getCurrentBookId(): Long {
        // Defaults to 1 when setCurrentBookId was never called.
        return PreferenceUtils.getLong(currentBookIdKey, 1)
    }

    fun getOpenId(): String {
        return PreferenceUtils.getStringOrDefault(openIdKey, "")
    }

    fun getUid(): String {
        return PreferenceUtils.getString(uidKey)
    }

    /**
     * Stores all three login values. clearLogin later resets only the two string ids.
     */
    fun saveLogin(userId: Int, openId: String, uid: String) {
        PreferenceUtils.putInt(userIdKey, userId)
        PreferenceUtils.putString(openIdKey, openId)
        PreferenceUtils.putString(uidKey, uid)
    }

    fun setCurrentBookId(bookId: Long) {
        PreferenceUtils.putLong(currentBookIdKey, bookId)
    }

    /**
     * userId and the current book id are left as they were, so getUserId keeps returning the last
     * logged-in user.
     */
    fun clearLogin() {
        PreferenceUtils.putString(openIdKey, "")
        PreferenceUtils.putString(uidKey, "")
    }

    fun getSeedTime(): Long {
        // Returns the current time when no seed has been recorded yet.
        return PreferenceUtils.getLong(seedTimeKey, System.currentTimeMillis())
    }
}
