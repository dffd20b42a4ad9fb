/*
 * Pairs a tab title with its fragment for FragmentTableAdapter.
 */
package galranor.com.mainmodule.main.patrol.bean

import androidx.fragment.app.Fragment

class FragmentBean(var title: String, var fragment: Fragment)
