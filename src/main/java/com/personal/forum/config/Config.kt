/*
 * Holds app-wide constants; NETWORK_CODE 0 is the code ApiResponse treats as success.
 */
package com.personal.forum.config

class Config {
    companion object {
        const val PLATFROM = "Android"
        const val NETWORK_CODE = 0 //网络相应码
        const val APP_ID = "YOUR_APP_ID"
        const val APP_SECRET = "YOUR_APP_SECRET"
    }

}
