/*
 * Wraps one nullable message string.
 */
package com.velmebex.enterpriseuser.record

data class CheckCodMsg(val message : String?)
