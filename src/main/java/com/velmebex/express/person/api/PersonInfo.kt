/*
 * Holds a person's contact, beneficiary, credential and approval details as plain values, with
 * approval images carried as a list of ImageUse records.
 */
package com.velmebex.express.person.api

/**
 * Only mobile and register_cod_enabled are non-null, and every other field, including the image
 * list, may be null.
 */
data class PersonInfo(
    val email: String?,
    val mobile: String,
    val register_cod_enabled: Boolean,
    val beneficiary_appellation_category: Long?,
    val beneficiary_client_name: String?,
    val beneficiary_identity_num: String?,
    val beneficiary_created_at_text: String?,
    val real_name_verified: Boolean?,
    val authentication_citizen_id: String?,
    val credentials_category: Int?,
    val credentials_category_text: String?,
    val approve_images: List<ImageUse>?,
    val customer_approve_state: Int?,
    val customer_approve_state_text: String?
)
