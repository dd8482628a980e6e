/*
 * Drives a custom on-screen number pad for one EditText. Key presses from the KeyboardView arrive
 * in an action listener, which edits the text around the cursor and sends most characters through
 * handleInput. handleInput either rejects a character, inserts it, or folds a two-operand
 * expression into one value via calculate. Key objects are found with findKey, and the done key's
 * label is rewritten to switch what that key does. attachEditText must run before any key arrives,
 * because the handlers read the attached field directly. An optional KeyboardListener hears each
 * accepted key with the new text, the special key and the close action.
 */
package com.xm.bk.bill.ui.keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.quavafen.template.StringCipher;
import com.tools.base.utils.ext.ToastExKt;
import com.xm.bk.bill.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description 键盘
 */
public class KeyboardController {

    /**
     * Used only by attachEditText, to reach the system service that hides the platform soft
     * keyboard.
     */
    private Context context;
    /**
     * Built once in the constructor. findKey scans its keys, and label changes made on those Key
     * objects are what switch the done key's behaviour.
     */
    private Keyboard keyboard;
    private BKKeyboardView keyboardView;
    /**
     * May stay null. Every callback checks it first, so with no listener keys still edit the text
     * but nothing is reported.
     */
    private KeyboardListener listener;

    /**
     * Set only by attachEditText and read by every handler below, so no key can be handled before
     * it is attached.
     */
    private EditText editText;

    /**
     * Receives all key events from keyboardView. Only onKey and onText change the text; the press,
     * release and swipe callbacks are left empty.
     */
    private KeyboardView.OnKeyboardActionListener actionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Vibrates for 60 ms on every key before any handling, even when the key is later
            // rejected.
            VibrateUtils.vibrate(60);
            Editable editable = editText.getText();
            // start and end are equal when there is only a cursor, and differ when a range is
            // selected.
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();
            switch (primaryCode) {
                case Keyboard.KEYCODE_DELETE:
                    // Delete on empty text does nothing, but the listener is still told about the
                    // key at the end of onKey.
                    if (editable != null && editable.length() > 0) {
                        //光标在最左边时
                        if (start == 0 && end == 0) {
                            // With the cursor at 0, the last character goes instead and the cursor
                            // moves to the end. For example, "123" with the cursor at 0 becomes
                            // "12" with the cursor at 2.
                            editable.delete(editable.length() - 1, editable.length());
                            editText.setSelection(editable.length());
                        } else {
                            //删除光标前一个字符
                            if (start == end) {
                                // Removes the one character before the cursor. For example, "123"
                                // with the cursor at 2 becomes "13".
                                editable.delete(start - 1, start);
                            } else {
                                //选中区域被删除
                                editable.delete(start, end);
                            }
                        }
                    }
                    break;
                // The text is left alone; the Key carrying this code is found and handed to the
                // listener, which decides what the key does.
                case -100000:
                    //特殊按键交给监听处理
                    if (listener != null) {
                        listener.onSpecialKey(findKey(-100000));
                    }
                    break;
                case Keyboard.KEYCODE_DONE:
                    if (listener != null) {
                        Keyboard.Key doneKey = findKey(primaryCode);
                        // The done key has two roles, picked by its current label. With one label
                        // it finishes the pending expression: the selection is removed, the label
                        // is reset, and handleInput runs with focusLoss set. With any other label
                        // it closes the keyboard through onClose.
                        if (doneKey.label.equals(StringCipher.decrypt(""))) {
                            if (start != end) {
                                editable.delete(start, end);
                            }
                            doneKey.label = StringCipher.decrypt("");
                            // A true result ends onKey early, so the listener gets no onKeyInput
                            // for this key.
                            if (handleInput((char) primaryCode, editable, start, end, true)) {
                                return;
                            }
                        } else {
                            listener.onClose();
                        }
                    }
                    break;
                default:
                    // A typed character replaces any selection. Deleting the range first leaves
                    // start pointing at the spot where the character will go.
                    if (start != end) {
                        editable.delete(start, end);
                    }
                    if (handleInput((char) primaryCode, editable, start, end, false)) {
                        return;
                    }
                    break;
            }
            // Reached after a delete, a special key, a close, or when handleInput returns false.
            // The listener then gets the key code and the full text.
            if (listener != null) {
                listener.onKeyInput(primaryCode, editText.getText().toString());
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
            // Everything from position 0 up to the selection end is replaced by the given text.
            // Anything after the selection is kept.
            Editable editable = editText.getText();
            editable.delete(0, editText.getSelectionEnd());
            editable.insert(0, text);

        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    //处理输入的字符，返回 true 表示已处理完毕
    private boolean handleInput(char primaryCode, Editable editable, int start, int end, boolean focusLoss) {
        // Called by onKey with the typed character, or with the done key's code and focusLoss
        // true. The method checks the character against the current text and may insert it, reject
        // it, or replace the whole text. Returning false lets onKey report the key to the
        // listener.
        char code = primaryCode;
        String codeChar = Character.toString(code);
        Log.i(StringCipher.decrypt(""), StringCipher.decrypt("") + code);
        boolean isOperatorSymbol = false;
        // Marks the character as an operator-like symbol when it equals any of eleven decrypted
        // constants. Several checks below apply only to such symbols.
        if (codeChar.equals(StringCipher.decrypt(""))
                || codeChar.equals(StringCipher.decrypt(""))
                || codeChar.equals(StringCipher.decrypt(""))
                || codeChar.equals(StringCipher.decrypt(""))
                || codeChar.equals(StringCipher.decrypt(""))
                || codeChar.equals(StringCipher.decrypt(""))
                || codeChar.equals(StringCipher.decrypt(""))
                || codeChar.equals(StringCipher.decrypt(""))
                || codeChar.equals(StringCipher.decrypt(""))
                || codeChar.equals(StringCipher.decrypt(""))
                || codeChar.equals(StringCipher.decrypt(""))) {
            isOperatorSymbol = true;
        }
        // When the whole text equals one particular constant, a symbol replaces it outright
        // instead of being appended.
        if (editText.getText().toString().equals(StringCipher.decrypt("")) && isOperatorSymbol) {
            editable.delete(0, end);
            editable.insert(0, Character.toString(code));
            start = editText.getSelectionStart();
            return true;
        }
        // On empty text three specific characters are dropped silently, and the listener is not
        // told.
        if (editText.getText().toString().isEmpty() && (Character.toString(code).equals(StringCipher.decrypt(""))
                || Character.toString(code).equals(StringCipher.decrypt(""))
                || Character.toString(code).equals(StringCipher.decrypt(""))
        )) {
            return true;
        }
        // Typing either of these two characters switches the done key's label. The next done press
        // then takes the evaluate path in onKey.
        if (Character.toString(code).equals(StringCipher.decrypt("")) || Character.toString(code).equals(StringCipher.decrypt(""))) {
            findKey(Keyboard.KEYCODE_DONE).label = StringCipher.decrypt("");
        }
        String allInput = editText.getText().toString();
        // Rejects this character when the text holds one marker but neither of two others.
        if (Character.toString(code).equals(StringCipher.decrypt("")) && allInput.contains(StringCipher.decrypt(""))) {
            if (!allInput.contains(StringCipher.decrypt("")) && !allInput.contains(StringCipher.decrypt(""))) {
                return true;
            }
        }
        // Appends the symbol, normalises two substrings, and splits the result into segments.
        // Every segment must match the pattern, or the symbol is rejected.
        if (isOperatorSymbol && !allInput.isEmpty() && allInput.indexOf(StringCipher.decrypt("")) != -1) {
            String[] all = (allInput + code).replace(StringCipher.decrypt(""), StringCipher.decrypt("")).replace(StringCipher.decrypt(""), StringCipher.decrypt("")).split(StringCipher.decrypt(""));
            Pattern pattern = Pattern.compile(StringCipher.decrypt(""));
            for (String s : all) {
                Matcher m = pattern.matcher(s);
                if (!m.matches()) {
                    return true;
                }
            }
        }
        // Runs the same segment check with a second pattern. The first segment is skipped when
        // there are several, so a leading part that fails the pattern does not block the symbol.
        if (isOperatorSymbol) {
            String[] all = (allInput + code).replace(StringCipher.decrypt(""), StringCipher.decrypt("")).replace(StringCipher.decrypt(""), StringCipher.decrypt("")).split(StringCipher.decrypt(""));
            Pattern pattern = Pattern.compile(StringCipher.decrypt(""));
            int i = 0;
            for (String s : all) {
                //有多段时不校验第一段
                if (i != 0 || all.length <= 1) {
                    Matcher m = pattern.matcher(s);
                    if (!m.matches()) {
                        return true;
                    }
                }
                i++;
            }
        }

        // This first branch handles text that ends with none of three constants. The two later
        // branches handle text that ends with one of them.
        if (!editText.getText().toString().endsWith(StringCipher.decrypt("")) && !editText.getText().toString().endsWith(StringCipher.decrypt("")) && !editText.getText().toString().endsWith(StringCipher.decrypt(""))) {
            // With no operator in the text yet, the character is simply inserted at the cursor.
            if (!editText.getText().toString().contains(StringCipher.decrypt("")) && !editText.getText().toString().contains(StringCipher.decrypt(""))) {
                editable.insert(start, Character.toString(code));
            } else if (!Character.toString(code).equals(StringCipher.decrypt("")) && !Character.toString(code).equals(StringCipher.decrypt("")) && !focusLoss) {
                editable.insert(start, Character.toString(code));
            } else if (editText.getText().toString().contains(StringCipher.decrypt(""))) {
                // Splits the text around the first operator kind and adds the two parts with
                // calculate(all, true). A single part means there is nothing to evaluate, so only
                // a log line is written.
                String[] all = editText.getText().toString().replace(StringCipher.decrypt(""), StringCipher.decrypt("")).split(StringCipher.decrypt(""));
                if (all == null) {
                    return true;
                }
                if (all.length > 1) {
                    String result = calculate(all, true);
                    boolean isDouble = result.contains(StringCipher.decrypt(""));
                    // A sum above 999999999 is refused: a toast is shown, the text is reset to a
                    // constant, and the done key is relabelled.
                    if ((isDouble && Double.parseDouble(result) > 999999999) || (!isDouble && Long.parseLong(result) > 999999999)) {
                        ToastExKt.showToast(StringCipher.decrypt(""));
                        editable.delete(0, end);
                        editable.insert(0, StringCipher.decrypt(""));
                        Keyboard.Key doneKey = findKey(Keyboard.KEYCODE_DONE);
                        if (doneKey != null) {
                            doneKey.label = StringCipher.decrypt("");
                        }
                        return true;
                    }
                    // The expression is replaced by its value. When the trigger was an operator
                    // and not done, that operator is added after the value so input continues from
                    // it.
                    editable.delete(0, end);
                    editable.insert(0, result);
                    if (!focusLoss) {
                        editable.insert(editText.getSelectionStart(), Character.toString(code));
                    }
                } else {
                    Log.i(StringCipher.decrypt(""), StringCipher.decrypt("") + editText.getText().toString() + StringCipher.decrypt("") + all.length);
                }
            } else if (editText.getText().toString().contains(StringCipher.decrypt(""))) {
                // Handles the second operator kind, evaluated as a subtraction. all stays null
                // when no split is possible.
                String[] all = null;
                // When the text starts with this marker, only its last occurrence is treated as
                // the operator, so the leading one stays with the left operand.
                if (editText.getText().toString().startsWith(StringCipher.decrypt(""))) {
                    int index = editText.getText().toString().lastIndexOf(StringCipher.decrypt(""));
                    if (index != 0) {
                        StringBuilder builder = new StringBuilder(editText.getText().toString());
                        builder.replace(index, index + 1, StringCipher.decrypt(""));
                        all = builder.toString().split(StringCipher.decrypt(""));
                        Log.i(StringCipher.decrypt(""), StringCipher.decrypt("") + index + StringCipher.decrypt("") + builder.toString() + StringCipher.decrypt("") + all.length + StringCipher.decrypt("") + all[0] + StringCipher.decrypt("") + all[1]);
                    } else {
                        // The marker occurs only at position 0, so there is no right operand yet.
                        // The character is inserted, and all stays null.
                        editable.insert(start, Character.toString(code));
                        Log.i(StringCipher.decrypt(""), StringCipher.decrypt("") + index);
                    }
                } else {
                    all = editText.getText().toString().replace(StringCipher.decrypt(""), StringCipher.decrypt("")).split(StringCipher.decrypt(""));
                }
                // Catches the null left by the branch above, so onKey stops without notifying the
                // listener.
                if (all == null) {
                    return true;
                }
                if (all.length > 1) {
                    // Subtracts with calculate(all, false) and writes the value back the same way
                    // as for addition.
                    String result = calculate(all, false);
                    editable.delete(0, end);
                    editable.insert(0, result);
                    if (!focusLoss) {
                        editable.insert(editText.getSelectionStart(), Character.toString(code));
                    }
                } else {
                    Log.i(StringCipher.decrypt(""), editText.getText().toString() + StringCipher.decrypt("") + all.length);
                }
            }
        } else if (!Character.toString(code).equals(StringCipher.decrypt("")) && !Character.toString(code).equals(StringCipher.decrypt("")) && !Character.toString(code).equals(StringCipher.decrypt("")) && !focusLoss) {
            Log.i(StringCipher.decrypt(""), StringCipher.decrypt(""));
            editable.insert(start, Character.toString(code));
        } else {
            // When done is pressed and the text does not end with the given constant, its last
            // character is dropped and the done key is relabelled.
            if (focusLoss && !editText.getText().toString().endsWith(StringCipher.decrypt(""))) {
                //去掉最后一个字符
                String out = editText.getText().toString();
                String withoutLast = out.substring(0, out.length() - 1);
                editable.delete(0, end);
                editable.insert(0, withoutLast);
                Keyboard.Key key = findKey(Keyboard.KEYCODE_DONE);
                if (key != null) {
                    key.label = StringCipher.decrypt("");
                }
                return true;
            }
            Log.i(StringCipher.decrypt(""), StringCipher.decrypt(""));
        }
        return false;
    }

    /**
     * Builds the controller without a listener; one can be supplied later through setListener.
     */
    public KeyboardController(Context context, BKKeyboardView keyboardView) {
        this(context, keyboardView, null);
    }

    public KeyboardController(Context context, BKKeyboardView keyboardView, KeyboardListener l) {
        this.context = context;
        // Loads the key layout from R.xml.keyboard. findKey searches this instance.
        keyboard = new Keyboard(context, R.xml.keyboard);

        this.keyboardView = keyboardView;
        // Registers the action listener before the layout is set, so the first key press already
        // reaches onKey.
        keyboardView.setOnKeyboardActionListener(actionListener);
        this.keyboardView.setKeyboard(keyboard);
        this.keyboardView.setEnabled(true);
        // Turns off the pop-up preview shown above a pressed key.
        this.keyboardView.setPreviewEnabled(false);
        listener = l;
    }

    /**
     * Linear scan that returns the first key whose first code equals keyCode. It returns null when
     * no key matches or no layout is loaded.
     */
    public Keyboard.Key findKey(int keyCode) {
        if (keyboard != null) {
            for (int i = 0; i < keyboard.getKeys().size(); i++) {
                if (keyboard.getKeys().get(i).codes[0] == keyCode) {
                    return keyboard.getKeys().get(i);
                }
            }
        }
        return null;
    }

    public BKKeyboardView getKeyboardView() {
        return keyboardView;
    }

    /**
     * Only a visible view is changed, so an INVISIBLE keyboard stays INVISIBLE rather than
     * becoming GONE.
     */
    public void hide() {
        int visibility = keyboardView.getVisibility();
        if (visibility == View.VISIBLE) {
            keyboardView.setVisibility(View.GONE);
        }
    }

    public boolean isShowing() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for accepted keys with the resulting text, for the special key, and for the done
     * key in its close role.
     */
    public interface KeyboardListener {
        void onKeyInput(int key, String input);

        void onSpecialKey(Keyboard.Key specialOps);

        void onClose();
    }

    /**
     * Stores the field for the key handlers. The returned service is cast to InputMethodManager,
     * and the platform soft keyboard is hidden both through it and through KeyboardUtils.
     */
    public void attachEditText(EditText editText) {
        this.editText = editText;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringCipher.decrypt(""));
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        KeyboardUtils.hideSoftInput(editText);
    }

    /**
     * Shows the view whether it was GONE or INVISIBLE; a visible view is left as is.
     */
    public void show() {
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads only all[0] and all[1], so the array needs at least two elements. The two operands are
     * added when isAdd is true and subtracted otherwise.
     */
    public String calculate(String[] all, boolean isAdd) {
        // An empty left operand, as when the text began with the operator, is replaced by a
        // decrypted default before parsing.
        String leftText = all[0].isEmpty() ? StringCipher.decrypt("") : all[0], rightText = all[1];
        Log.i(StringCipher.decrypt(""), leftText + StringCipher.decrypt("") + rightText);
        double leftDouble = 0.0, rightDouble = 0;
        long leftLong = 0, rightLong = 0;
        String result = "";

        // An operand containing the marker is parsed as a double, otherwise as a long. Text that
        // fails to parse throws NumberFormatException.
        if (leftText.contains(StringCipher.decrypt(""))) {
            leftDouble = Double.parseDouble(leftText);
        } else {
            leftLong = Long.parseLong(leftText);
        }
        if (rightText.contains(StringCipher.decrypt(""))) {
            rightDouble = Double.parseDouble(rightText);
        } else {
            rightLong = Long.parseLong(rightText);
        }
        // Each operand is long, double or zero, and the eight branches cover every pairing except
        // both zero, so at most one appends. For example, if both parse as longs 12 and 3, the
        // long branch gives "15".
        if (isAdd) {
            if (leftLong == 0 && leftDouble != 0 && rightLong == 0 && rightDouble != 0) {
                result += leftDouble + rightDouble;
            }
            if (leftLong != 0 && leftDouble == 0 && rightLong == 0 && rightDouble != 0) {
                result += leftLong + rightDouble;
            }
            if (leftLong != 0 && leftDouble == 0 && rightLong != 0 && rightDouble == 0) {
                result += leftLong + rightLong;
            }
            if (leftLong == 0 && leftDouble != 0 && rightLong != 0 && rightDouble == 0) {
                result += rightLong + leftDouble;
            }
            if (leftLong == 0 && leftDouble == 0 && rightLong != 0 && rightDouble == 0) {
                result += rightLong + 0l;
            }
            if (leftLong == 0 && leftDouble == 0 && rightLong == 0 && rightDouble != 0) {
                result += rightDouble + 0d;
            }
            if (leftLong != 0 && leftDouble == 0 && rightLong == 0 && rightDouble == 0) {
                result += leftLong + 0l;
            }
            if (leftLong == 0 && leftDouble != 0 && rightLong == 0 && rightDouble == 0) {
                result += leftDouble + 0d;
            }
        } else {
            if (leftLong == 0 && leftDouble != 0 && rightLong == 0 && rightDouble != 0) {
                result += leftDouble - rightDouble;
            }
            if (leftLong != 0 && leftDouble == 0 && rightLong == 0 && rightDouble != 0) {
                result += leftLong - rightDouble;
            }
            if (leftLong != 0 && leftDouble == 0 && rightLong != 0 && rightDouble == 0) {
                result += leftLong - rightLong;
            }
            if (leftLong == 0 && leftDouble != 0 && rightLong != 0 && rightDouble == 0) {
                result += leftDouble - rightLong;
            }
            if (leftLong == 0 && leftDouble == 0 && rightLong != 0 && rightDouble == 0) {
                result += 0l - rightLong;
            }
            if (leftLong == 0 && leftDouble == 0 && rightLong == 0 && rightDouble != 0) {
                result += 0d - rightDouble;
            }
            if (leftLong != 0 && leftDouble == 0 && rightLong == 0 && rightDouble == 0) {
                result += leftLong - 0l;
            }
            if (leftLong == 0 && leftDouble != 0 && rightLong == 0 && rightDouble == 0) {
                result += leftDouble - 0d;
            }
        }


        // the double sums print rounding noise or E notation: back to the operands' decimal places
        int scale = Math.max(new BigDecimal(leftText).scale(), new BigDecimal(rightText).scale());
        // Both operands zero leaves result empty, giving "0". Otherwise, 0.1 + 0.2 parsed as
        // doubles gives 0.30000000000000004, which becomes "0.3" at scale 1.
        return result.isEmpty() ? "0" : new BigDecimal(result).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public String convertChar(Character character) {
        return "";
    }
}
