/*
 * Checks which detail screen CRecordListIndexFragment opens for a pickup record.
 * RecordHostActivity supplies a generated component whose fragment builder always yields
 * RecordFragmentComponent. That component injects a UserCacheService with no common or KA user, so
 * the fragment attaches without the app's injection graph and loads nothing. The test calls
 * toTaskDetail and toModifyTask directly and reads the UserShellActivity intent each call starts.
 */
package com.velmebex.express.record

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velmebex.enterpriseuser.record.RecordItemData
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.order.InsuranceTestApplication
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.ka.KAUserData
import com.velmebex.express.user.api.common.UserData
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import me.yokeyword.fragmentation.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A host whose fragment component injects the C record list with no cached user (so it loads nothing). */
class RecordHostActivity : SupportActivity(), GeneratedComponentManager<Any> {
    /**
     * A new entry point is built on every call; its builder ignores the fragment passed in, so
     * every fragment gets a RecordFragmentComponent.
     */
    override fun generatedComponent(): Any =
        object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
                override fun build(): FragmentComponent = RecordFragmentComponent()
            }
        }
}

class RecordFragmentComponent : FragmentComponent, CRecordListIndexFragment_GeneratedInjector {
    /**
     * Sets only userCacheService; the fragment gets nothing else from this component.
     */
    override fun injectCRecordListIndexFragment(cRecordListIndexFragment: CRecordListIndexFragment) {
        // Every getter returns null and every save or clean call does nothing.
        cRecordListIndexFragment.userCacheService = object : UserCacheService {
            override fun commonUser(): UserData? = null
            override fun saveUser(userData: UserData?) {}
            override fun saveKaUser(kaUserData: KAUserData?) {}
            override fun kaUser(): KAUserData? = null
            override fun cleanUser() {}
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = InsuranceTestApplication::class)
class CRecordListIndexFragmentTest {

    /**
     * Builds a record whose id is "T1" and whose state is given; the assertions depend only on
     * these two.
     */
    private fun record(state: Int) = RecordItemData(
        "T1", state, "", 0L, 0L, 1, 0L, 0L, 0L, true, "", "", "", "", 0, listOf(), listOf(), null, "",
        null, null, null, false, false, null, null, false, false, null, null, null, null, null, null,
        null, null, null, null, null, ""
    )

    @Test
    fun aPickupInStateTwoOpensItsParcelsAnyOtherItsOrdersAndModifyingAlwaysTheOrders() {
        val activity = Robolectric.buildActivity(RecordHostActivity::class.java).setup().get()
        // Applied before the fragment is added, so its views inflate under an AppCompat theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val fragment = CRecordListIndexFragment()
        // commitNow attaches the fragment synchronously, so its navigation methods can be called
        // straight away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // Each call consumes the next started intent, so successive calls read successive
        // navigations.
        fun opened(): Pair<String?, Bundle?> = shadowOf(activity).nextStartedActivity.let {
            assertEquals(UserShellActivity::class.java.name, it.component?.className)
            it.getStringExtra("fragment_class_name") to it.getBundleExtra("params")
        }

        // State 2 opens CParcelTaskDetailFragment with the task id and isModify false.
        fragment.toTaskDetail(record(2))
        val (parcels, parcelsParams) = opened()
        assertEquals(CParcelTaskDetailFragment::class.java.canonicalName, parcels)
        assertEquals("T1", parcelsParams?.getString("TaskId"))
        assertEquals(false, parcelsParams?.getBoolean("isModify"))

        // Any other state, here 1, opens COrderTaskDetailFragment instead.
        fragment.toTaskDetail(record(1))
        assertEquals(COrderTaskDetailFragment::class.java.canonicalName, opened().first)

        // Modifying opens the order detail with isModify true, even for a state-2 record.
        fragment.toModifyTask(record(2), 0)
        val (modify, modifyParams) = opened()
        assertEquals(COrderTaskDetailFragment::class.java.canonicalName, modify)
        assertEquals(true, modifyParams?.getBoolean("isModify"))
    }
}
