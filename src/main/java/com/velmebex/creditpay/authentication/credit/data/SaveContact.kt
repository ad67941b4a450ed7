package com.velmebex.creditpay.authentication.credit.data

//保存联系人
data class SaveContact(val contacts: List<UserContact>)
