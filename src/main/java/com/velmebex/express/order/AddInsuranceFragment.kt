/*
 * Collects beneficiary details for an insurance form and posts them to a beneficiary service.
 * getLayoutView inflates the layout, checks that each expected child view exists and binds the
 * root. onViewPrepared then reads the "amount" and "kaType" arguments to choose which form section
 * shows, wires the buttons and makes the terms phrase clickable. A submit click checks the terms
 * box and the fields, asks for confirmation, builds a BeneficiaryBody and hands it to
 * addInsurance. addInsurance picks the KA or user endpoint and, on a success code, clears the
 * cached user's beneficiary_enabled flag and closes the activity.
 */
package com.velmebex.express.order

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.velmebex.express.databinding.ViewAddInsuranceTypeOneBinding
import androidx.constraintlayout.widget.ConstraintLayout
import com.velmebex.express.databinding.ViewAddInsuranceTypeTwoBinding
import express.beneficiary.BeneficiaryApi
import app.network.CertParser
import org.jetbrains.anko.selector
import com.velmebex.common.CommonHelper.isTextEmpty
import com.velmebex.configuration.ConfigStore
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.express.R
import com.velmebex.express.insurance.data.BeneficiaryBody
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.utils.clickWithTrigger
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.titlebar.TitleBar
import com.velmebex.express.databinding.FragmentAddInsuranceBinding
import com.velmebex.express.databinding.ViewInsuranceTermsBinding
import dagger.hilt.android.AndroidEntryPoint
import app.util4.AppUrlHelper
import javax.inject.Inject
import com.velmebex.express.databinding.ViewAddInsuranceTypeThreeBinding
import app.net.util.NetClientUtils
import app.binding.RetrofitBuilder
import com.velmebex.split.ThViewVisibilitySwitch
import app.imaging.ViewFinder
import retrofit2.converter.gson.GsonConverterFactory
import androidx.lifecycle.lifecycleScope
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.toast

// Adds an insurance beneficiary for a common or KA user
@AndroidEntryPoint
class AddInsuranceFragment : HiltInsuranceFragmentBase() {

    /**
     * Injected by Hilt; onViewPrepared reads it once, so an uninjected instance fails there with
     * UninitializedPropertyAccessException before any view setup runs.
     */
    @Inject
    lateinit var visibilitySwitch: ThViewVisibilitySwitch

    /**
     * Supplies the cached KA and common users; addInsurance uses it both to choose the endpoint
     * and to save the updated user after a successful post.
     */
    @Inject
    lateinit var userCacheService: UserCacheService

    /**
     * Assigned only in getLayoutView; onViewPrepared, the listeners and addInsurance all read it,
     * so getLayoutView must have run before any of them.
     */
    lateinit var binding: FragmentAddInsuranceBinding

    /**
     * Set in onViewPrepared from the arguments, defaulting to "2"; the values "1" and "2" decide
     * which section shows, whether kaType is sent and which cached user is updated.
     */
    lateinit var amount: String
    /**
     * Replaced from the arguments only when amount is "1"; otherwise it keeps 1, and that 1 is
     * still sent in the vat body.
     */
    var kaType = 1

    // Id of the chosen appellation category item
    var beneficiaryCategoryId: Long = 0

    /**
     * Each section root is found first and its children are searched inside it, so the shared id
     * view_terms resolves to a separate terms block in each of the two sections. A missing view
     * throws at once, for example a layout without bt_vai inside view_amount_1 fails with that
     * id's resource name.
     */
    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_add_insurance, null, false)
        val titleBar = ViewFinder.findChildViewById(R.id.ai_titleBar, view) as TitleBar?
            ?: throw missingView(view, R.id.ai_titleBar)
        val warnText = ViewFinder.findChildViewById(R.id.tv_ai_warn, view) as TextView?
            ?: throw missingView(view, R.id.tv_ai_warn)

        val vaiView = ViewFinder.findChildViewById(R.id.view_amount_1, view)
            ?: throw missingView(view, R.id.view_amount_1)
        val vaiButton = ViewFinder.findChildViewById(R.id.bt_vai, vaiView) as Button?
            ?: throw missingView(vaiView, R.id.bt_vai)
        val vaiIdentity = ViewFinder.findChildViewById(R.id.et_vai_identity, vaiView) as TextView?
            ?: throw missingView(vaiView, R.id.et_vai_identity)
        val vaiName = ViewFinder.findChildViewById(R.id.et_vai_name, vaiView) as ClearImageEditText?
            ?: throw missingView(vaiView, R.id.et_vai_name)
        val vaiNumber = ViewFinder.findChildViewById(R.id.et_vai_number, vaiView) as ClearImageEditText?
            ?: throw missingView(vaiView, R.id.et_vai_number)
        ViewFinder.findChildViewById(R.id.tv_vai_i, vaiView) as TextView?
            ?: throw missingView(vaiView, R.id.tv_vai_i)
        ViewFinder.findChildViewById(R.id.tv_vai_i2, vaiView) as TextView?
            ?: throw missingView(vaiView, R.id.tv_vai_i2)
        ViewFinder.findChildViewById(R.id.tv_vai_i3, vaiView) as TextView?
            ?: throw missingView(vaiView, R.id.tv_vai_i3)
        val vaiTermsView = ViewFinder.findChildViewById(R.id.view_terms, vaiView)
            ?: throw missingView(vaiView, R.id.view_terms)
        val vaiTerms = ViewInsuranceTermsBinding.bind(vaiTermsView)
        val vaiAmount = ViewAddInsuranceTypeOneBinding.bind(vaiView)

        val vatView = ViewFinder.findChildViewById(R.id.view_amount_2, view)
            ?: throw missingView(view, R.id.view_amount_2)
        val vatButton = ViewFinder.findChildViewById(R.id.bt_vat, vatView) as Button?
            ?: throw missingView(vatView, R.id.bt_vat)
        val vatName = ViewFinder.findChildViewById(R.id.et_vat_name, vatView) as ClearImageEditText?
            ?: throw missingView(vatView, R.id.et_vat_name)
        val vatNumber = ViewFinder.findChildViewById(R.id.et_vat_number, vatView) as ClearImageEditText?
            ?: throw missingView(vatView, R.id.et_vat_number)
        ViewFinder.findChildViewById(R.id.tv_vat_i, vatView) as TextView?
            ?: throw missingView(vatView, R.id.tv_vat_i)
        ViewFinder.findChildViewById(R.id.tv_vat_i2, vatView) as TextView?
            ?: throw missingView(vatView, R.id.tv_vat_i2)
        val vatTermsView = ViewFinder.findChildViewById(R.id.view_terms, vatView)
            ?: throw missingView(vatView, R.id.view_terms)
        val vatTerms = ViewInsuranceTermsBinding.bind(vatTermsView)
        val vatAmount = ViewAddInsuranceTypeTwoBinding.bind(vatView)

        val myView = ViewFinder.findChildViewById(R.id.view_amount_my, view)
            ?: throw missingView(view, R.id.view_amount_my)
        val myButton = ViewFinder.findChildViewById(R.id.bt_my, myView) as Button?
            ?: throw missingView(myView, R.id.bt_my)
        val myName = ViewFinder.findChildViewById(R.id.et_my_name, myView) as ClearImageEditText?
            ?: throw missingView(myView, R.id.et_my_name)
        val myAmount = ViewAddInsuranceTypeThreeBinding.bind(myView)

        // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        val layout = view as ConstraintLayout
        binding = FragmentAddInsuranceBinding.bind(layout)
        return layout
    }

    /**
     * Only builds the exception; each caller throws it through the elvis operator, and the message
     * uses the resource name instead of the raw integer id.
     */
    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))


    /**
     * Runs after getLayoutView, so binding is already set here.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        arguments?.also {
            amount = it.getString("amount", "2")
            if ("1" == amount) {
                kaType = it.getInt("kaType", 1)
            }
        }
        // The injected switch must be present before the page is set up
        visibilitySwitch

        val titleBar = binding.aiTitleBar
        val vaiAmount = binding.viewAmount1
        val vatAmount = binding.viewAmount2
        val myAmount = binding.viewAmountMy

        // With amount "1", kaType 1 shows the second section under the tip_two title and kaType 2
        // shows the first under tip_one; amount "2" shows the first section. Any other pair leaves
        // visibility as the layout defines it, and the third section is hidden in every branch
        // taken.
        if (amount == "1") {
            when (kaType) {
                1 -> {
                    titleBar.tvTitle.text = resources.getString(R.string.insurance_info_tip_two)
                    vaiAmount.root.visibility = View.GONE
                    vatAmount.root.visibility = View.VISIBLE
                    myAmount.root.visibility = View.GONE
                }

                2 -> {
                    titleBar.tvTitle.text = resources.getString(R.string.insurance_info_tip_one)
                    vaiAmount.root.visibility = View.VISIBLE
                    vatAmount.root.visibility = View.GONE
                    myAmount.root.visibility = View.GONE
                }

            }
        } else if (amount == "2") {
            titleBar.tvTitle.text = resources.getString(R.string.insurance_info_tip_one)
            vaiAmount.root.visibility = View.VISIBLE
            vatAmount.root.visibility = View.GONE
            myAmount.root.visibility = View.GONE
        }

        // Wires the back button and the submit buttons of the first two sections; nothing here
        // attaches a listener to the third section's button.
        initListener()

        val content1 = getString(R.string.read_following_terms_and_conditions_1)
        val content2 = getString(R.string.read_following_terms_and_conditions_2)

        // indexOf returns -1 when s1 is absent, and setSpan then throws; the empty catch leaves
        // that TextView unchanged. For example, with content1 "Read the Terms now" and s1 "Terms",
        // the span covers 9 to 14.
        val s1 = getString(R.string.terms_and_conditions_highlight)

        try {
            // The four blocks differ only in section, line and text, and each passes a distinct
            // index from 0 to 3 to TermsSpan.
            val agreementText = binding.viewAmount1.viewTerms.buyFlashCareTips1
            agreementText.text =
                SpannableString.valueOf(content1).apply {
                    setSpan(
                        TermsSpan(this@AddInsuranceFragment, 0),
                        content1.indexOf(s1),
                        content1.indexOf(s1) + s1.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

            // The colour has a zero alpha byte, so the tap highlight is invisible;
            // LinkMovementMethod is what lets clickable spans receive taps at all.
            agreementText.setHighlightColor(Color.parseColor("#00FFFFFF"))
            agreementText.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
        }

        try {
            val policyText = binding.viewAmount1.viewTerms.buyFlashCareTips2
            policyText.text =
                SpannableString.valueOf(content2).apply {
                    setSpan(
                        TermsSpan(this@AddInsuranceFragment, 1),
                        content2.indexOf(s1),
                        content2.indexOf(s1) + s1.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

            policyText.setHighlightColor(Color.parseColor("#00FFFFFF"))
            policyText.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
        }

        try {
            val agreementText = binding.viewAmount2.viewTerms.buyFlashCareTips1
            agreementText.text =
                SpannableString.valueOf(content1).apply {
                    setSpan(
                        TermsSpan(this@AddInsuranceFragment, 2),
                        content1.indexOf(s1),
                        content1.indexOf(s1) + s1.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

            agreementText.setHighlightColor(Color.parseColor("#00FFFFFF"))
            agreementText.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
        }

        try {
            val policyText = binding.viewAmount2.viewTerms.buyFlashCareTips2
            policyText.text =
                SpannableString.valueOf(content2).apply {
                    setSpan(
                        TermsSpan(this@AddInsuranceFragment, 3),
                        content2.indexOf(s1),
                        content2.indexOf(s1) + s1.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

            policyText.setHighlightColor(Color.parseColor("#00FFFFFF"))
            policyText.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
        }


    }

    /**
     * clickWithTrigger is given 600L for every button here and in initListenerMy.
     */
    private fun initListener() {
        binding.aiTitleBar.back.setOnClickListener { _mActivity.finish() }

        // Tapping the identity field opens the category picker built in getResource, which also
        // records beneficiaryCategoryId.
        binding.viewAmount1.etVaiIdentity.clickWithTrigger(600L) { getResource() }

        // The terms checkbox is checked first, so its toast wins over missing fields; identity,
        // name and number must all be non-empty before the confirm dialog opens, otherwise the
        // tip_one toast is shown.
        binding.viewAmount1.btVai.clickWithTrigger(600L) {
            val vaiAmount = binding.viewAmount1
            if (!vaiAmount.viewTerms.checkboxBuyFlashCare.isChecked) {
                toast(getString(R.string.please_select_use_agreement))
                return@clickWithTrigger
            }
            if (!TextUtils.isEmpty(vaiAmount.etVaiIdentity.text.toString())
                && !isTextEmpty(vaiAmount.etVaiName)
                && !isTextEmpty(vaiAmount.etVaiNumber)
            ) {
                val message = getString(R.string.insurance_tip_warn_dialog)
                requireActivity().alert(message, null) {
                    positiveButton(R.string.confirm_text) {
                        // The name goes in the third constructor slot and the number in the fifth;
                        // beneficiaryCategoryId stays 0 if no category was picked, and kaType is
                        // sent as null when amount is "2".
                        val data = BeneficiaryBody(
                            beneficiaryCategoryId,
                            if (amount == "2") null else kaType,
                            (vaiAmount.etVaiName).text.toString(),
                            null,
                            (vaiAmount.etVaiNumber).text.toString(),
                            null
                        )
                        addInsurance(data)
                    }
                    negativeButton(R.string.cancel) {}
                }.show()
                return@clickWithTrigger
            }
            toast(R.string.insurance_info_tip_one)
        }

        // Same flow as the first section but without an identity field; missing name or number
        // shows the tip_two toast.
        binding.viewAmount2.btVat.clickWithTrigger(600L) {
            val vatAmount = binding.viewAmount2
            if (!vatAmount.viewTerms.checkboxBuyFlashCare.isChecked) {
                toast(getString(R.string.please_select_use_agreement))
                return@clickWithTrigger
            }
            if (!isTextEmpty(vatAmount.etVatName)
                && !isTextEmpty(vatAmount.etVatNumber)
            ) {
                val message = getString(R.string.insurance_tip_warn_dialog)
                requireActivity().alert(message, null) {
                    positiveButton(R.string.confirm_text) {
                        // Name and number take the fourth and sixth slots here, no category id is
                        // sent and kaType is always included.
                        val data = BeneficiaryBody(
                            null,
                            kaType,
                            null,
                            (vatAmount.etVatName).text.toString(),
                            null,
                            (vatAmount.etVatNumber).text.toString()
                        )
                        addInsurance(data)
                    }
                    negativeButton(R.string.cancel) {}
                }.show()
                return@clickWithTrigger
            }
            toast(R.string.insurance_info_tip_two)
        }
    }

    /**
     * Validates only the name, then confirms and posts it; its slot depends on amount and kaType.
     */
    private fun initListenerMy() {
        binding.aiTitleBar.back.setOnClickListener { _mActivity.finish() }

        val myAmount = binding.viewAmountMy
        myAmount.btMy.clickWithTrigger(600L) {
            if (isTextEmpty(myAmount.etMyName)) {
                toast(R.string.insurance_info_tip_one)
                return@clickWithTrigger
            }
            val message = getString(R.string.insurance_tip_warn_dialog)
            requireActivity().alert(message, null) {
                positiveButton(R.string.confirm_text) {
                    // The first branch needs amount other than "2" and kaType other than 2. For
                    // example, amount "1" with kaType 1 puts the name in the fourth slot with
                    // kaType 1; amount "2" takes the else branch with the name in the third slot
                    // and kaType null; amount "1" with kaType 2 also takes the else branch and
                    // sends kaType 2.
                    val data =
                        if (amount != "2" && kaType != 2)
                            BeneficiaryBody(
                                null,
                                if (amount == "2") null else kaType,
                                null,
                                myAmount.etMyName.text.toString(),
                                null,
                                null
                            )
                        else
                            BeneficiaryBody(
                                null,
                                if (amount == "2") null else kaType,
                                myAmount.etMyName.text.toString(),
                                null,
                                null,
                                null
                            )
                    addInsurance(data)
                }
                negativeButton(R.string.cancel) {}
            }.show()
        }
    }

    /**
     * CertParser.ensureLoaded is called before the config items are read; a null or empty list
     * returns without showing anything.
     */
    private fun getResource() {
        val language = ConfigStore.language
        CertParser.ensureLoaded()
        val identityDictItems = ConfigStore.getConfigItems("beneficiary_appellation_category")
        if (!identityDictItems.isNullOrEmpty()) {
            val identityTypeElements = identityDictItems.map { it.text }
            val title = resources.getString(R.string.person_identity)

            // The chosen index selects both the text and the id from the same list, so the
            // displayed label and beneficiaryCategoryId stay aligned.
            requireActivity().selector(
                title,
                identityTypeElements
            ) { _, which ->
                binding.viewAmount1.etVaiIdentity.text = identityTypeElements[which]
                beneficiaryCategoryId = identityDictItems[which].id
            }

        }
    }

    /**
     * launchWhenCreated runs the block only while the lifecycle is at least CREATED, suspending it
     * otherwise.
     */
    private fun addInsurance(data: BeneficiaryBody) {
        lifecycleScope.launchWhenCreated {
            // The "getway" host is used when it resolves, otherwise the common host.
            val url = AppUrlHelper.getHostUrl("getway", true)
            val api = RetrofitBuilder(5).apply {
                client = NetClientUtils.getHttpClient()
                addConverterFactory(GsonConverterFactory.create())
            }.createService(url ?: AppUrlHelper.getCommonHostUrl(), BeneficiaryApi::class.java)
            // KA-only accounts use the KA endpoint
            val call = if (userCacheService.kaUser() != null && userCacheService.commonUser() == null) api.postKaBeneficiary(
                data
            ) else api.postUserBeneficiary(data)
            // Only a non-null response with code 1 counts as success; anything else leaves the
            // page open with no message.
            val response = call.awaitFlashResponse()
            if (response != null && response.code == 1) {
                // The cached user matching amount gets beneficiary_enabled cleared and is saved
                // back, amount "1" updating the KA user and "2" the common user; a null user or
                // profile skips the change.
                if (amount == "1") {
                    val cacheUser = userCacheService.kaUser()
                    cacheUser?.profile?.beneficiary_enabled = false
                    cacheUser?.let { u -> userCacheService.saveKaUser(u) }
                } else if (amount == "2") {
                    val cacheUser = userCacheService.commonUser()
                    cacheUser?.profile?.beneficiary_enabled = false
                    cacheUser?.let { u -> userCacheService.saveUser(u) }
                }
                // Finishing the host activity also leaves this page, and it happens only after the
                // cache update above.
                _mActivity.finish()
            }
        }
    }


}
