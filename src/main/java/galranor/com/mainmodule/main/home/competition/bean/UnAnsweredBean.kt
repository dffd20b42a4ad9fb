/*
 * Holds a question's index together with the Question, which carries only a title.
 */
package galranor.com.mainmodule.main.home.competition.bean

/** 未回答的题目：position 为题目序号（从0起），list 为题目 */
class UnAnsweredBean(var position: Int, var list: Question) {

    class Question(var title: String)
}
