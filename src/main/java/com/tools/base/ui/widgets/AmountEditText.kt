/*
 * Keeps the typed text in an amount shape by rewriting it inside onTextChanged. Text with no dot
 * is capped at 8 characters. Text with two or more dots is cut back to what comes before the first
 * dot. At most two digits are kept after a dot. A lone "." becomes "0.", and a leading "0"
 * followed by anything other than a dot is cut back to "0". Each rewrite calls setText, which runs
 * the same listener again on the new text.
 */
package com.tools.base.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import java.util.regex.Pattern

@SuppressLint("AppCompatCustomView")
class AmountEditText @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) : EditText(context, attributeSet) {

    /**
     * With matches() the whole text must match, so it fires whenever the text holds two or more
     * dots anywhere: "12.5." and "1..2" both match.
     */
    private val dotPattern: Pattern = Pattern.compile(".*\\..*\\..*")

    init {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // With no dot, the text keeps its first 8 characters, so "123456789" becomes
                    // "12345678".
                    if (!s.contains(".") && s.length > 8) {
                        val seq = s.toString().subSequence(0, 8)
                        setText(seq)
                        setSelection(seq.length)
                    } else {
                        if (s.contains(".")) {
                            // Two dots cut the text back to the integer part, so "12.5." becomes
                            // "12". The return skips the later checks, which would otherwise read
                            // the old s after setText has replaced it.
                            if (dotPattern.matcher(s).matches()) {
                                val seq = s.toString().subSequence(0, s.indexOf("."))
                                setText(seq)
                                setSelection(seq.length)
                                return
                            } else {
                                //delete all characters after the decimal point except two
                                if (s.length - 1 - s.lastIndexOf(".") > 2) {
                                    // The text is kept up to the last dot plus two characters. For
                                    // "3.14159" the dot is at 1, leaving 5 > 2 characters after
                                    // it, so indices 0..3 give "3.14".
                                    val seq = s.toString().subSequence(0, s.lastIndexOf(".") + 2 + 1)
                                    setText(seq)
                                    setSelection(seq.length)
                                }
                            }

                            // This reads the view's current text rather than s, so it sees any cut
                            // made just above.
                            val text = text.toString()
                            //text length < 8 with ".xx"
                            if (text.length > 11) {
                                val cursor = text.lastIndexOf(".")
                                // Drops the character just before the dot. "123456789.12" has 12
                                // characters and its dot at 9, so it becomes "12345678" + ".12",
                                // which is 11 characters.
                                val temp = text.subSequence(0, cursor - 1) as String + text.subSequence(cursor, text.length)
                                setText(temp)
                                setSelection(temp.length)
                            }
                        }

                        // Only when the whole trimmed text is a single dot; it becomes "0." with
                        // the cursor after the dot.
                        if (s.trim().substring(0) == ".") {
                            setText("0$s")
                            setSelection(2)
                        }

                        // A leading zero may only be followed by a dot: "05" becomes "0", while
                        // "0.5" is left alone.
                        if (s.toString().startsWith("0")) {
                            if (s.toString().trim().length > 1) {
                                val subSequent = s.toString().substring(1, 2)
                                if (subSequent != ".") {
                                    setText(s.subSequence(0, 1))
                                    setSelection(1)
                                }
                            }
                        }
                    }

                }
            }

        })
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
    }

}
