/*
 * Single-method callback that reports the position of a clicked list item.
 */
package galranor.com.mainmodule.main.home.competition.work

interface RecyclerItemClick {
    fun onItemClick(position: Int)
}
