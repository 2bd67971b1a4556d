/*
 * Lists the three states an app-update check can be in.
 */
package com.brivofen.evoucher.change.domain.enums

enum class AppUpdateStatus {
    CHECKING, DONE, ERROR
}
