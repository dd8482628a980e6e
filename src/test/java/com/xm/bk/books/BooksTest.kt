/*
 * Exercises the account books screen under Robolectric: opening it by route, making a book
 * current, adding a book with a cover, recreation with dialogs open, and deletion with the default
 * book protected. List rows are supplied by writing straight into BookViewModel's books LiveData
 * and laying out the RecyclerView by hand, because view holders exist only for laid-out rows.
 * Failures on worker threads are collected by a default uncaught-exception handler installed
 * before each test and restored after it. awaitCrashIn polls that collection for a crash whose
 * stack names a given method. Login state and the current book id are set through
 * DefaultDataSeeder.
 */
package com.xm.bk.books

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.bk.books.ui.activity.BooksActivity
import com.xm.bk.books.ui.dialog.BookDeleteConfirmDialog
import com.xm.bk.books.ui.dialog.BooksCoverDialog
import com.xm.bk.books.ui.dialog.BooksMoreDialog
import com.xm.bk.books.ui.dialog.EditBooksDialog
import com.xm.bk.books.ui.viewmodel.BookViewModel
import com.xm.bk.idleUntil
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bk.startApp
import com.xm.bookkeeping.model.db.entity.Book
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BooksTest {
    /**
     * Written from worker threads and read on the test thread, so every access holds its lock.
     */
    private val crashes = mutableListOf<Throwable>()
    /**
     * The handler in place before the test, put back by restore so later tests see the usual crash
     * handling.
     */
    private var handler: Thread.UncaughtExceptionHandler? = null

    /**
     * isDefault marks the book that delete must refuse. The current book id is compared with
     * groupId, so id 1 tags this row.
     */
    private val defaultBook = Book(userId = 1, groupId = 1L, name = "Daily", description = "", cover = "", isDefault = true)
    private val tripBook = Book(userId = 1, groupId = 7L, name = "Trip", description = "abroad", cover = "")

    @Before
    fun catchBackgroundCrashes() {
        startApp()
        // a coroutine on Dispatchers.IO that throws ends in the thread's uncaught-exception handler
        handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes.add(e) } }
    }

    @After
    fun restore() = Thread.setDefaultUncaughtExceptionHandler(handler)

    /**
     * Runs every task queued on the main looper, so LiveData dispatches and fragment transactions
     * finish before the checks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(vararg rows: Book): BooksActivity {
        val activity = Robolectric.buildActivity(BooksActivity::class.java).setup().get()
        // Without rows the list is left to the real database load, which fails on a background
        // thread.
        if (rows.isNotEmpty()) {
            // the rows the database would give (its load stops at the hidden DB name)
            (ViewModelProvider(activity)[BookViewModel::class.java].books as MutableLiveData).value = rows.toList()
        }
        // A fixed 1080 by 1920 measure and layout creates the row views. Without it
        // findViewHolderForAdapterPosition returns null and row() throws on the non-null
        // assertion.
        val list = activity.findViewById<RecyclerView>(R.id.rv_books)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return activity
    }

    private fun row(activity: BooksActivity, i: Int) =
        activity.findViewById<RecyclerView>(R.id.rv_books).findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * Idles first so pending show() transactions have run, then returns the first fragment of type
     * T whose dialog is actually showing, or null when none is up.
     */
    private inline fun <reified T : DialogFragment> shown(activity: BooksActivity): T? {
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }
    }

    /**
     * Polls for up to ten seconds in 20 ms steps, because the crash happens on a background thread
     * with no completion signal. A crash matches if the method appears anywhere in its stack, and
     * the AssertionError names the method when none arrives.
     */
    private fun awaitCrashIn(method: String): Throwable {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            synchronized(crashes) { crashes.firstOrNull { e -> e.stackTrace.any { it.methodName == method } } }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no crash in $method")
    }

    @Test
    fun routeOpensTheBooksScreenWhoseListStopsAtTheHiddenDbName() {
        val app = RuntimeEnvironment.getApplication()
        // Navigating with the application context only records a start request, so the next
        // started intent is checked instead of a running screen.
        ARouter.getInstance().build("/books/booksActivity").navigation(app)
        assertEquals(BooksActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Opened with no rows so that the real query path runs.
        open()
        // BookViewModel.queryBooks -> LocalDbRepository.observeAll -> DBManager: Room.databaseBuilder(.., hidden name)
        val e = awaitCrashIn("observeAll")
        // Checking both the exception type and a DBManager frame keeps an unrelated failure in the
        // same method from passing.
        assertTrue(e is IllegalArgumentException)
        assertTrue(e.stackTrace.any { it.className.startsWith("com.xm.bk.model.db.DBManager") })
    }

    @Test
    fun tapMakesTheBookCurrent() {
        DefaultDataSeeder.setCurrentBookId(1)
        val activity = open(defaultBook, tripBook)
        assertEquals(View.VISIBLE, row(activity, 0).findViewById<View>(R.id.tv_current_tag).visibility)
        assertEquals(View.GONE, row(activity, 1).findViewById<View>(R.id.tv_current_tag).visibility)

        // Tapping the Trip row stores its groupId, 7, as the current book.
        row(activity, 1).performClick()
        assertEquals(7L, DefaultDataSeeder.getCurrentBookId())
    }

    @Test
    fun addWithoutLoginGoesToTheLoginDialogWhoseRouteIsHidden() {
        // With no login the add button goes to the login route first, and the edit dialog must
        // never appear.
        DefaultDataSeeder.clearLogin()
        val activity = open()
        // DialogLauncher: ARouter.build(hidden path) throws before the login dialog
        assertThrows(HandlerException::class.java) { activity.findViewById<View>(R.id.ll_add_books).performClick() }
        assertNull(shown<EditBooksDialog>(activity))
    }

    @Test
    fun addWithCoverWhenLoggedInStopsAtTheUploadAndTheDialogStays() {
        // A saved login lets the add button open EditBooksDialog directly.
        DefaultDataSeeder.saveLogin(1, "token", "secret")
        val activity = open()
        activity.findViewById<View>(R.id.ll_add_books).performClick()
        val edit = shown<EditBooksDialog>(activity)!!
        edit.requireView().findViewById<EditText>(R.id.et_name).setText("Trip")

        edit.requireView().findViewById<View>(R.id.iv_cover).performClick()
        val covers = shown<BooksCoverDialog>(activity)!!
        // The cover picker offers six covers.
        assertEquals(6, covers.requireView().findViewById<RecyclerView>(R.id.rv_cover).adapter!!.itemCount)
        // Saving the cover closes only the cover picker; the edit dialog stays open for the name
        // and the final save.
        covers.requireView().findViewById<View>(R.id.tv_save).performClick()
        assertNull(shown<BooksCoverDialog>(activity))

        val results = mutableListOf<Boolean>()
        // The observer is registered before the click, so the single posted result is caught.
        // idleUntil then waits for it, because it is set from background work.
        ViewModelProvider(activity)[BookViewModel::class.java].saveResult.observe(activity) { results.add(it) }
        edit.requireView().findViewById<View>(R.id.tv_save).performClick()
        // uploadBook: URLEncoder.encode(.., hidden charset) throws, the save reports failure, nothing reaches the DB
        idleUntil(10_000) { results.isNotEmpty() }
        // Exactly one false result is posted, and the edit dialog stays open after the failure.
        assertEquals(listOf(false), results)
        assertNotNull(shown<EditBooksDialog>(activity))
    }

    @Test
    fun editAndCoverDialogsRecreatedByTheSystemCloseInsteadOfCrashing() {
        DefaultDataSeeder.saveLogin(1, "token", "secret")
        // Kept as a controller so that recreate can rebuild the activity while both dialogs are
        // still in its fragment manager.
        val screen = Robolectric.buildActivity(BooksActivity::class.java).setup()
        screen.get().findViewById<View>(R.id.ll_add_books).performClick()
        shown<EditBooksDialog>(screen.get())!!.requireView().findViewById<View>(R.id.iv_cover).performClick()
        assertNotNull(shown<BooksCoverDialog>(screen.get()))
        screen.recreate()
        idle()
        // After recreation no DialogFragment may remain, so the restored edit and cover dialogs
        // remove themselves instead of showing again.
        assertEquals(emptyList<Any>(), screen.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>())
    }

    @Test
    fun defaultBookIsProtectedFromDelete() {
        val activity = open(defaultBook, tripBook)
        // Row 0 is the default book, so choosing delete must not reach the confirm dialog.
        row(activity, 0).findViewById<View>(R.id.iv_more).performClick()
        shown<BooksMoreDialog>(activity)!!.requireView().findViewById<View>(R.id.tv_delete).performClick()
        assertNull(shown<BookDeleteConfirmDialog>(activity))
    }

    @Test
    fun deleteConfirmedStopsAtTheDbBeforeTheFallBackToTheDefaultBook() {
        // Trip, groupId 7, is made current, so a completed delete would have to switch to the
        // default book.
        DefaultDataSeeder.setCurrentBookId(7)
        val activity = open(defaultBook, tripBook)
        row(activity, 1).findViewById<View>(R.id.iv_more).performClick()
        shown<BooksMoreDialog>(activity)!!.requireView().findViewById<View>(R.id.tv_delete).performClick()
        // In this dialog tv_right confirms the delete.
        shown<BookDeleteConfirmDialog>(activity)!!.requireView().findViewById<View>(R.id.tv_right).performClick()

        // the server delete fails quietly; LocalDbRepository.deleteEntity stops at the hidden DB name
        assertTrue(awaitCrashIn("deleteEntity") is IllegalArgumentException)
        // The current book is still 7 and the screen stays open, because the local delete never
        // completed.
        assertEquals(7L, DefaultDataSeeder.getCurrentBookId())
        assertFalse(activity.isFinishing)
    }
}
