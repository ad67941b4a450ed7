/*
 * Helpers for SupportFragment screens. Most search a FragmentManager's fragment list or back stack
 * from the newest entry down, to find a fragment by class, container, visibility or position, or
 * to list the fragments above a tagged one. The rest start an image picker or ID-card camera
 * screen for a result, rotate portrait bitmaps, and map an orientation index to a value from 1 to
 * 6.
 */
package app.util

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.provider.MediaStore

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.wildma.idcardcamera.camera.CameraActivity
import com.wildma.idcardcamera.camera.FullCameraActivity

import com.velmebex.core.fragment.BaseFragment
import me.yokeyword.fragmentation.SupportFragment

/**
 * The two instance methods have empty bodies; every helper lives in the companion object.
 */
abstract class FragmentUtils {
    fun onAnimationStart(){}
    fun a(){}
    companion object {
        /**
         * Matches on the exact runtime class name, so a subclass of clazz does not match. Scanning
         * from the end returns the most recently added match.
         */
        fun findFragmentByClass(
            fragmentManager: FragmentManager,
            clazz: Class<*>
        ): SupportFragment? {
            val fragments = fragmentManager.fragments
            if (fragments == null) {
                return null
            }

            val className = clazz.name
            for (i in fragments.indices.reversed()) {
                val f = fragments[i]
                if (f is SupportFragment && f.javaClass.name == className) {
                    return f
                }
            }

            return null// not found
        }

        /**
         * 递归查找可见的最上层子Fragment
         */
        fun findTopChildFragment(
            fragmentManager: FragmentManager,
            parent: SupportFragment
        ): SupportFragment {
            // Keeps descending into child managers while a resumed, shown fragment with
            // userVisibleHint set exists. With Activity → A → B all visible, the result is B. At
            // each level the last qualifying fragment is chosen, and parent is returned when none
            // qualifies.
            val active = fragmentManager.fragments
            if (active.size == 0) {
                return parent
            }
            for (i in active.indices.reversed()) {
                val fragment = active[i]
                if (fragment != null && fragment is SupportFragment
                    && fragment.isResumed
                    && !fragment.isHidden
                    && fragment.userVisibleHint
                ) {
                    return findTopChildFragment(
                        fragment.childFragmentManager,
                        fragment
                    )
                }
            }
            return parent
        }

        /**
         * 查找最上层的Fragment
         */
        fun findTopFragment(fragmentManager: FragmentManager): SupportFragment? {
            // Indexes run from backStackEntryCount - 1 down to 0. The first entry whose tag resolves to a SupportFragment is
            // returned.
            for (i in fragmentManager.backStackEntryCount.downTo(1)) {
                // The loop runs from backStackEntryCount down to 1, so i - 1 is the real entry
                // index. An empty back stack skips the loop and returns null.
                val bse = fragmentManager.getBackStackEntryAt(i - 1)
                // The entry name is used as a fragment tag, so only fragments added with a tag
                // equal to their back-stack name are found.
                val fragment = fragmentManager.findFragmentByTag(bse.name)
                if (fragment is SupportFragment) {
                    return fragment
                }
            }

            return null
        }

        fun findPreFragment(fragment: SupportFragment): SupportFragment? {
            val fm = fragment.fragmentManager
            if (fm != null) {
                val fragments = fm.fragments
                if (fragments != null) {
                    // If fragment is not in its manager's list, indexOf gives -1, the range -2
                    // downTo 0 is empty, and null is returned. The first fragment in the list also
                    // gets null.
                    val index = fragments.indexOf(fragment)
                    for (i in index - 1 downTo 0) {
                        val f = fragments[i]
                        if (f is SupportFragment) {
                            return f
                        }
                    }
                }
            }
            return null
        }

        /**
         * 根据FragmentManager ,找对应的SupportFragment
         */
        fun findStackFragment(
            containerId: Int,
            fragmentManager: FragmentManager
        ): SupportFragment? {
            val fragments = fragmentManager.fragments ?: return null

            // Walking from the end makes the most recently added SupportFragment win.
            for (i in fragments.indices.reversed()) {
                val f = fragments[i]
                if (f is SupportFragment) {
                    if (containerId == 0) {
                        // 外部调用时containerId传0, 以找到Activity最上层的SupportFragment.
                        return f
                    }

                    // Otherwise only a SupportFragment whose container id equals containerId counts.
                    if (containerId == f.id) {
                        return f
                    }
                }
            }

            return null
        }

        /**
         * 从栈顶到stackTag对应的Fragment之间、已有视图的Fragment列表
         * @param isChild 为true时包含stackTag对应的Fragment本身
         */
        fun getBackStackFragments(
            fragmentManager: FragmentManager,
            stackTag: String,
            isChild: Boolean
        ): kotlin.collections.ArrayList<Fragment> {
            val stackFragment = fragmentManager.findFragmentByTag(stackTag)
            val list = kotlin.collections.ArrayList<Fragment>()

            val fragments = fragmentManager.fragments
            fragments?.also {
                // With fragments [A, B, C, D] and stackTag naming B, isChild true starts at index
                // 1 and yields D, C, B, while false starts at 2 and yields D, C. Fragments without
                // a view are skipped.
                var targetIndex = -1
                for (i in fragments.indices.reversed()) {
                    if (stackFragment as Fragment? === fragments[i]) {
                        targetIndex = i
                        if (!isChild) {
                            targetIndex = i + 1
                            if (targetIndex >= fragments.size) {
                                targetIndex = -1
                            }
                        }
                        break
                    }
                }

                // An unknown tag gives an empty list. So does a tagged fragment that is last in
                // the list when isChild is false.
                if (targetIndex == -1) {
                    return list
                }
                for (i in fragments.size - 1 downTo targetIndex) {
                    val fragment = fragments[i] as Fragment?
                    if (fragment != null && fragment.view != null) {
                        list.add(fragment)
                    }
                }
            }
            return list
        }



        //旋转图片
        fun  rotateBitmap(bitmap:Bitmap): Bitmap {
            val matrix=Matrix()
            var a=0f
            // A portrait bitmap (height greater than width) is turned 90 degrees counterclockwise,
            // so 600×800 becomes 800×600. Any other bitmap is copied without rotation.
            if(bitmap.height>bitmap.width)a=-90f
            matrix.setRotate(a)
            return Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),
                bitmap.getHeight(),matrix,true);
        }
        fun startPickImage(fragment: BaseFragment, requestCode: Int) {
            val intent = Intent(
                Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            intent.type = "image/*"
            // The result comes back to the fragment's onActivityResult with the same requestCode.
            fragment.startActivityForResult(intent, requestCode)

        }

        /**
         * 进入拍照身份证页面
         *
         * @param requestCode 打开类型
         */
        fun startCamera(fragment: Fragment, requestCode: Int) {
            // Codes 162 and 163 open CameraActivity, and 164 and 165 open FullCameraActivity. The
            // code is also sent as the take_type extra. Any other code starts nothing.
            when (requestCode) {
                162, 163 -> {
                    val intent = Intent(fragment.context, CameraActivity::class.java)
                    intent.putExtra("take_type", requestCode)
                    fragment.startActivityForResult(intent, requestCode)
                }
                164, 165 -> {
                    val intent = Intent(fragment.context, FullCameraActivity::class.java)
                    intent.putExtra("take_type", requestCode)
                    fragment.startActivityForResult(intent, requestCode)
                }
            }
        }

        fun  toOrientation(orientation:Int):Int
        {
            // Returns orientation + 1 when orientation is 0 to 5; for example, 2 gives 3. Any
            // other input, such as 6 or -1, gives 1.
            val values = intArrayOf(1,2,3,4,5,6)
            for (value in values) {
                if (value - 1 == orientation) {
                    return value
                }
            }
            return 1
        }



    }
}
