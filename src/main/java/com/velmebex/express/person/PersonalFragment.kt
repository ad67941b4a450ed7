/*
 * Shows a personal profile screen: the account mobile from the user cache, the email, the
 * insurance beneficiary and real-name verification details. Each resume asks the view model to
 * reload person info, and the observed result fills the views, choosing between an "add
 * beneficiary" row and the beneficiary details and colouring the approval status. Tapping the
 * email opens an edit fragment for a result, and the returned email is written back in
 * onFragmentResult. The binding is only set in getLayoutView, so everything else depends on that
 * having run first.
 */
package com.velmebex.express.person

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.velmebex.express.modules.databinding.FragmentPersonalBinding
import com.velmebex.common.CommonHelper
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.email.EmailEditFragment
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.person.viewmodel.PersonViewModel
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.express.email.api.IEmailApi
import javax.inject.Inject
import navigation.ActivityNavigator
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.split.ThViewVisibilitySwitch
@AndroidEntryPoint
class PersonalFragment : HiltPersonalFragment() {

    /**
     * Assigned only in getLayoutView; reading it before the layout is inflated throws because it
     * is lateinit.
     */
    private lateinit var binding: FragmentPersonalBinding

    private val viewModel: PersonViewModel by viewModels()

    @Inject
    lateinit var emailApi: IEmailApi


    @Inject
    lateinit var visibilitySwitch: ThViewVisibilitySwitch

    @Inject
    lateinit var userCacheService: UserCacheService

    override fun getLayoutView(): View {
        // Inflates the layout and keeps the binding so later callbacks can reach the views,
        // returning its root as the fragment's view.
        return FragmentPersonalBinding.inflate(layoutInflater).apply {
            binding = this
        }.root
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Only result code 1024 with a non-null bundle updates the email; the request code is not
        // checked, and a missing "email" entry leaves the shown text unchanged.
        if (resultCode == 1024 && data != null) {
            val email = data.getString("email")
            if (email != null) {
                binding.vFragmentPersonalEmail.tvMiddle.text = email
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the details are fetched again each time the screen becomes
        // visible, not just once.
        viewModel.getPersonInfo()
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {

        binding.titleBar.back.setOnClickListener {
            // With a previous fragment in this stack the screen pops back to it; otherwise it is
            // the first one, so the whole activity is finished.
            if (preFragment != null) {
                pop()
            } else {
                _mActivity.finish()
            }
        }

        // A null cached user or profile leaves the account text null, which shows as empty.
        binding.personalAccount.tvMiddle.text = userCacheService.commonUser()?.profile?.mobile


        viewModel.personInfoResult.observe(this, EventUnhandledObserver {
            handleSingleSuccess(it) { _, _, result ->
                val info = result
                //邮箱
                binding.vFragmentPersonalEmail.tvMiddle.text = info.email ?: ""
                //安全保险收益人
                binding.layoutInsuranceBeneficiary.visibility = View.VISIBLE
                // A null or empty beneficiary ID number counts as no beneficiary: the add row is
                // shown and the detail block hidden; otherwise the reverse, with name, number and
                // creation text filled in.
                if (TextUtils.isEmpty(info.beneficiary_identity_num)) {
                    binding.InsuranceBeneficiary.visibility = View.VISIBLE
                    binding.InsuranceBeneficiaryMore.visibility = View.GONE
                } else {
                    binding.InsuranceBeneficiary.visibility = View.GONE
                    binding.InsuranceBeneficiaryMore.visibility = View.VISIBLE
                    binding.InsuranceBeneficiaryName.tvMiddle.text = info.beneficiary_client_name
                    binding.InsuranceBeneficiaryNumber.tvMiddle.text = info.beneficiary_identity_num
                    binding.InsuranceBeneficiaryTime.tvMiddle.text = info.beneficiary_created_at_text
                }

                //实名认证
                if (info.real_name_verified == true) {
                    binding.layoutRealNameAuthentication.visibility = View.VISIBLE
                    binding.authenticationStatus.text = info.customer_approve_state_text
                    //设置状态背景
                    binding.authenticationStatus.setBackgroundResource(
                        when (info.customer_approve_state) {
                            // Approval state 0 gets yellow, 1 green, 2 red; any other value falls
                            // back to green, the same as 1.
                            0 -> {
                                R.drawable.shape_status_yellow
                            }

                            1 -> {
                                R.drawable.shape_status_green
                            }

                            2 -> {
                                R.drawable.shape_status_red
                            }

                            else -> {
                                R.drawable.shape_status_green
                            }
                        }
                    )

                    //设置状态标签字体颜色
                    binding.authenticationStatus.setTextColor(
                        Color.parseColor(
                            when (info.customer_approve_state) {
                                // Text colours follow the same mapping as the backgrounds above,
                                // so unknown states also look like state 1.
                                0 -> {
                                    "#FF9E02"
                                }

                                1 -> {
                                    "#10C261"
                                }

                                2 -> {
                                    "#FF4848"
                                }

                                else -> {
                                    "#10C261"
                                }
                            }
                        )
                    )

                    binding.documentType.tvMiddle.text = info.credentials_category_text
                    binding.documentNumber.tvMiddle.text = info.authentication_citizen_id
                    // Only the first approval image is loaded; a null or empty list skips the load
                    // and leaves whatever image was there.
                    if (info.approve_images?.isNotEmpty() == true)
                        Glide.with(this@PersonalFragment)
                            .load(info.approve_images?.get(0)?.object_url ?: "").centerCrop().into(
                                binding.documentPhotoImage
                            )
                } else {
                    // A false or null verification flag hides the whole real-name section.
                    binding.layoutRealNameAuthentication.visibility = View.GONE
                }
            }
        })

        binding.vFragmentPersonalEmail.setDebouncedClickListener {
            val bundle = Bundle()
            // The currently displayed email is passed to the editor as its "email" argument.
            bundle.putString("email", binding.vFragmentPersonalEmail.tvMiddle.text.toString())
            val fragment = EmailEditFragment()
            fragment.arguments = bundle
            startForResult(fragment, 0)
        }
        binding.InsuranceBeneficiary.setDebouncedClickListener {
            // Opens UserShellActivity, naming the fragment it should host by its class name string
            // and passing an "amount" of "2" in the params bundle.
            ActivityNavigator.startActivity(
                requireActivity(), UserShellActivity::class.java,
                "fragment_class_name" to "com.velmebex.express.order.AddInsuranceFragment",
                "params" to CommonHelper.createBundle("amount", "2")
            )
        }
    }
}
