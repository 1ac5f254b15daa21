package com.personal.core.network

/**
 * A failed request: the server's code and message, or -1 and the cause's message when the call
 * itself failed. Code 2003 means the user must log in.
 */
class AppException(val errCode: Int, val errorMsg: String) : Exception(errorMsg)
