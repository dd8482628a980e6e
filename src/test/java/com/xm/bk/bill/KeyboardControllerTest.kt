/*
 * Feeds key codes straight into KeyboardController's private key listener, fetched by reflection.
 * It then checks the text written into the attached EditText and the events passed to a recording
 * KeyboardListener. Each test runs on a new instance, so the controller, the field and the events
 * list start fresh. calculate is tested on its own, with string operands.
 */
package com.xm.bk.bill

import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.widget.EditText
import com.xm.bk.bill.ui.keyboard.BKKeyboardView
import com.xm.bk.bill.ui.keyboard.KeyboardController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The add-bill calculator keyboard (R.xml.keyboard) driving the amount field. */
@RunWith(RobolectricTestRunner::class)
class KeyboardControllerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val input = EditText(context)
    private val view = BKKeyboardView(context, Robolectric.buildAttributeSet().build())
    private val controller = KeyboardController(context, view).apply { attachEditText(input) }
    private val events = mutableListOf<String>()

    private fun press(vararg codes: Int) {
        // Reading the private actionListener field ties every key test to that field's name.
        val field = KeyboardController::class.java.getDeclaredField("actionListener").apply { isAccessible = true }
        val listener = field.get(controller) as KeyboardView.OnKeyboardActionListener
        // The tests pass null for the key codes array, so only the primary code reaches the
        // controller.
        codes.forEach { listener.onKey(it, null) }
    }

    init {
        controller.setListener(object : KeyboardController.KeyboardListener {
            override fun onKeyInput(key: Int, input: String?) {
                // Each callback is logged as a string, so tests can check both the order of events
                // and their arguments.
                events += "key $key $input"
            }

            override fun onSpecialKey(specialOps: Keyboard.Key?) {
                events += "again ${specialOps?.codes?.get(0)}"
            }

            override fun onClose() {
                events += "done"
            }
        })
    }

    @Test
    fun digitKeysTypeTheAmountAndDeleteRemovesTheLastOne() {
        press('1'.code, '2'.code, '.'.code, '5'.code)
        assertEquals("12.5", input.text.toString())
        press(Keyboard.KEYCODE_DELETE)
        // Delete removes only the last character, so 12.5 becomes 12.
        assertEquals("12.", input.text.toString())
        // The fourth event comes from the '5' key, code 53, and carries the whole text 12.5. So
        // onKeyInput receives the field's text after the key, not the single character.
        assertEquals("key 53 12.5", events[3])
    }

    @Test
    fun doneKeySavesAndAgainKeyGoesToTheSaveAndAgainHandler() {
        // KEYCODE_DONE reaches onClose, and the code -100000 reaches onSpecialKey, whose log entry
        // records the key's first code.
        press('8'.code, Keyboard.KEYCODE_DONE, -100000)
        assertTrue(events.contains("done"))
        assertTrue(events.contains("again -100000"))
    }

    @Test
    fun calculateAddsAndSubtractsTheTwoOperands() {
        // The flag selects addition when true and first-minus-second when false, so 5 - 1.5 gives
        // 3.5.
        assertEquals("3.5", controller.calculate(arrayOf("1.5", "2"), true))
        assertEquals("3.5", controller.calculate(arrayOf("5", "1.5"), false))
        assertEquals("0", controller.calculate(arrayOf("0", "0"), true))
        // 0.1 + 0.2 gives exactly 0.3, which binary doubles would not, so the arithmetic is
        // decimal.
        assertEquals("0.3", controller.calculate(arrayOf("0.1", "0.2"), true))
        // Results keep the larger operand scale: 0 + 0 prints as 0, while 9999999.5 + 0.5 prints
        // as 10000000.0 and not in exponent form.
        assertEquals("10000000.0", controller.calculate(arrayOf("9999999.5", "0.5"), true))
    }
}
