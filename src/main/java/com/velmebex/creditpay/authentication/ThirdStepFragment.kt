package com.velmebex.creditpay.authentication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.fragment.app.viewModels
import app.util3.AppUtils
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.creditpay.CreditPayShellActivity
import com.velmebex.creditpay.authentication.credit.data.SaveContact
import com.velmebex.creditpay.authentication.credit.data.UrgentContactBody
import com.velmebex.creditpay.authentication.credit.data.UserContact
import com.velmebex.creditpay.dialog.SelectItemDialog
import com.velmebex.creditpay.utils.ConfigurationUtil
import com.velmebex.express.R
import com.velmebex.express.modules.databinding.FragmentThirdStepLayoutBinding
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.utils.clickWithTrigger
import dagger.hilt.android.AndroidEntryPoint
import navigation.ActivityNavigator
import com.velmebex.creditpay.authentication.onRequestPermissionsResult as dispatchPermissionsResult
import org.jetbrains.anko.support.v4.alert

/**
 * Last step of the credit application: the emergency contact (relationship, name, phone, picked
 * from the address book or typed in) and the agreement. Next uploads the address book when the
 * contacts permission is held, saves the contact and opens the finish page.
 */
@AndroidEntryPoint
class ThirdStepFragment : ThirdStepFragmentBase() {
    lateinit var binding: FragmentThirdStepLayoutBinding
    private val viewModel: AuthenticationViewModel by viewModels()

    var selectedContactType: ConfigurationUtil.ConfigItem? = null

    /**
     * True until the first touch on the form; ThirdStepTouchListener clears it.
     */
    @JvmField var initialized = true

    override fun getLayoutView(): View {
        binding = FragmentThirdStepLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        AppUtils.logContentSelect("money_view", "flm_emergencyContact")
        binding.contactRelationship.clickWithTrigger {
            hideSoftInput()
            val config = ConfigurationUtil.readConfigData() ?: return@clickWithTrigger
            val items = ConfigurationUtil.getConfigItemListFromJson("contactType", config)
            if (!items.isNullOrEmpty()) {
                SelectItemDialog(ArrayList(items), _mActivity, FirstStepConfigListener(this, 1))
            }
        }
        binding.ivContactPhone.clickWithTrigger { gotoContactsWithPermissionCheck() }
        binding.contactName.addTextChangedListener(ThirdStepTextWatcher(this, 0))
        binding.contactPhone.addTextChangedListener(ThirdStepTextWatcher(this, 1))
        binding.contactName.setOnTouchListener(ThirdStepTouchListener(this, 0))
        binding.contactPhone.setOnTouchListener(ThirdStepTouchListener(this, 1))
        binding.agreement.setOnCheckedChangeListener(ThirdStepCheckListener(this))
        binding.nextThirdStep.clickWithTrigger {
            AppUtils.logContentSelect("money_click", "flm_emergencyContact_next")
            // The address book goes up with the contact when the permission is held
            perContactsWithPermissionCheck()
        }
        viewModel.saveUrgentContactLiveDataValue().observe(this, EventUnhandledObserver { result ->
            handleSingleSuccess(result) { _, _, _ ->
                ActivityNavigator.startActivity(
                    requireActivity(), CreditPayShellActivity::class.java,
                    "fragment_class_name" to CreditFinishFragment::class.java.canonicalName,
                )
                _mActivity.finish()
            }
        })
        updateNextButtonState()
    }

    fun onFirstTouch() {
        AppUtils.logContentSelect("money_click", "flm_emergencyContact_input")
    }

    /**
     * Next is enabled once the relationship is chosen, the name and phone are filled in and the
     * agreement is checked.
     */
    fun updateNextButtonState() {
        binding.nextThirdStep.isEnabled = selectedContactType != null &&
            !binding.contactName.text.isNullOrBlank() && !binding.contactPhone.text.isNullOrBlank() &&
            binding.agreement.isChecked
    }

    fun gotoContacts() {
        startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_PICK_CONTACT)
    }

    /**
     * Saves the emergency contact, with the address book when the permission is granted.
     */
    fun perContacts() {
        viewModel.saveContacts(SaveContact(readContacts()))
        saveUrgentContact(1)
    }

    fun contactsDenied() {
        saveUrgentContact(0)
    }

    fun contactsNeverAsk() {
        alert(getString(R.string.identity_need_permission3), getString(R.string.warm_reminder)) {
            positiveButton(R.string.i_know) { }
        }.show()
        saveUrgentContact(0)
    }

    private fun saveUrgentContact(contactPermission: Int) {
        viewModel.saveUrgentContact(
            UrgentContactBody(
                selectedContactType!!.id,
                binding.contactPhone.text.toString().trim(),
                binding.contactName.text.toString().trim(),
                contactPermission,
            )
        )
    }

    private fun readContacts(): List<UserContact> {
        val contacts = ArrayList<UserContact>()
        requireContext().contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                contacts.add(UserContact(cursor.getString(1) ?: "", cursor.getString(0) ?: ""))
            }
        }
        return contacts
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != REQUEST_PICK_CONTACT || resultCode != Activity.RESULT_OK || uri == null) return
        requireContext().contentResolver.query(
            uri,
            arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER),
            null, null, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                binding.contactName.setText(cursor.getString(0))
                binding.contactPhone.setText(cursor.getString(1)?.replace(" ", "")?.replace("-", ""))
            }
        }
        updateNextButtonState()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        dispatchPermissionsResult(requestCode, grantResults)
    }

    companion object {
        private const val REQUEST_PICK_CONTACT = 17
    }
}
