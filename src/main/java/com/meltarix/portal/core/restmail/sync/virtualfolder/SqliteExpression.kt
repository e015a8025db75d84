package com.meltarix.portal.core.restmail.sync.virtualfolder

/** A complete WHERE condition for the mail extended view. */
class SqliteExpression(val sql: String)

/** Adds the condition to a selection, joined by AND when the selection has clauses already. */
fun appendToQuery(expression: SqliteExpression, selection: StringBuilder) {
    if (selection.isNotEmpty()) {
        selection.append(" AND ")
    }
    selection.append('(').append(expression.sql).append(')')
}
