/*
 * Maps a click on the language screen to an action: 0 pops the screen, 1 sets Thai, 2 English, 3
 * Chinese, and any other code Lao.
 */
package com.velmebex.express.settings

import android.view.View

class LanguageClickListener(val owner: LanguageSettingsFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> owner.pop()
            1 -> LanguageSettingsFragment.setThai(owner)
            2 -> LanguageSettingsFragment.setEnglish(owner)
            3 -> LanguageSettingsFragment.setChinese(owner)
            else -> LanguageSettingsFragment.setLao(owner)
        }
    }
}
