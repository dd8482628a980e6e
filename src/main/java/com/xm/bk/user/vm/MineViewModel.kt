package com.xm.bk.user.vm

import androidx.lifecycle.ViewModel

/** The mine page's view model; UserFragment declares it and uses no member. */
class MineViewModel : ViewModel()
