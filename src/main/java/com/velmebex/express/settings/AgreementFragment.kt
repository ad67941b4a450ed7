/*
 * Shows a list of agreement rows, each of which opens a web page. getLayoutView inflates the
 * layout, requires twelve child views and stores them in an AgreementBinding. onViewPrepared
 * relies on that lateinit binding and gives each row a click handler. Most rows use
 * AgreementClickListener with an integer code that selects one companion helper, while the opd row
 * gets a debounced AgreementFragmentOnViewPrepared6 handler and the back button pops the fragment.
 * Each helper reads the host activity and, when it is present, opens a URL from BaseURL through
 * openWebUrl.
 */
package com.velmebex.express.settings

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.velmebex.express.R
import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl
import com.velmebex.express.utils.setDebouncedClickListener
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar
import app.imaging.ViewFinder
import holders.AgreementBinding
import com.velmebex.core.fragment.BaseFragment
import me.yokeyword.fragmentation.SupportActivity
class AgreementFragment : BaseFragment() {

    /**
     * Set only in getLayoutView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding : AgreementBinding
    /**
     * The helpers live in the companion so AgreementClickListener can call them with the fragment
     * it holds. Each one does nothing when _mActivity is null, because the call sits inside a
     * ?.run block. Otherwise it runs openWebUrl with the activity as receiver.
     */
    companion object {
        /**
         * Reached from AgreementClickListener for any code outside 0 to 9; the codReceive row uses
         * code 10.
         */
        fun showReceiveCodAgreement(agreementFragment: AgreementFragment) {
            val activity = agreementFragment._mActivity
            activity?.run { openWebUrl(BaseURL.optReceiveCodUrl()) }
        }

        /**
         * Reached with code 9 from the codAgreement row, found under v_fragment_cod.
         */
        fun showCodAgreement(agreementFragment: AgreementFragment) {
            val activity = agreementFragment._mActivity
            activity?.run { openWebUrl(BaseURL.optCodUrl()) }
        }

        /**
         * Reached with code 8 from the fruitAgreement row, found under v_fragment_fruit.
         */
        fun showFruitAgreement(agreementFragment: AgreementFragment) {
            val activity = agreementFragment._mActivity
            activity?.run { openWebUrl(BaseURL.optFruitUrl()) }
        }

        /**
         * Reached with code 7 from the privacyAgreement row, found under v_fragment_privacy.
         */
        fun showPrivacyAgreement(agreementFragment: AgreementFragment) {
            val activity = agreementFragment._mActivity
            activity?.run { openWebUrl(BaseURL.getPrivacyUrl()) }
        }

        /**
         * Reached with code 2 from the plusAgreement row, found under v_fragment_plus.
         */
        fun showInsurancePlusAgreement(agreementFragment: AgreementFragment) {
            val activity = agreementFragment._mActivity
            activity?.run { openWebUrl(BaseURL.insurancePlusAgreementUrl()) }
        }

        /**
         * Reached with code 1 from the plantAgreement row, found under v_fragment_plant.
         */
        fun showPlantAgreement(agreementFragment: AgreementFragment) {
            val activity = agreementFragment._mActivity
            activity?.run { openWebUrl(BaseURL.plantOperationUrl()) }
        }

        /**
         * Reached with code 3 from the userAgreement row (user_agreement), so that row opens
         * serviceAgreementUrl.
         */
        fun showServiceAgreement(agreementFragment: AgreementFragment) {
            val activity = agreementFragment._mActivity
            activity?.run { openWebUrl(BaseURL.serviceAgreementUrl()) }
        }

        /**
         * Reached with code 6 from the speedAgreement row, found under v_fragment_agreement_speed.
         */
        fun showSpeedAgreement(agreementFragment: AgreementFragment) {
            val activity = agreementFragment._mActivity
            activity?.run { openWebUrl(BaseURL.speedAgreementUrl()) }
        }

        /**
         * Reached with code 5 from the insuranceAgreement row.
         */
        fun showInsuranceAgreement(agreementFragment: AgreementFragment) {
            val activity = agreementFragment._mActivity
            activity?.run { openWebUrl(BaseURL.insuranceAgreementUrl()) }
        }

        /**
         * Reached with code 4 from the freightAgreement row.
         */
        fun showFreightAgreement(agreementFragment: AgreementFragment) {
            val activity = agreementFragment._mActivity
            activity?.run { openWebUrl(BaseURL.freightAgreementUrl()) }
        }

        /**
         * Returns the same host activity field that the show helpers read, so callers must handle
         * null just as those helpers do.
         */
        fun getHostActivity(agreementFragment: AgreementFragment): SupportActivity? {
            return agreementFragment._mActivity
        }
    }
    /**
     * Looks up twelve views in a fixed order and throws NullPointerException at the first one that
     * is missing. Nothing is stored in binding unless all twelve are found.
     */
    override fun getLayoutView(): View? {
        val c = layoutInflater.inflate(R.layout.fragment_agreement, null, false)
        // viewId is moved to each id just before its lookup, so every else branch reports the view
        // that failed. For example, if v_fragment_cod is absent, viewId holds R.id.v_fragment_cod
        // and the message ends with that resource's full name from getResourceName.
        var viewId = R.id.freight_agreement
        val v = ViewFinder.findChildViewById(R.id.freight_agreement, c) as UserTabView?
        if (v != null) {
            viewId = R.id.insurance_agreement
            val v1 = ViewFinder.findChildViewById(R.id.insurance_agreement, c) as UserTabView?
            if (v1 != null) {
                // Unlike the other screens here, the title bar is looked up under R.id.titileBar,
                // so the layout must use that exact id.
                viewId = R.id.titileBar
                val v2 = ViewFinder.findChildViewById(R.id.titileBar, c) as TitleBar?
                if (v2 != null) {
                    viewId = R.id.user_agreement
                    val v3 = ViewFinder.findChildViewById(R.id.user_agreement, c) as UserTabView?
                    if (v3 != null) {
                        // This view is held as opdAgreement, and it later gets the debounced
                        // handler instead of an action code.
                        viewId = R.id.v_fragment_agreement_opd
                        val v4 = ViewFinder.findChildViewById(R.id.v_fragment_agreement_opd, c) as UserTabView?
                        if (v4 != null) {
                            viewId = R.id.v_fragment_agreement_speed
                            val v5 = ViewFinder.findChildViewById(R.id.v_fragment_agreement_speed, c) as UserTabView?
                            if (v5 != null) {
                                viewId = R.id.v_fragment_cod
                                val v6 = ViewFinder.findChildViewById(R.id.v_fragment_cod, c) as UserTabView?
                                if (v6 != null) {
                                    viewId = R.id.v_fragment_cod_receive
                                    val v7 = ViewFinder.findChildViewById(R.id.v_fragment_cod_receive, c) as UserTabView?
                                    if (v7 != null) {
                                        viewId = R.id.v_fragment_fruit
                                        val v8 = ViewFinder.findChildViewById(R.id.v_fragment_fruit, c) as UserTabView?
                                        if (v8 != null) {
                                            viewId = R.id.v_fragment_plant
                                            val v9 = ViewFinder.findChildViewById(R.id.v_fragment_plant, c) as UserTabView?
                                            if (v9 != null) {
                                                viewId = R.id.v_fragment_plus
                                                val v10 = ViewFinder.findChildViewById(R.id.v_fragment_plus, c) as UserTabView?
                                                if (v10 != null) {
                                                    viewId = R.id.v_fragment_privacy
                                                    val v11 = ViewFinder.findChildViewById(R.id.v_fragment_privacy, c) as UserTabView?
                                                    if (v11 != null) {
                                                        // The root must be a ConstraintLayout; otherwise
                                                        // this cast throws ClassCastException even though
                                                        // every child was found.
                                                        val cl = c as ConstraintLayout
                                                        // The binding object is filled field by field and
                                                        // only then assigned to binding, so binding only
                                                        // ever refers to a fully filled object.
                                                        val b = AgreementBinding()
                                                        b.freightAgreement = v
                                                        b.insuranceAgreement = v1
                                                        b.titleBar = v2
                                                        b.userAgreement = v3
                                                        b.opdAgreement = v4
                                                        b.speedAgreement = v5
                                                        b.codAgreement = v6
                                                        b.codReceive = v7
                                                        b.fruitAgreement = v8
                                                        b.plantAgreement = v9
                                                        b.plusAgreement = v10
                                                        b.privacyAgreement = v11
                                                        binding = b
                                                        return cl
                                                    } else {
                                                        // Each throw names the id held in viewId at its
                                                        // depth; at this one that is
                                                        // R.id.v_fragment_privacy.
                                                        throw NullPointerException("Missing required view with ID: ".plus(c.getResources().getResourceName(viewId)))
                                                    }

                                                } else {
                                                    throw NullPointerException("Missing required view with ID: ".plus(c.getResources().getResourceName(viewId)))
                                                }

                                            } else {
                                                throw NullPointerException(
                                                    "Missing required view with ID: ".plus(
                                                        c.getResources().getResourceName(viewId)
                                                    )
                                                )
                                            }

                                        } else {
                                            throw NullPointerException(
                                                "Missing required view with ID: ".plus(
                                                    c.getResources().getResourceName(viewId)
                                                )
                                            )
                                        }

                                    } else {
                                        throw NullPointerException("Missing required view with ID: ".plus(c.getResources().getResourceName(viewId)))
                                    }

                                } else {
                                    throw NullPointerException("Missing required view with ID: ".plus(c.getResources().getResourceName(viewId)))
                                }

                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(c.getResources().getResourceName(viewId)))
                            }

                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(c.getResources().getResourceName(viewId)))
                        }

                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(c.getResources().getResourceName(viewId)))
                    }

                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(c.getResources().getResourceName(viewId)))
                }

            } else {
                throw NullPointerException("Missing required view with ID: ".plus(c.getResources().getResourceName(viewId)))
            }

        } else {
            throw NullPointerException("Missing required view with ID: ".plus(c.getResources().getResourceName(viewId)))
        }

    }

    /**
     * Every row except opd gets an AgreementClickListener whose code must match the when in that
     * class. The codes are: back 0, plant 1, plus 2, user 3, freight 4, insurance 5, speed 6,
     * privacy 7, fruit 8, cod 9 and codReceive 10.
     */
    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        (binding.titleBar as TitleBar).back.setOnClickListener(AgreementClickListener(this, 0))
        (binding.userAgreement as UserTabView).setOnClickListener(AgreementClickListener(this, 3))
        (binding.freightAgreement as UserTabView).setOnClickListener(AgreementClickListener(this, 4))
        (binding.insuranceAgreement as UserTabView).setOnClickListener(AgreementClickListener(this, 5))
        (binding.speedAgreement as UserTabView).setOnClickListener(AgreementClickListener(this, 6))
        (binding.opdAgreement as UserTabView).setDebouncedClickListener(AgreementFragmentOnViewPrepared6(this))
        (binding.privacyAgreement as UserTabView).setOnClickListener(AgreementClickListener(this, 7))
        (binding.fruitAgreement as UserTabView).setOnClickListener(AgreementClickListener(this, 8))
        (binding.codAgreement as UserTabView).setOnClickListener(AgreementClickListener(this, 9))
        (binding.codReceive as UserTabView).setOnClickListener(AgreementClickListener(this, 10))
        (binding.plantAgreement as UserTabView).setOnClickListener(AgreementClickListener(this, 1))
        (binding.plusAgreement as UserTabView).setOnClickListener(AgreementClickListener(this, 2))
    }
}
