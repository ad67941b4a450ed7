package com.velmebex.express.operation

// The listener the operation dialogs hand to ViewClickUtils.setIntervalClickListener
typealias ClickListener = android.view.View.OnClickListener
