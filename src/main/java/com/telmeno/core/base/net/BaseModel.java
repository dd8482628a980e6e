package com.telmeno.core.base.net;

/** Base of the data beans the controllers' post/get parse a response into. */
public class BaseModel {
}
