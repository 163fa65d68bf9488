/*
 * Maps navigation targets to integer codes sent as goPage extras.
 */
package com.peldarel.afp.service

enum class PageTarget(val value: Int) {
    Mission(1),
    Notification(2),
    ;
}
