/*
 * Request body that declares no fields; anything it sends comes from LazyReqBody.
 */
package com.belraria.hb.sms.model;

public class QueryEncashsParams extends LazyReqBody {
}
