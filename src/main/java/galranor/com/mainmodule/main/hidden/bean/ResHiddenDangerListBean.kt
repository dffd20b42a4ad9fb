/*
 * One page of the hidden-danger list. hasNextPage decides whether load-more requests another page.
 */
package galranor.com.mainmodule.main.hidden.bean

class ResHiddenDangerListBean(var hasNextPage: Boolean, var list: ArrayList<HiddenDanger>) {

    class HiddenDanger(var id: String, var title: String, var examine: String)
}
