package com.velmebex.express.main.api

/**
 * Which optional parts of the screens this build shows (per country flavour).
 */
interface ViewVisibilitySwitch {
    val switchStatus: Boolean
    val flag: Int
    val fCOMM: String
    fun haveKa(): Boolean
    fun haveCod(): Boolean
    fun setApproveFromWeb(fromWeb: Boolean)
    /** Whether the deliver menu shows its material management group. */
    fun getMaterialManagement(): Boolean
    /** Whether the deliver menu shows its problem-piece group. */
    fun getEffectiveProblemPieces(): Boolean
}
