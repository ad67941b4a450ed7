/*
 * Open subclass of MyReceiveParcelListFragment that adds nothing, giving code in this package a
 * type to extend.
 */
package com.velmebex.express.record

import com.velmebex.enterpriseuser.record.MyReceiveParcelListFragment

open class ExtendedBaseFragment : MyReceiveParcelListFragment()
