/*
 * Keeps a list of Book records in step between a remote service and the local database, and
 * reports results through LiveData. Saving and deleting first call the server through uploadBook
 * or removeBook. Each builds a parameter map, turns it into JSON, URL-encodes it, passes it
 * through AdCoreConfig.encrypt, sends it as one request parameter, and suspends until a callback
 * class resumes it. The local row is then written or removed through LocalDbRepository. All work
 * runs on Dispatchers.IO inside viewModelScope, so results reach observers through postValue.
 * DefaultDataSeeder supplies the uid and holds the current book id.
 */
package com.xm.bk.books.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.telmeno.core.adcore.core.AdCoreConfig
import com.quavafen.template.StringCipher
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bookkeeping.model.db.entity.Book
import com.obraren.tool.core.bus.LiveDataBus
import com.obraren.tool.core.bus.ProtectedUnPeekLiveData
import com.obraren.tool.network.NetRequest
import com.obraren.tool.network.NetUrl
import com.obraren.tool.network.response.IResponse
import java.net.URLEncoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.LocalDbRepository

class BookViewModel : ViewModel() {
    
    private val booksData = MutableLiveData<List<Book>>()
    
    /**
     * Holds the outcome of the last save: addOrUpdateBooks posts true on success and false on any
     * exception.
     */
    private val saveResultData = ProtectedUnPeekLiveData<Boolean>()

    private val deleteResultData = ProtectedUnPeekLiveData<Boolean>()


    private suspend fun uploadBook(book: Book): Any? {
        val params= mutableMapOf<String,Any?>(
            StringCipher.decrypt("") to book.cover,
            StringCipher.decrypt("") to book.name,
            StringCipher.decrypt("") to book.description,
            StringCipher.decrypt("") to DefaultDataSeeder.getUid(),
        )

        // The group id is sent only when it is non-null, so a book without one carries no id
        // field.
        book.groupId?.let {
            params[StringCipher.decrypt("")] = it.toString()
        }

        val encryptBodyString = AdCoreConfig.encrypt(URLEncoder.encode(JSON.toJSONString(params), StringCipher.decrypt("")))

        val call = NetRequest.create(NetUrl.build(StringCipher.decrypt("")))
            .param(StringCipher.decrypt(""), encryptBodyString)

        // Suspends until AddOrUpdateResponse resumes with the response body, or throws the failure
        // message as an Exception.
        return suspendCoroutine<Any?> { continuation -> call.execute(AddOrUpdateResponse(continuation)) }
    }

    private suspend fun removeBook(book: Book): Any? {
        val params= mutableMapOf(
            StringCipher.decrypt("") to book.groupId,
            StringCipher.decrypt("") to DefaultDataSeeder.getUid(),
        )
        val encryptBodyString = AdCoreConfig.encrypt(URLEncoder.encode(JSON.toJSONString(params), StringCipher.decrypt("")))


        val call = NetRequest.create(NetUrl.build(StringCipher.decrypt("")))
            .param(StringCipher.decrypt(""), encryptBodyString)

        return suspendCoroutine<Any?> { continuation ->
            call.execute(DeleteResponse(continuation))
        }
    }
    
    fun addOrUpdateBooks(book: Book) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // id 1 is kept local and is not uploaded
                if (!(book.groupId != null && book.groupId == 1L)) {
                    // The response is cast to JSONObject and a long value read from it replaces
                    // groupId, so a null response leaves groupId null before the local write.
                    val result = uploadBook(book) as JSONObject?
                    book.groupId = result?.getLongValue(StringCipher.decrypt(""))
                }
                // A bookId of 0 marks a row not yet stored, so it is inserted; any other id is
                // updated.
                if(book.bookId == 0) {
                    LocalDbRepository.insertEntity(book)
                } else {
                    LocalDbRepository.updateEntity(book)
                }
                // Reached only when both the upload, where one is made, and the database write
                // succeed.
                saveResultData.postValue(true)
            } catch (e: Exception) {
                saveResultData.postValue(false)
            }
        }
    }
    
    fun deleteBooks(book: Book){
        viewModelScope.launch(Dispatchers.IO){
            try {
                // A failed remote delete is caught and ignored, so the local row below is deleted
                // whatever the server returns.
                removeBook(book)
            }catch (e: Exception) {

            }
            LocalDbRepository.deleteEntity(book)
            // For example, if the stored id is 5 and the deleted book's groupId is 5, the id is
            // reset to 1 and 1 is posted on the bus.
            val lastSyncTime = DefaultDataSeeder.getCurrentBookId()
            // reset to id 1 when the deleted book is the stored one
            if (lastSyncTime == book.groupId) {
                DefaultDataSeeder.setCurrentBookId(1)
                LiveDataBus.post(StringCipher.decrypt(""), 1)
            }
            deleteResultData.postValue(true)
        }
    }
    
    fun queryBooks() {
        viewModelScope.launch(Dispatchers.IO) {
            // Collection runs until viewModelScope is cancelled, and each call to queryBooks
            // starts another collector.
            LocalDbRepository.observeAll().collect {
                booksData.postValue(it)
            }
        }
    }
    
    fun setCurrentBook(book: Book) {
        // The book's groupId must be non-null here, or !! throws NullPointerException.
        DefaultDataSeeder.setCurrentBookId(book.groupId!!)
    }
    
    // Expose LiveData for observers
    val books: LiveData<List<Book>>
        get() = booksData
    val saveResult: ProtectedUnPeekLiveData<Boolean>
        get() = saveResultData
    val deleteResult: ProtectedUnPeekLiveData<Boolean>
        get() = deleteResultData



    /**
     * Bridges the callback of call.execute to the suspended coroutine. The failure code is dropped
     * and only msg goes into the Exception. A continuation resumes only once, so each instance
     * serves one request.
     */
    class AddOrUpdateResponse(private val cont: Continuation<Any?>) : IResponse<Any?> {
        override fun onFailure(code: String?, msg: String?) {
            cont.resumeWithException(Exception(msg))
        }

        override fun onSuccess(t: Any?) {
            cont.resume(t)
        }
    }

    /**
     * Bridges delete requests in the same way, though deleteBooks discards both the result and the
     * exception.
     */
    class DeleteResponse(private val cont: Continuation<Any?>) : IResponse<Any?> {
        override fun onFailure(code: String?, msg: String?) {
            cont.resumeWithException(Exception(msg))
        }

        override fun onSuccess(t: Any?) {
            cont.resume(t)
        }
    }
}
