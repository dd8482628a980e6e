/*
 * Inserts each pulled book that is not yet stored locally, tagging it with the current user's id
 * and keeping the server's name, remark, cover and both timestamps as sent. The work runs on a
 * TaskRunner worker, stored books are never updated, and a failed request is only logged.
 */
package unnamed

import com.quavafen.template.StringCipher
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bookkeeping.model.db.entity.Book
import com.xm.bk.model.sync.bean.SyncBookList
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.LogUtil
import com.obraren.tool.utils.TaskRunner

internal class BookSyncCallback : IResponse<SyncBookList> {
    private fun saveBooks(syncBookList: SyncBookList?) {
        if (syncBookList == null || syncBookList.bookList == null || syncBookList.bookList.isEmpty()) {
            return
        }

        for (book in syncBookList.bookList) {
            val localBook: Book? = LocalDbRepository.getById(book.id)
            // Because each book is looked up by id first, repeated pulls add nothing new for books
            // already present.
            if (localBook == null) {
                LocalDbRepository.insertEntity(
                    Book(
                        DefaultDataSeeder.getUserId(),
                        book.id,
                        book.name,
                        book.remark,
                        book.cover, book.ctime, book.utime
                    )
                )
            }
        }
    }

    override fun onSuccess(result: SyncBookList?) {
        TaskRunner.execute { saveBooks(result) }
    }

    override fun onFailure(code: String?, msg: String?) {
        LogUtil.log(StringCipher.decrypt(""), msg)
    }
}
