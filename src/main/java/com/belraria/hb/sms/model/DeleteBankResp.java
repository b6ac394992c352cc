/*
 * Empty response type that carries no fields.
 */
package com.belraria.hb.sms.model;

public class DeleteBankResp {
}
