package com.telmeno.core.support.functions.common;

/** A coin call's server answer (fastjson bean; nothing in this tree reads its fields). */
public class CommonResp {
}
