/*
 * TypeToken subclass capturing Any as a Gson-usable runtime Type.
 */
package com.velmebex.creditpay.authentication.credit

import com.google.gson.reflect.TypeToken

class SaveContactsObjectType : TypeToken<Any>()
