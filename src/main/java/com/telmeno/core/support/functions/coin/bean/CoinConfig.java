package com.telmeno.core.support.functions.coin.bean;

/** Coin data (fastjson bean; nothing in this tree reads its fields). */
public class CoinConfig {
}
