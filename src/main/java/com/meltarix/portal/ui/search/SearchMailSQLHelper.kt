package com.meltarix.portal.ui.search

/** A selection with its arguments. */
class SqlParamData(val selection: String, val selectionArgs: Array<String>)

/** The local mail search: the term in subject, sender or preview, within one account. */
object SearchMailSQLHelper {
    @JvmStatic
    fun getSearchSQLParamHelperFor(param: String, accountId: Long) = SqlParamData(
        "(subject LIKE ? OR sender LIKE ? OR preview LIKE ?) AND account_id = ? AND isHidden = 0",
        arrayOf(param, param, param, accountId.toString())
    )
}
