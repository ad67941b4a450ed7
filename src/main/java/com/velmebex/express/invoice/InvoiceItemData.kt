/*
 * Holds one invoice record: customer fields, counts, amounts, timestamps and a list of
 * CustomerInvoiceDetail lines. It also carries an isSelected flag that defaults to false and is
 * the only property that can change after construction.
 */
package com.velmebex.express.invoice

/**
 * Because isSelected is a constructor property, it is part of the generated equals, hashCode and
 * copy, so two records that differ only in selection compare unequal.
 */
data class InvoiceItemData(
    val business_time: Double,
    val created_at: Double,
    val customer_id: String,
    val customer_invoice_details: List<CustomerInvoiceDetail>,
    val customer_mobile: Any,
    val customer_name: String,
    val customer_type: Int,
    val fic_no: String,
    val freight_insure_num: Any,
    val freight_insure_total_amount: Int,
    val id: String,
    val pickup_num: Int,
    val pnos: Any,
    val returnd_num: Int,
    val src_detail_address: Any,
    val state: Int,
    val state_text: Any,
    val total_amount: Int,
    val total_cod_poundage_amount: Int,
    val total_cod_poundage_num: Any,
    val total_insure_amount: Int,
    val total_insure_num: Any,
    val total_material_amount: Int,
    val total_material_num: Any,
    val total_num: Any,
    val total_parcel_amount: Int,
    val total_parcel_num: Any,
    val total_returnd_amount: Any,
    val total_store_parcel_amount: Int,
    val updated_at: Double,
    val vat_cod_poundage_amount: Int,
    var isSelected: Boolean = false
)
