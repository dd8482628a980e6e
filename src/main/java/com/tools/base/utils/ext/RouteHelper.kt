/*
 * Thin wrappers over ARouter that open a route by path, optionally with key/value pairs packed
 * into a Bundle, or build a route's target as a Fragment.
 */
package com.tools.base.utils.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The result is null when navigation yields null, and a non-Fragment target makes the cast throw.
 */
fun buildFragment(path: String): Fragment? {
    return ARouter.getInstance().build(path).navigation() as Fragment?
}

fun navigate(path: String) {
    ARouter.getInstance().build(path).navigation()
}

fun navigateWithParams(path: String, vararg params: Pair<String, Any?>) {
    val bundle = Bundle()
    params.forEach {
        bundle.putPair(it)
    }
    ARouter.getInstance()
        .build(path)
        .with(bundle)
        .navigation()
}
