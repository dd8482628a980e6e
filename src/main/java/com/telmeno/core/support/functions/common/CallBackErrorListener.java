package com.telmeno.core.support.functions.common;

/** Error callback type of CoinApi (the interface has no implementation or caller in this tree). */
public interface CallBackErrorListener {
}
