/*
 * Holds seven required, mutable string fields passed together as one request, with no defaults or
 * validation.
 */
package galranor.com.mainmodule.main.hidden.bean

class ReqCreateBean (
    var title: String,
    var departmentSn: String,
    var address: String,
    var describes: String,
    var imagePath: String,
    var userRole: String,
    var createBy: String,
)
