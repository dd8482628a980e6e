package com.xm.bk.budget.ui.dialog

import android.app.Dialog
import android.content.Context
import com.xm.bk.budget.R

/**
 * Base of the budget and asset dialogs: a plain dialog in the BKDialog style; each subclass sets its
 * content view and wires its views in onCreate.
 */
open class BaseDialog(context: Context) : Dialog(context, R.style.BKDialog)
