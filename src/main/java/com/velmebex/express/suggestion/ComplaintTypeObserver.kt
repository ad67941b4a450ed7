/*
 * Preselects a complaint type without a dialog. The first type's id and label go into the fragment
 * and are overwritten by its first sub type's when it has one; an empty response changes nothing.
 */
package com.velmebex.express.suggestion

class ComplaintTypeObserver(private val fragment: ComplaintFragment) : (Int, String, TypeResponse) -> Unit {
    override fun invoke(code: Int, message: String, result: TypeResponse) {
        if (result.type.isNotEmpty()) {
            fragment.type = result.type[0].id
            fragment.binding.complaintPre.problemType.text = result.type[0].type_info
            if (!result.type[0].sub_list.isNullOrEmpty()) {
                fragment.type = result.type[0].sub_list[0].id
                fragment.binding.complaintPre.problemType.text = result.type[0].sub_list[0].type_info
            }
        }
    }
}
